/*
 * Holds eight integer attributes of a user and game account in a `CustomUser` whose fields are
 * fixed at construction, filled from the nested `Builder`. The `Builder` starts every attribute at
 * -1, its `with...` setters overwrite one value each and return the same builder for chaining, and
 * `build()` hands the builder to the constructor. The constructor copies each value through a
 * static reader on the outer class, which calls the matching static accessor on `Builder`; both
 * hops test a seed value from another class and yield 0 instead of the field when their test
 * fails. `toString` interleaves text decoded from `shortTable` with integers read from this object
 * and ends with '}'.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.d.TextDecoder;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

/**
 * 用户以及游戏帐号相关信息
 */
public class CustomUser {

  /**
   * Encoded label text for `toString`, decoded in eight consecutive segments given as (start,
   * length): (0,19), (19,10), (29,12), (41,14), (55,16), (71,18), (89,23), (112,21). These end at
   * index 133, exactly the array's length, so adding or removing entries means shifting every
   * later start offset.
   */
  private static final short[] shortTable = new short[] {
          2651, 2669, 2667, 2668, 2679, 2677, 2637, 2667, 2685, 2666,
          2659, 2666, 2685, 2681, 2676, 2649, 2687, 2685, 2597, 2763,
          2759, 2709, 2690, 2694, 2699, 2740, 2690, 2719, 2778, 3222,
          3226, 3291, 3276, 3291, 3278, 3291, 3272, 3305, 3295, 3266,
          3207, 3115, 3111, 3174, 3185, 3174, 3187, 3174, 3189, 3147,
          3170, 3185, 3170, 3179, 3130, 322, 334, 256, 267, 281, 315,
          285, 267, 284, 317, 282, 271, 282, 283, 285, 339, 1358,
          1346, 1298, 1283, 1307, 1287, 1286, 1335, 1297, 1287, 1296,
          1329, 1302, 1283, 1302, 1303, 1297, 1375, 2063, 2051, 2113,
          2118, 2116, 2122, 2125, 2158, 2122, 2128, 2128, 2122, 2124,
          2125, 2149, 2122, 2125, 2122, 2128, 2123, 2118, 2119, 2078,
          3161, 3157, 3092, 3075, 3092, 3073, 3092, 3079, 3109, 3092,
          3084, 3088, 3089, 3105, 3098, 3098, 3097, 3126, 3099, 3073,
          3144
  };

  /**
   * Set only in the constructor; a value of -1 means the builder setter was never called, and 0
   * can also mean a seed check on the read path failed.
   */
  public final int avatarLevel;
  public final int realAge;
  public final int avatarSex;
  public final int newUserStatus;
  public final int payedUserStatus;
  public final int avatarPayedToolCnt;
  public final int beginMissionFinished;
  public final int realSex;

  // Each reader below is guarded by an opaque predicate and yields 0 (or null) when it fails.

  public static short[] getShortTable() {
    // Gives `toString` the table when its seed check passes; otherwise it returns null, and that
    // null is passed straight to the decode helpers.
    if (AnimationStarter.opaqueSeed() >= 0) {
      return shortTable;
    }
    return null;
  }

  /**
   * Takes `Object` and casts to `Builder` only inside the taken branch, so a non-`Builder`
   * argument throws `ClassCastException` there, and null fails later on the field access in
   * `Builder.realAgeOf`.
   */
  public static int readRealAge(Object builder) {
    if (PresenterBinder.opaqueSeed() < 0) {
      return Builder.realAgeOf((Builder) builder);
    }
    return 0;
  }

  public static int readRealSex(Object builder) {
    if (ActivityLookup.opaqueSeed() <= 0) {
      return Builder.realSexOf((Builder) builder);
    }
    return 0;
  }

  public static int readAvatarPayedToolCnt(Object builder) {
    if (AdConstants.opaqueSeed() >= 0) {
      return Builder.avatarPayedToolCntOf((Builder) builder);
    }
    return 0;
  }

  public static int readNewUserStatus(Object builder) {
    if (ActivityLookupHelper.opaqueSeed() < 0) {
      return Builder.newUserStatusOf((Builder) builder);
    }
    return 0;
  }

  public static int readPayedUserStatus(Object builder) {
    if (ExperimentConstants.opaqueSeed() >= 0) {
      return Builder.payedUserStatusOf((Builder) builder);
    }
    return 0;
  }

  public static int readAvatarLevel(Object builder) {
    if (ExperimentHelper.opaqueSeed() >= 0) {
      return Builder.avatarLevelOf((Builder) builder);
    }
    return 0;
  }

  public static int readAvatarSex(Object builder) {
    if (ActivityViewLookup.opaqueSeed() >= 0) {
      return Builder.avatarSexOf((Builder) builder);
    }
    return 0;
  }

  public static int readBeginMissionFinished(Object builder) {
    if (ExperimentHelper.opaqueSeed() > 0) {
      return Builder.beginMissionFinishedOf((Builder) builder);
    }
    return 0;
  }

  /**
   * Every field goes through two guarded hops (outer reader, then `Builder` accessor), so a stored
   * value arrives only if both checks pass. For example, `withRealAge(30)` yields `realAge` 30
   * only when `PresenterBinder.opaqueSeed() < 0` and `ExperimentHelper.opaqueSeed() >= 0`;
   * otherwise 0.
   */
  public CustomUser(Builder builder) {
    this.realAge = readRealAge(builder);
    this.realSex = readRealSex(builder);
    this.avatarSex = readAvatarSex(builder);
    this.avatarLevel = readAvatarLevel(builder);
    this.newUserStatus = readNewUserStatus(builder);
    this.payedUserStatus = readPayedUserStatus(builder);
    this.beginMissionFinished = readBeginMissionFinished(builder);
    this.avatarPayedToolCnt = readAvatarPayedToolCnt(builder);
  }

  @Override
  public String toString() {
    // Builds the text as label, value, label, value across eight pairs. Each label is decoded from
    // one table segment with its own key, and each value comes from a helper that reads this
    // object. Keep each label next to the value it precedes.
    StringBuilder build = new StringBuilder();
    StringAppender.appendString(build, DownloadCheckHelper.decodeShorts(getShortTable(), 0, 19, 2584));
    BuilderAppender.appendInt(build, ExperimentConstants.readField(this));
    StringAppender.appendString(build, AppInfoHelper.decodeShorts(getShortTable(), 19, 10, 2791));
    BuilderAppender.appendInt(build, PermissionHelper.realSexOf(this));
    StringAppender.appendString(build, ExperimentConstants.decodeShorts(getShortTable(), 29, 12, 3258));
    BuilderAppender.appendInt(build, AdTextHelper.readField(this));
    StringAppender.appendString(build, AdTextHelper.decodeShorts(getShortTable(), 41, 14, 3079));
    BuilderAppender.appendInt(build, ActivityViewLookup.avatarLevelOf(this));
    StringAppender.appendString(build, TextDecoder.decodeShorts(getShortTable(), 55, 16, 366));
    BuilderAppender.appendInt(build, ActivityHelper.readField(this));
    StringAppender.appendString(build, BuilderReader.decodeShorts(getShortTable(), 71, 18, 1378));
    BuilderAppender.appendInt(build, ViewRecycler.readField(this));
    StringAppender.appendString(build, ActivityFlags.decodeShorts(getShortTable(), 89, 23, 2083));
    BuilderAppender.appendInt(build, ParcelableReader.readField(this));
    StringAppender.appendString(build, AppInfoHelper.decodeShorts(getShortTable(), 112, 21, 3189));
    BuilderAppender.appendInt(build, ViewVisibilityHelper.readField(this));
    // Closes the text with '}', which no decoded segment adds here.
    BuilderReader.appendChar(build, '}');
    return BuilderReader.contentOf(build);
  }

  /**
   * Mutable and not synchronized; one instance can be reused to build several users, since each
   * build copies the current values.
   */
  public static class Builder {
    private int realAge;
    private int realSex;
    private int avatarSex;
    private int avatarLevel;
    private int newUserStatus;
    private int payedUserStatus;
    private int beginMissionFinished;
    private int avatarPayedToolCnt;

    /**
     * -1 is the default for every attribute, so a user built with no setter calls reports -1
     * wherever the read path's checks pass.
     */
    public Builder() {
      this.realAge = -1;
      this.realSex = -1;
      this.avatarSex = -1;
      this.avatarLevel = -1;
      this.newUserStatus = -1;
      this.payedUserStatus = -1;
      this.beginMissionFinished = -1;
      this.avatarPayedToolCnt = -1;
    }

    /**
     * Static and taking `Object`, so the outer class can read private builder state through it;
     * the outer `readNewUserStatus` is its only caller here.
     */
    public static int newUserStatusOf(Object builder) {
      if (BuilderReader.opaqueSeed() <= 0) {
        return ((Builder) builder).newUserStatus;
      }
      return 0;
    }

    public static int realAgeOf(Object builder) {
      if (ExperimentHelper.opaqueSeed() >= 0) {
        return ((Builder) builder).realAge;
      }
      return 0;
    }

    public static int payedUserStatusOf(Object builder) {
      if (PermissionChecker.opaqueSeed() <= 0) {
        return ((Builder) builder).payedUserStatus;
      }
      return 0;
    }

    public static int avatarPayedToolCntOf(Object builder) {
      if (ParcelWriter.opaqueSeed() <= 0) {
        return ((Builder) builder).avatarPayedToolCnt;
      }
      return 0;
    }

    public static int realSexOf(Object builder) {
      if (ParcelStringReader.opaqueSeed() >= 0) {
        return ((Builder) builder).realSex;
      }
      return 0;
    }

    public static int beginMissionFinishedOf(Object builder) {
      if (BuilderAppender.opaqueSeed() < 0) {
        return ((Builder) builder).beginMissionFinished;
      }
      return 0;
    }

    public static int avatarSexOf(Object builder) {
      if (InterstitialHelper.opaqueSeed() <= 0) {
        return ((Builder) builder).avatarSex;
      }
      return 0;
    }

    public static int avatarLevelOf(Object builder) {
      if (ActivityFlags.opaqueSeed() >= 0) {
        return ((Builder) builder).avatarLevel;
      }
      return 0;
    }

    /**
     * 等级
     */
    public Builder withAvatarLevel(int avatarLevel) {
      // No range check here or in the other setters: any int, including negatives or -1, is stored
      // as given, and a repeated call replaces the earlier value.
      this.avatarLevel = avatarLevel;
      return this;
    }

    /**
     * 付费道具数量
     */
    public Builder withAvatarPayedToolCnt(int avatarPayedToolCnt) {
      this.avatarPayedToolCnt = avatarPayedToolCnt;
      return this;
    }


    /**
     * 性别
     */
    public Builder withAvatarSex(int avatarSex) {
      this.avatarSex = avatarSex;
      return this;
    }

    /**
     * 新手任务是否完成
     */
    public Builder withBeginMissionFinished(int beginMissionFinished) {
      this.beginMissionFinished = beginMissionFinished;
      return this;
    }

    /**
     * 新用户状态
     */
    public Builder withNewUserStatus(int newUserStatus) {
      this.newUserStatus = newUserStatus;
      return this;
    }

    /**
     * 付费状态
     */
    public Builder withPayedUserStatus(int payedUserStatus) {
      this.payedUserStatus = payedUserStatus;
      return this;
    }

    /**
     * 真实年龄
     */
    public Builder withRealAge(int realAge) {
      this.realAge = realAge;
      return this;
    }

    /**
     * 真实性别
     */
    public Builder withRealSex(int realSex) {
      this.realSex = realSex;
      return this;
    }

    /**
     * Returns a new user each time. The fields are ints copied during construction, so setter
     * calls made after `build()` do not change users already built.
     */
    public CustomUser build() {
      return new CustomUser(this);
    }

  }


}
