/*
 * Holds the settings for an experiment tracker as one immutable object that Android can pass
 * between components as a Parcelable. A caller fills the nested Builder through its setters, then
 * calls build(context). That call checks the required values and, when a Context is given, fills
 * in the values it reads from the device and app. The public constructor then copies the Builder's
 * fields through the static read* accessors, which call the Builder's get* accessors.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because a
 * Parcel is read back strictly in sequence.
 */
package com.tapsdk.tapad.internal.tracker.experiment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.HashMap;
import java.util.Map;

public class ExpTdsTrackerConfig implements Parcelable {

    /**
     * Every field is final and set exactly once, by the private constructor, by the Builder
     * constructor or by the Parcel constructor.
     */
    public final String appId;
    public final String appVersion;
    public final String userId;

    public final String endpoint;
    public final String environment;
    public final String sessionId;

    public final String region;
    public final String channel;
    public final String deviceId;
    public final String osVersion;
    public final String model;
    public final String locale;
    public final String buildType;
    public final String flavor;

    public final String actionName;
    public final String experimentValue;

    /**
     * Both are kept as text although the Builder holds them as ints; the Builder constructor
     * converts them, and the Parcel carries only the text form.
     */
    public final String timeoutMs;
    public final String batchSize;
    /**
     * Unlike the other values, this one stays an int and crosses the Parcel through IntWriter and
     * ParcelWriter.readInt instead of the string path.
     */
    public final int sampleRate;

    /**
     * The Builder constructor always puts exactly one entry here; the Parcel constructor instead
     * fills it with whatever map was written.
     */
    public final Map<String, String> extras;

    /**
     * Starting value of the Builder's sampleRate when setPageSize is never called, so a built
     * config reports 5, while the private constructor sets 0.
     */
    private static final int DEFAULT_SAMPLE_RATE = 5;

    /**
     * Read only through getEncoded; the Builder constructor passes the slice at offset 0, length
     * 7, to ParcelLongWriter.decodeString to get the extras key.
     */
    private static final short encoded[] = {2880, 2927, 2917, 2931, 2926, 2920, 2917,};

    /**
     * Mutable collector for the config. build(context) also writes the derived fields below, so
     * one Builder should not be shared while build runs.
     */
    public static class Builder {

        /**
         * Each decodeString call in build reads one slice of this array by offset and length:
         * 0/11, 11/15, 26/7, 33/8, 41/8, 49/19, 68/1, 69/1 and 70/22. These slices lie end to end
         * and cover all 92 entries, so adding or removing an entry shifts every later slice.
         */
        private static final short[] encodedText = {3036, 3038, 3038, 3032, 3022, 3022, 3062, 3032, 3012, 3060, 3033, 2084,
                2086, 2086, 2080, 2102, 2102, 2062, 2080, 2108, 2070, 2080, 2086, 2103, 2080, 2097, 2366, 2364, 2337,
                2340, 2347, 2349, 2362, 706, 713, 707, 759, 712, 718, 713, 723, 2493, 2494, 2486, 2434, 2469, 2494,
                2467, 2484, 1085, 1072, 1074, 1082, 1137, 1086, 1079, 1137, 1057, 1072, 1059, 1072, 1084, 1076, 1061,
                1076, 1059, 1137, 1034, 2539, 3122, 742, 736, 755, 753, 761, 759, 736, 710, 747, 738, 759, 690, 763,
                737, 690, 763, 764, 740, 755, 766, 763, 758};

        private int batchSize;
        /**
         * A value of -1 means setRetryCount was never called; the config constructor turns -1 into
         * the seedString value instead of a formatted number.
         */
        private int timeoutMs = -1;
        private int sampleRate = DEFAULT_SAMPLE_RATE;

        private String channel;
        private String deviceId;
        private String osVersion;
        private String model;
        private String buildType;

        private String flavor;
        /**
         * Set up front, so userId is never null unless setAppName is given null.
         */
        private String userId = AppPackageExtractor.seedString();
        private String locale;
        private String region;
        private String environment;
        private String sessionId;
        private String endpoint;

        private String appId;
        private String appVersion;

        public Builder() {
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Stores the argument into userId, which the config later copies as its userId.
         */
        public Builder setAppName(String appName) {
            this.userId = appName;
            return this;
        }

        /**
         * Stores the argument into appVersion, one of the values build requires.
         */
        public Builder setPublisherId(String publisherId) {
            this.appVersion = publisherId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Stores the argument into sessionId, the first value build checks.
         */
        public Builder setTag(String tag) {
            this.sessionId = tag;
            return this;
        }

        /**
         * Stores the argument into channel, the second value build checks.
         */
        public Builder setSdkVersion(String sdkVersion) {
            this.channel = sdkVersion;
            return this;
        }

        /**
         * Stores the argument into batchSize; build turns it into text, checks that text, and
         * joins it onto environment.
         */
        public Builder setTimeout(int timeoutMs) {
            this.batchSize = timeoutMs;
            return this;
        }

        /**
         * Stores the argument into sampleRate, replacing DEFAULT_SAMPLE_RATE.
         */
        public Builder setPageSize(int pageSize) {
            this.sampleRate = pageSize;
            return this;
        }

        /**
         * Stores the argument into timeoutMs; passing -1 acts the same as not calling this setter.
         */
        public Builder setRetryCount(int count) {
            this.timeoutMs = count;
            return this;
        }

        /**
         * Builds in a fixed order: check the batch size, register the context, find the first
         * missing required value, then fill the device-derived fields and construct the config.
         * With a null context only the batch-size check can throw, and the derived fields stay
         * null.
         */
        public ExpTdsTrackerConfig build(Context context) {

            // Converted once here and reused in the environment text below, so the checked text
            // and the joined text are the same.
            String batchSizeText = ActivityViewLookup.toStr(getBatchSize(this));

            // This check runs before any context handling, so it throws even when context is null.
            if (DownloadCheckHelper.isNullOrEmpty(batchSizeText)) {
                throw new RuntimeException(ParcelLongWriter.decodeString(getEncodedText(), 70, 22, 658));
            }

            if (context != null) {
                ParcelStringReader.addEntry(ExperimentConstants.getContextKeys(), AdConstants.packageNameOf(context));
            }

            // The emptiness check feeds into the default below, which ends the chain when no
            // branch matches.
            boolean sessionIdEmpty = DownloadCheckHelper.isNullOrEmpty(getSessionId(this));
            String emptyValue = AppPackageExtractor.seedString();

            // name of the first required value that is missing, or empty when all are set
            String missingField;
            // Branches run in this order: sessionId (setTag), channel (setSdkVersion), appId
            // (setAppId), appVersion (setPublisherId), deviceId (setDeviceId). Only the first
            // match names the error. If both sessionId and appId are unset, only the sessionId
            // slice is used.
            if (sessionIdEmpty) {
                missingField = ContextHelper.decodeString(getEncodedText(), 0, 11, 3005);
            } else if (DownloadCheckHelper.isNullOrEmpty(getChannel(this))) {
                missingField = AdEventList.decodeString(getEncodedText(), 11, 15, 2117);
            } else if (DownloadCheckHelper.isNullOrEmpty(getAppId(this))) {
                missingField = JsonStringReader.decodeString(getEncodedText(), 26, 7, 2382);
            } else if (DownloadCheckHelper.isNullOrEmpty(getAppVersion(this))) {
                missingField = ExperimentHelper.decodeString(getEncodedText(), 33, 8, 679);
            } else if (DownloadCheckHelper.isNullOrEmpty(getDeviceId(this))) {
                missingField = ExperimentHelper.decodeString(getEncodedText(), 41, 8, 2513);
            } else {
                missingField = emptyValue;
            }

            // The throw needs a non-null context. Without one, the Builder can produce a config
            // with required values unset.
            if (context != null && !DownloadCheckHelper.isNullOrEmpty(missingField)) {
                StringBuilder builder = new StringBuilder();
                // The message is three pieces in order: the 19-entry prefix slice, the chosen
                // field name, then the 1-entry slice at offset 68.
                StringAppender.append(builder, PermissionChecker.decodeString(getEncodedText(), 49, 19, 1105));
                StringAppender.append(builder, missingField);
                StringAppender.append(builder, ActionNameResolver.decodeString(getEncodedText(), 68, 1, 2486));
                throw new RuntimeException(BuilderReader.toMessage(builder));
            }

            // These fields have no setters and are only filled here. A config built with a null
            // context therefore copies null for endpoint, region, environment, locale, osVersion,
            // model, buildType and flavor.
            if (context != null) {
                endpoint = emptyValue;
                region = StringAppender.readRegion(context);

                StringBuilder builder = new StringBuilder();
                // environment is the context-derived prefix, then the 1-entry slice at offset 69,
                // then batchSizeText. For example, a batch size of 20 ends the text with "20" as
                // ActivityViewLookup.toStr renders it.
                StringAppender.appendValue(builder, BuilderAppender.readEnvironmentPrefix(context));
                StringAppender.append(builder, AdEventList.decodeString(getEncodedText(), 69, 1, 3101));
                StringAppender.append(builder, batchSizeText);
                environment = BuilderReader.toMessage(builder);

                locale = CauseCodeReader.readLocale(context);
                osVersion = CauseCodeReader.readOsVersion(context);
                model = AdTextHelper.readModel();
                buildType = ActivityLookupHelper.readBuildType(context);
                flavor = PresenterBinder.readFlavor(context);
            }

            return new ExpTdsTrackerConfig(this);
        }

        /**
         * Each static accessor casts its Object argument to Builder, so passing any other type
         * throws ClassCastException.
         */
        public static int getBatchSize(Object builder) {
            return ((Builder) builder).batchSize;
        }

        public static int getSampleRate(Object builder) {
            return ((Builder) builder).sampleRate;
        }

        public static String getEnvironment(Object builder) {
            return ((Builder) builder).environment;
        }

        public static String getSessionId(Object builder) {
            return ((Builder) builder).sessionId;
        }

        public static String getEndpoint(Object builder) {
            return ((Builder) builder).endpoint;
        }

        public static String getAppId(Object builder) {
            return ((Builder) builder).appId;
        }

        public static String getAppVersion(Object builder) {
            return ((Builder) builder).appVersion;
        }

        public static String getUserId(Object builder) {
            return ((Builder) builder).userId;
        }

        public static int getTimeoutMs(Object builder) {
            return ((Builder) builder).timeoutMs;
        }

        public static String getRegion(Object builder) {
            return ((Builder) builder).region;
        }

        public static String getDeviceId(Object builder) {
            return ((Builder) builder).deviceId;
        }

        public static String getModel(Object builder) {
            return ((Builder) builder).model;
        }

        public static String getFlavor(Object builder) {
            return ((Builder) builder).flavor;
        }

        public static String getLocale(Object builder) {
            return ((Builder) builder).locale;
        }

        public static String getOsVersion(Object builder) {
            return ((Builder) builder).osVersion;
        }

        public static String getChannel(Object builder) {
            return ((Builder) builder).channel;
        }

        public static String getBuildType(Object builder) {
            return ((Builder) builder).buildType;
        }

        public static short[] getEncodedText() {
            return encodedText;
        }

    }

    /**
     * Sets every string field to the same seedString value, sampleRate to 0 and extras to an empty
     * map, so no field is left null.
     */
    private ExpTdsTrackerConfig() {
        String emptyValue = AppPackageExtractor.seedString();
        appId = emptyValue;
        appVersion = emptyValue;
        deviceId = emptyValue;
        sessionId = emptyValue;
        channel = emptyValue;
        sampleRate = 0;
        batchSize = emptyValue;
        extras = new HashMap<>();
        timeoutMs = emptyValue;
        userId = emptyValue;
        actionName = emptyValue;
        experimentValue = emptyValue;
        endpoint = emptyValue;
        region = emptyValue;
        environment = emptyValue;
        locale = emptyValue;
        osVersion = emptyValue;
        model = emptyValue;
        buildType = emptyValue;
        flavor = emptyValue;
    }

    /**
     * Copies the Builder's values through the read* accessors. It never calls build itself, so
     * checks and derived fields only happen when the caller goes through build(context).
     */
    public ExpTdsTrackerConfig(Builder builder) {
        appId = readAppId(builder);
        appVersion = readAppVersion(builder);
        deviceId = readDeviceId(builder);
        sessionId = readSessionId(builder);
        channel = readChannel(builder);
        sampleRate = readSampleRate(builder);
        // The int batch size becomes text here, the same way build formats it.
        batchSize = ActivityViewLookup.toStr(readBatchSize(builder));

        extras = new HashMap<>();
        String extraValue = ActionNameResolver.getActionName();
        // The single extras entry uses the 7-entry encoded slice as its key and
        // ActionNameResolver.getActionName() as its value, the same call that fills actionName
        // below.
        BuilderAppender.putValue(extras, ParcelLongWriter.decodeString(getEncoded(), 0, 7, 2817), extraValue);

        // readUserId is called twice so that an empty-checked name is swapped for the seedString
        // value and any other value is kept as given.
        boolean userIdEmpty = DownloadCheckHelper.isNullOrEmpty(readUserId(builder));
        String emptyValue = AppPackageExtractor.seedString();
        if (userIdEmpty) {
            userId = emptyValue;
        } else {
            userId = readUserId(builder);
        }

        // Worked cases: without setRetryCount the builder holds -1 and this field gets the
        // seedString value; after setRetryCount(3) it gets AdInfoAccessor.formatTimeout(3).
        if (readTimeoutMs(builder) == -1) {
            timeoutMs = emptyValue;
        } else {
            timeoutMs = AdInfoAccessor.formatTimeout(readTimeoutMs(builder));
        }

        // These two values come from static helpers, not from the Builder, so two configs built
        // from different Builders still share whatever those helpers return.
        actionName = ActionNameResolver.getActionName();
        experimentValue = String.valueOf(ExperimentHelper.getExperimentValue());

        endpoint = readEndpoint(builder);
        region = readRegion(builder);
        environment = readEnvironment(builder);
        locale = readLocale(builder);
        osVersion = readOsVersion(builder);
        model = readModel(builder);
        buildType = readBuildType(builder);
        flavor = readFlavor(builder);
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, the int sampleRate,
     * batchSize, the extras map, then twelve more strings. Adding, removing or reordering a field
     * on only one side makes every later read pick up the wrong value.
     */
    protected ExpTdsTrackerConfig(Parcel in) {
        appId = ParcelStringReader.readString(in);
        appVersion = ParcelStringReader.readString(in);
        deviceId = ParcelStringReader.readString(in);
        sessionId = ParcelStringReader.readString(in);
        channel = ParcelStringReader.readString(in);
        sampleRate = ParcelWriter.readInt(in);
        batchSize = ParcelStringReader.readString(in);

        extras = new HashMap<>();
        // The class loader of this class is passed so that map values can be rebuilt while
        // reading.
        ParcelWriter.readMap(in, extras, ParcelStringReader.getClassLoader(ExpTdsTrackerConfig.class));

        timeoutMs = ParcelStringReader.readString(in);
        userId = ParcelStringReader.readString(in);
        actionName = ParcelStringReader.readString(in);
        experimentValue = ParcelStringReader.readString(in);
        endpoint = ParcelStringReader.readString(in);
        region = ParcelStringReader.readString(in);
        environment = ParcelStringReader.readString(in);
        locale = ParcelStringReader.readString(in);
        osVersion = ParcelStringReader.readString(in);
        model = ParcelStringReader.readString(in);
        buildType = ParcelStringReader.readString(in);
        flavor = ParcelStringReader.readString(in);
    }

    /**
     * Android uses this to rebuild instances and typed arrays from a Parcel; both methods pass
     * straight through to the helpers below.
     */
    public static final Creator<ExpTdsTrackerConfig> CREATOR = new Creator<ExpTdsTrackerConfig>() {

        @Override
        public ExpTdsTrackerConfig createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public ExpTdsTrackerConfig[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return createArray(size);
        }

        public ExpTdsTrackerConfig readFromParcel(Parcel in) {
            return new ExpTdsTrackerConfig(in);
        }

        public ExpTdsTrackerConfig[] createArray(int size) {
            return new ExpTdsTrackerConfig[size];
        }
    };

    /**
     * These static read* methods are one-line pass-throughs to the matching Builder get*
     * accessors, with the same ClassCastException rule for non-Builder arguments.
     */
    public static String readAppId(Object builder) {
        return Builder.getAppId(builder);
    }

    public static String readAppVersion(Object builder) {
        return Builder.getAppVersion(builder);
    }

    public static String readDeviceId(Object builder) {
        return Builder.getDeviceId(builder);
    }

    public static String readSessionId(Object builder) {
        return Builder.getSessionId(builder);
    }

    public static String readChannel(Object builder) {
        return Builder.getChannel(builder);
    }

    public static int readSampleRate(Object builder) {
        return Builder.getSampleRate(builder);
    }

    public static int readBatchSize(Object builder) {
        return Builder.getBatchSize(builder);
    }

    public static int readTimeoutMs(Object builder) {
        return Builder.getTimeoutMs(builder);
    }

    public static String readUserId(Object builder) {
        return Builder.getUserId(builder);
    }

    public static String readEndpoint(Object builder) {
        return Builder.getEndpoint(builder);
    }

    public static String readRegion(Object builder) {
        return Builder.getRegion(builder);
    }

    public static String readEnvironment(Object builder) {
        return Builder.getEnvironment(builder);
    }

    public static String readLocale(Object builder) {
        return Builder.getLocale(builder);
    }

    public static String readOsVersion(Object builder) {
        return Builder.getOsVersion(builder);
    }

    public static String readModel(Object builder) {
        return Builder.getModel(builder);
    }

    public static String readBuildType(Object builder) {
        return Builder.getBuildType(builder);
    }

    public static String readFlavor(Object builder) {
        return Builder.getFlavor(builder);
    }

    /**
     * Gives the constructor access to the private encoded array; callers share the array itself,
     * not a copy.
     */
    public static short[] getEncoded() {
        return encoded;
    }

    @Override
    public int describeContents() {
        // Returns 0, which tells Parcelable that no file descriptors are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nineteen string values, the sampleRate int and the extras map, each fetched
        // through a helper accessor, in the order the Parcel constructor reads them back.
        ParcelWriter.writeValue(dest, DownloadCheckHelper.getAppId(this));
        ParcelWriter.writeValue(dest, AnimationStarter.getAppVersion(this));
        ParcelWriter.writeValue(dest, InterstitialHelper.getDeviceId(this));
        ParcelWriter.writeValue(dest, PermissionHelper.getSessionId(this));
        ParcelWriter.writeValue(dest, JsonStringReader.getChannel(this));

        // This is the only int written; it sits between channel and batchSize to match
        // ParcelWriter.readInt in the Parcel constructor.
        IntWriter.writeInt(dest, ExperimentHelper.getSampleRate(this));
        ParcelWriter.writeValue(dest, BundleWriter.getBatchSize(this));
        // The map goes between batchSize and timeoutMs, matching where the Parcel constructor
        // calls readMap.
        InterstitialHelper.writeMap(dest, ParcelStringReader.getExtras(this));

        ParcelWriter.writeValue(dest, IntWriter.getTimeoutMs(this));
        ParcelWriter.writeValue(dest, ExperimentConstants.getUserId(this));
        ParcelWriter.writeValue(dest, ViewVisibilityHelper.getActionName(this));
        ParcelWriter.writeValue(dest, BuilderAppender.getExperimentValue(this));

        ParcelWriter.writeValue(dest, AdTextHelper.getEndpoint(this));
        ParcelWriter.writeValue(dest, ParcelWriter.getRegion(this));
        ParcelWriter.writeValue(dest, ActivityLookupHelper.getEnvironment(this));
        ParcelWriter.writeValue(dest, ActivityLookup.getLocale(this));
        ParcelWriter.writeValue(dest, ConnectionUtils.getOsVersion(this));
        ParcelWriter.writeValue(dest, PermissionHelper.getModel(this));
        ParcelWriter.writeValue(dest, ConnectionUtils.getBuildType(this));
        ParcelWriter.writeValue(dest, ActivityViewLookup.getFlavor(this));
    }
}
