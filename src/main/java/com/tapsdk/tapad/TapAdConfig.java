/*
 * Collects ad SDK settings through a fluent Builder and freezes them into a TapAdConfig with final
 * fields. Each with... setter stores one value and returns the same builder so calls chain, and
 * build() passes that builder to the constructor. The constructor copies each field through a
 * two-step chain: a static reader on TapAdConfig checks a seed from one helper class, then a
 * static getter on Builder checks a seed from another. Only when both checks pass does the
 * builder's value arrive; otherwise the field gets 0, null or false. The client id is the
 * exception, read by ParcelWriter instead. ConstantStrings decodes three constants once, when that
 * class is initialized.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

public class TapAdConfig {

  public static class ConstantStrings {

    /**
     * Holds three slices read by the static block below: offset 0 length 8, offset 8 length 5 and
     * offset 13 length 5, which together cover all 18 entries.
     */
    private static final short[] encodedShorts = {748, 746, 761, 764, 744, 756, 749, 747, 512, 539, 516, 539, 538, 261, 286, 275, 280, 277};
    public static final String defaultAggregationChannel;
    public static final String decodedStringB;
    public static final String decodedStringC;

    /**
     * Hands out the shared array only when the seed from DownloadGroupCheck is negative, and null
     * otherwise; the static block calls it once per constant, so each decode repeats the check.
     */
    public static short[] getEncodedShorts() {
      int seed = DownloadGroupCheck.loadSeed();
      if (seed < 0) {
        return encodedShorts;
      }
      return null;
    }


    static {
      // Each constant is decoded from its own slice with its own key argument and a different
      // decoder class, and stays fixed once initialization ends because the fields are final.
      defaultAggregationChannel = AdEventList.decodeString(getEncodedShorts(), 0, 8, 664);
      decodedStringB = AdConstants.decodeString(getEncodedShorts(), 8, 5, 628);
      decodedStringC = ViewRecycler.decodeString(getEncodedShorts(), 13, 5, 369);
    }
  }

  // Each reader returns the builder's value only when its seed check passes, otherwise the type's default.
  public static long readMediaId(Object builder) {
    int seed = ExperimentHelper.loadSeed();
    if (seed >= 0) {
      return Builder.getMediaId((Builder) builder);
    }
    return 0;
  }

  public static String readMediaVersion(Object builder) {
    int seed = PermissionChecker.loadSeed();
    if (seed < 0) {
      return Builder.getMediaVersion((Builder) builder);
    }
    return null;
  }

  /**
   * Fields left unset keep Java defaults (0, false or null), except aggregationChannel, which
   * starts with a preset value.
   */
  public static class Builder {

    private TapAdCustomController mCustomController;
    private boolean mIsDebug;
    public String mTapClientId;
    private long mMediaId;
    private String mMediaName;
    private String mMediaVersion;
    private String mMediaKey;
    private String gameChannel;
    /**
     * A config built without withAggregationChannel still receives this preset value, provided
     * both read checks pass.
     */
    private String aggregationChannel = AppPackageExtractor.defaultAggregationChannel();

    /**
     * These static getters take Object and cast it, so a non-Builder argument throws
     * ClassCastException once the check passes; when the check fails the argument is never touched
     * and may even be null.
     */
    public static long getMediaId(Object builder) {
      int seed = ApkUrlInfoAccessor.loadSeed();
      if (seed <= 0) {
        return ((Builder) builder).mMediaId;
      }
      return 0;
    }

    public static String getMediaKey(Object builder) {
      int seed = CauseCodeReader.loadSeed();
      if (seed > 0) {
        return ((Builder) builder).mMediaKey;
      }
      return null;
    }

    public static String getGameChannel(Object builder) {
      int seed = ClickUtils.loadSeed();
      if (seed < 0) {
        return ((Builder) builder).gameChannel;
      }
      return null;
    }

    public static String getMediaName(Object builder) {
      int seed = ActivityHelper.loadSeed();
      if (seed < 0) {
        return ((Builder) builder).mMediaName;
      }
      return null;
    }

    public static String getMediaVersion(Object builder) {
      int seed = ParcelWriter.loadSeed();
      if (seed <= 0) {
        return ((Builder) builder).mMediaVersion;
      }
      return null;
    }

    public static boolean getIsDebug(Object builder) {
      int seed = ParcelLongWriter.loadSeed();
      if (seed >= 0) {
        return ((Builder) builder).mIsDebug;
      }
      return false;
    }

    public static String getAggregationChannel(Object builder) {
      int seed = DownloadCheckHelper.loadSeed();
      if (seed >= 0) {
        return ((Builder) builder).aggregationChannel;
      }
      return null;
    }

    public static TapAdCustomController getCustomController(Object builder) {
      int seed = ApkUrlInfoAccessor.loadSeed();
      if (seed < 0) {
        return ((Builder) builder).mCustomController;
      }
      return null;
    }


    /**
     * The id goes into a public field that the config constructor reads through
     * ParcelWriter.readTapClientId rather than through a checked getter in this class.
     */
    public Builder withTapClientId(String tapClientId) {
      this.mTapClientId = tapClientId;
      return this;
    }

    //      媒体id用户指定
    public Builder withMediaId(long mediaId) {
      this.mMediaId = mediaId;
      return this;
    }

    public Builder withCustomController(TapAdCustomController customController) {
      this.mCustomController = customController;
      return this;
    }

    public Builder withMediaKey(String mediaKey) {
      this.mMediaKey = mediaKey;
      return this;
    }

    public Builder withMediaName(String mediaName) {
      this.mMediaName = mediaName;
      return this;
    }

    public Builder withMediaVersion(String mediaVersion) {
      this.mMediaVersion = mediaVersion;
      return this;
    }

    public Builder withGameChannel(String gameChannel) {
      this.gameChannel = gameChannel;
      return this;
    }

    public Builder withAggregationChannel(String aggregationChannel) {
      this.aggregationChannel = aggregationChannel;
      return this;
    }

    /**
     * The config sees this flag only when ActivityViewLookup's seed is positive and
     * ParcelLongWriter's seed is zero or more; otherwise it reads false.
     */
    public Builder enableDebug(boolean enable) {
      this.mIsDebug = enable;
      return this;
    }

    /**
     * Each call returns a new config; later setter calls leave configs already built unchanged,
     * because values are copied into final fields, though the custom controller object itself is
     * shared.
     */
    public TapAdConfig build() {
      return new TapAdConfig(this);
    }
  }

  public final TapAdCustomController mCustomController;

  public final long mMediaId;

  public final String mTapClientId;

  public final String mMediaName;

  public final String mMediaKey;

  public final String mMediaVersion;

  /**
   * 游戏渠道
   */
  public final String gameChannel;

  /**
   * 聚合渠道
   */
  public final String aggregationChannel;

  public final boolean mIsDebug;

  /**
   * Any field may end up as its type default even after its setter was called, so code reading a
   * config must allow for null, 0 and false.
   */
  public TapAdConfig(Builder builder) {
    mMediaId = readMediaId(builder);
    mMediaName = readMediaName(builder);
    mMediaKey = readMediaKey(builder);
    mIsDebug = readIsDebug(builder);
    mMediaVersion = readMediaVersion(builder);
    // Unlike every other field, this one is read by a helper outside this class.
    mTapClientId = ParcelWriter.readTapClientId(builder);
    mCustomController = readCustomController(builder);
    gameChannel = readGameChannel(builder);
    aggregationChannel = readAggregationChannel(builder);
  }

  /**
   * Example: with DownloadGroupCheck's seed at -1 this defers to Builder.getMediaKey, which
   * returns the key only if CauseCodeReader's seed is above 0; with the first seed at 0 the result
   * is null and the builder is never read.
   */
  public static String readMediaKey(Object builder) {
    int seed = DownloadGroupCheck.loadSeed();
    if (seed < 0) {
      return Builder.getMediaKey((Builder) builder);
    }
    return null;
  }

  public static String readAggregationChannel(Object builder) {
    int seed = ClickUtils.loadSeed();
    if (seed < 0) {
      return Builder.getAggregationChannel((Builder) builder);
    }
    return null;
  }

  public static String readGameChannel(Object builder) {
    int seed = BuilderAppender.loadSeed();
    if (seed <= 0) {
      return Builder.getGameChannel((Builder) builder);
    }
    return null;
  }

  /**
   * This is the only reader in this class that needs a strictly positive seed; a seed of 0 already
   * yields false.
   */
  public static boolean readIsDebug(Object builder) {
    int seed = ActivityViewLookup.loadSeed();
    if (seed > 0) {
      return Builder.getIsDebug((Builder) builder);
    }
    return false;
  }

  public static String readMediaName(Object builder) {
    int seed = ViewVisibilityHelper.loadSeed();
    if (seed >= 0) {
      return Builder.getMediaName((Builder) builder);
    }
    return null;
  }

  /**
   * The controller reference passes through as is, so the config and the builder hold the same
   * controller object.
   */
  public static TapAdCustomController readCustomController(Object builder) {
    int seed = AppInfoHelper.loadSeed();
    if (seed >= 0) {
      return Builder.getCustomController((Builder) builder);
    }
    return null;
  }
}
