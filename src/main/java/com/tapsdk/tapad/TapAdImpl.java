/*
 * Sets up the ad SDK. It stores the caller's config, switches debug logging and the shared
 * context, registers three network clients, then initializes the ad manager. Each private setup
 * method builds an OkHttpClient, wraps it in a NetRequest whose two URL parts come from the shared
 * short table, and registers that request in the NetClientRegistry under a key taken from the same
 * table. The first setup also builds and starts an experiment tracker, and it attaches a cache
 * whose network client reports every request to TrackingListener. That listener reads the config
 * field through static accessors, so init stores the field before any setup runs.
 */
package com.tapsdk.tapad;

import android.app.Application;
import android.content.Context;
import android.net.NetworkInfo;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdCache;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.b.AdEventCallback;
import com.tapsdk.tapad.internal.l.b.AdRequestContext;
import com.tapsdk.tapad.internal.l.c.AdNetworkClient;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.ConfigIdResolver;
import com.tapsdk.tapad.internal.l.e.AdRequestSource;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.AdRecord;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.o.RecordHolder;
import com.tapsdk.tapad.internal.o.RecordWrapper;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.net.URL;

import okhttp3.OkHttpClient;

public class TapAdImpl implements ITapAd {
    /**
     * Null until init assigns it. TrackingListener reads it only through getTapAdConfig, so events
     * reported before init carry no config-derived fields.
     */
    private TapAdConfig tapAdConfig;

    /**
     * Callback registered on the AdRequestContext in initAdNet. For each finished request it fills
     * a new TrackerEvent with request timing and identifiers and hands it to ClickUtils.track.
     */
    private class TrackingListener implements AdEventCallback {
        final TapAdImpl outer = TapAdImpl.this;

        /**
         * Returns the enclosing TapAdImpl only when the guard value is zero or more, otherwise
         * null. The cast requires the argument to be a TrackingListener.
         */
        public static TapAdImpl getOuter(Object listener) {
            if (AdTextHelper.guardValue() >= 0) {
                return ((TrackingListener) listener).outer;
            }
            return null;
        }

        /**
         * Forwards to getTapAdConfig only when the guard value is zero or less, otherwise null.
         * Callers must null-check, as reportSuccess does.
         */
        public static TapAdConfig getConfig(Object impl) {
            if (BuilderReader.guardValue() <= 0) {
                return TapAdImpl.getTapAdConfig((TapAdImpl) impl);
            }
            return null;
        }

        @Override
        public void reportSuccess(NetworkInfo networkInfo, AdResponse request) {
            // A fresh event per report, so values from one request never leak into the next.
            TrackerEvent trackerEvent = new TrackerEvent();
            URL url = AdIdentifiers.getUrl(request);
            // A request without a URL still produces an event, just with no URL field.
            if (url != null) {
                ActivityHelper.setUrl(trackerEvent, AdTextHelper.toText(url));
            }
            // Each wither returns the event it was given, which lets the calls nest. The elapsed
            // time is the request's end minus its start, so a start of 1000 and an end of 1250
            // records 250.
            DownloadCheckHelper.withIntValue(PresenterBinder.withElapsedTime(AdInfoAccessor.withCount(AnimationStarter.withCode(ContextHelper.withOffset(AdConstants.withName(trackerEvent,
                    ActionNameResolver.getNameOf(request)), ParcelStringReader.getOffset(request)),
                    AdConstants.getCode(request)), AppInfoHelper.getCount(request)),
                    AdTextHelper.getEnd(request) - ParcelStringReader.getStart(request)),
                    IntWriter.getIntValue(request));
            // Null when the outer accessor or the config accessor hits its guard, or when init has
            // not run. In that case parent id, app id and language are all skipped.
            TapAdConfig config = getConfig(getOuter(this));
            if (config != null) {
                // The parent id is set only when check on the resolved id returns false. The
                // resolver is called again for the setter rather than reusing a local.
                boolean parentIdEmpty = DownloadCheckHelper.check(ConfigIdResolver.resolveId(getConfig(getOuter(this))));
                if (!parentIdEmpty) {
                    AppPackageExtractor.setParentId(trackerEvent, ConfigIdResolver.resolveId(getConfig(getOuter(this))));
                }
                TapAdCustomController controller = BannerViewUtils.getController(getConfig(getOuter(this)));
                // Without a controller, neither app id nor language is written, although the
                // parent id may already be set.
                if (controller != null) {
                    boolean codeEmpty = DownloadCheckHelper.check(CauseCodeReader.readCode(BannerViewUtils.getController(getConfig(getOuter(this)))));
                    String appId;
                    // Uses the controller's code unless check flags it, otherwise falls back to
                    // the default value converted to a string. The app id is therefore always set
                    // whenever a controller exists.
                    if (!codeEmpty) {
                        appId = CauseCodeReader.readCode(BannerViewUtils.getController(getConfig(getOuter(this))));
                    } else {
                        appId = ConnectionUtils.asString(ActivityHelper.getDefaultValue());
                    }
                    BreakpointHelper.setAppId(trackerEvent, appId);
                    // The language comes from the seed string, not from the request or the config,
                    // and is written only when check returns false.
                    String language = AdInfoConverter.convertString(ActionNameResolver.getSeedString());
                    boolean languageEmpty = DownloadCheckHelper.check(language);
                    if (!languageEmpty) {
                        ViewRecycler.setAppLanguage(trackerEvent, language);
                    }
                }
            }
            // The three identifiers below are three conversions of the same base id. They are
            // written whether or not a config was found.
            DownloadCheckHelper.setPrivateId(trackerEvent,
                    ViewRecycler.encode(AppPackageExtractor.getBaseId()));
            ClickUtils.setNgsPrivateId(trackerEvent,
                    ActivityLookup.toStringValue(AppPackageExtractor.getBaseId()));
            AppInfoHelper.setGlobalId(trackerEvent,
                    AppPackageExtractor.toIntValue(AppPackageExtractor.getBaseId()));
            // Merges the same flag constant that initAdNet passes when building the tracker
            // config, then sends the event.
            ClickUtils.track(BuilderAppender.mergeFlags(ActivityLookupHelper.getAppContext(),
                    268435470), trackerEvent);
        }

        @Override
        public void reportFailure(NetworkInfo networkInfo, AdResponse request, Exception e) {
            // The failure path records the same request fields as the success path plus the
            // exception's error string. It adds no config, controller or base-id fields.
            TrackerEvent trackerEvent = new TrackerEvent();
            URL url = AdIdentifiers.getUrl(request);
            if (url != null) {
                ActivityHelper.setUrl(trackerEvent, AdTextHelper.toText(url));
            }
            AdInfoAccessor.withError(DownloadCheckHelper.withIntValue(PresenterBinder.withElapsedTime(AdInfoAccessor.withCount(AnimationStarter.withCode(ContextHelper.withOffset(AdConstants.withName(trackerEvent,
                    ActionNameResolver.getNameOf(request)), ParcelStringReader.getOffset(request)),
                    AdConstants.getCode(request)), AppInfoHelper.getCount(request)),
                    AdTextHelper.getEnd(request) - ParcelStringReader.getStart(request)),
                    IntWriter.getIntValue(request)), ActivityLookup.errorString(e));
            ClickUtils.track(BuilderAppender.mergeFlags(ActivityLookupHelper.getAppContext(),
                    268435470), trackerEvent);
        }
    }

    /**
     * Shared source for every extractString call in this class. The start and length arguments of
     * successive calls tile it without gaps (5 plus 24 gives 29, the next start), so changing one
     * entry shifts every later start.
     */
    private static final short[] encodedTable = {404, 1613, 2179, 3083, 3173, 1462, 1466, 1464, 1464, 1456, 1447, 1462, 1468,
            1460, 1465, 1531, 1468, 1456, 1464, 1531, 1441, 1460, 1445, 1441, 1460, 1445, 1531, 1462, 1467, 406, 387,
            402, 463, 387, 390, 463, 398, 397, 389, 2443, 2446, 2436, 2503, 2457, 2446, 2433, 795, 774, 793, 798, 774,
            795, 774, 793, 796, 1370, 1350, 1350, 1346, 1345, 1288, 1309, 1309, 1363, 1366, 1372, 1308, 1350, 1363,
            1346, 1363, 1346, 1371, 1345, 1308, 1361, 1372, 1070, 1051, 1034, 1083, 1086, 1076, 1065, 1054, 1041, 1109,
            1097, 1108, 1099, 1100, 1108, 1097, 1108, 1099, 1102, 2475, 2462, 2447, 2494, 2459, 2476, 2491, 2484, 2949,
            2992, 2977, 2960, 2965, 2975, 2946, 2997, 3002, 3070, 3042, 3071, 3040, 3047, 3071, 3042, 3071, 3040, 3045,
            2059, 2094, 2072, 2095, 2089, 2085, 2104, 2094, 1762, 1285, 3197, 3144, 3161, 3176, 3181, 3175, 3194, 3149,
            3138, 3078, 3098, 3079, 3096, 3103, 3079, 3098, 3079, 3096, 3101, 2824, 2861, 2820, 2856, 2877, 2860, 2875,
            2848, 2856, 2853};

    /**
     * Returns the table only when the guard value is zero or less, otherwise null, and every
     * extractString call receives that result.
     */
    public static short[] getEncodedTable() {
        if (ActivityLookup.guardValue() <= 0) {
            return TapAdImpl.encodedTable;
        }
        return null;
    }

    /**
     * Builds the main ad client in four stages: two request records, a started experiment tracker,
     * a cached network client that reports to TrackingListener, and a registered NetRequest.
     */
    private void initAdNet(Context context, TapAdConfig tapAdConfig) {
        String configString = IntWriter.getConfigString(tapAdConfig);
        // Both records take the media id, the config string cut to 32 characters and the media
        // version. They differ in how the string is cut (slice 0 to 32 here, truncate to 32 below)
        // and in their one-entry table string.
        AdRecord record = new AdRecord(ActivityFlags.mediaIdOf(tapAdConfig),
                ActivityHelper.slice(configString, 0, 32),
                ActivityViewLookup.getMediaVersion(tapAdConfig),
                ActionNameResolver.extractString(getEncodedTable(), 0, 1, 421));
        long adId = ActivityFlags.mediaIdOf(tapAdConfig);
        String truncated = ActivityLookup.truncate(IntWriter.getConfigString(tapAdConfig), 32);
        String viewConfig = ActivityViewLookup.getMediaVersion(tapAdConfig);
        AdRecord secondRecord = new AdRecord(adId, truncated, viewConfig,
                PresenterBinder.extractString(getEncodedTable(), 1, 1, 1660));
        TrackingListener listener = new TrackingListener();

        // The listener is registered on the context before AdRequestSource and AdNetworkClient are
        // built from it, so requests from that client report through the listener.
        AdRequestContext requestContext = new AdRequestContext(context);
        AdConstants.registerListener(requestContext, listener);
        AdNetworkClient adNetworkClient = new AdNetworkClient(new AdRequestSource(requestContext));
        // The cast throws ClassCastException if toApplication returns anything other than an
        // Application.
        Application application = (Application) AdConstants.toApplication(context);

        // The tracker key is the media id, a table string, the media version and another table
        // string, appended in that order into one builder.
        ExpTdsTrackerConfig.Builder trackerBuilder = BuilderAppender.appendFlags(new ExpTdsTrackerConfig.Builder(), 268435470);
        StringBuilder builder = new StringBuilder();
        AdEventList.appendLong(builder, ActivityFlags.mediaIdOf(tapAdConfig));
        StringAppender.append(builder, ViewVisibilityHelper.extractString(getEncodedTable(), 2, 1, 2268));
        StringAppender.append(builder, ActivityViewLookup.getMediaVersion(tapAdConfig));
        StringAppender.append(builder, AdInfoConverter.extractString(getEncodedTable(), 3, 2, 3156));
        trackerBuilder = AdInfoConverter.withKey(trackerBuilder, BuilderReader.readString(builder));
        trackerBuilder = ContextHelper.setField(trackerBuilder, IntWriter.getConfigString(tapAdConfig));
        trackerBuilder = JsonStringReader.withPublisherId(trackerBuilder, ContextHelper.extractString(getEncodedTable(), 5, 24, 1493));
        trackerBuilder = ActivityViewLookup.withAppId(trackerBuilder, AdInfoConverter.extractString(getEncodedTable(), 29, 10, 482));
        trackerBuilder = InterstitialHelper.withDeviceId(trackerBuilder, ParcelStringReader.extractString(getEncodedTable(), 39, 7, 2538));
        trackerBuilder = ParcelLongWriter.withValue(trackerBuilder, StringAppender.extractString(getEncodedTable(), 46, 9, 808));
        // The tracker is started with the application context and the built config before the HTTP
        // client below exists.
        trackerBuilder = DownloadCheckHelper.setCode(trackerBuilder, 31603014);
        ExpTdsTrackerConfig config = BuilderReader.buildConfig(trackerBuilder, application);
        DownloadCheckHelper.startDownload(
                ActivityLookupHelper.getAppContext(),
                config,
                application
        );

        // The cache wraps the AdNetworkClient built above, with attachCache given true.
        AdCache.AdCacheEntry cacheEntry = DownloadCheckHelper.attachCache(
                ConfigIdResolver.setClient(new AdCache.AdCacheEntry(), adNetworkClient), true);
        AdCache adCache = ConfigIdResolver.build(cacheEntry);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        RecordWrapper recordWrapper = new RecordWrapper(record);
        // Interceptors are added in the order record wrapper, cache, record holder.
        clientBuilder = AdConstants.addInterceptor(AdConstants.addInterceptor(clientBuilder, recordWrapper), adCache);
        RecordHolder recordHolder = new RecordHolder(secondRecord);
        OkHttpClient client = AdIdentifiers.buildClient(AdConstants.addInterceptor(clientBuilder, recordHolder));

        NetRequest.NetRequestBuilder requestBuilder = new NetRequest.NetRequestBuilder();
        requestBuilder = ApkUrlInfoAccessor.setUrl(requestBuilder, ActionNameResolver.extractString(getEncodedTable(), 55, 22, 1330));
        requestBuilder = ConnectionUtils.withUrl(requestBuilder, BreakpointHelper.extractString(getEncodedTable(), 77, 19, 1146));
        requestBuilder = AdConstants.withClient(requestBuilder, client);
        // The finished request is registered under a table-derived key so other code can look it
        // up in the registry.
        NetRequest netRequest = BannerViewHelper.toNetRequest(requestBuilder);
        NetClientRegistry registry = ApkUrlInfoAccessor.netClientRegistry();
        AdInfoConverter.register(registry, JsonStringReader.extractString(getEncodedTable(), 96, 8, 2559), netRequest);
    }

    /**
     * Registers a plain client with no records or cache. Its base name is the default name rather
     * than a table string.
     */
    private void initAdRecordNet() {
        OkHttpClient client = AdIdentifiers.buildClient(new OkHttpClient.Builder());
        NetRequest.NetRequestBuilder requestBuilder = AdConstants.withClient(new NetRequest.NetRequestBuilder(), client);
        requestBuilder = ApkUrlInfoAccessor.setUrl(requestBuilder, AppPackageExtractor.getDefaultName());
        requestBuilder = ConnectionUtils.withUrl(requestBuilder, PermissionHelper.extractString(getEncodedTable(), 104, 19, 3025));
        NetRequest netRequest = BannerViewHelper.toNetRequest(requestBuilder);
        NetClientRegistry registry = ApkUrlInfoAccessor.netClientRegistry();
        AdInfoConverter.register(registry, ActionNameResolver.extractString(getEncodedTable(), 123, 8, 2122), netRequest);
    }

    /**
     * Repeats initAdNet's pair of record interceptors with different table strings, but without a
     * cache or tracker, then registers under its own key.
     */
    private void initAdSrcNet(TapAdConfig tapAdConfig) {
        long adId = ActivityFlags.mediaIdOf(tapAdConfig);
        String sliced = ActivityHelper.slice(IntWriter.getConfigString(tapAdConfig), 0, 32);
        String viewConfig = ActivityViewLookup.getMediaVersion(tapAdConfig);
        AdRecord record = new AdRecord(adId, sliced, viewConfig,
                ParcelableReader.extractString(getEncodedTable(), 131, 1, 1747));
        long secondAdId = ActivityFlags.mediaIdOf(tapAdConfig);
        String truncated = ActivityLookup.truncate(IntWriter.getConfigString(tapAdConfig), 32);
        String secondViewConfig = ActivityViewLookup.getMediaVersion(tapAdConfig);
        AdRecord secondRecord = new AdRecord(secondAdId, truncated, secondViewConfig,
                AppPackageExtractor.extractString(getEncodedTable(), 132, 1, 1332));

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        RecordWrapper recordWrapper = new RecordWrapper(record);
        OkHttpClient.Builder wrappedBuilder = AdConstants.addInterceptor(clientBuilder, recordWrapper);
        RecordHolder recordHolder = new RecordHolder(secondRecord);
        clientBuilder = AdConstants.addInterceptor(wrappedBuilder, recordHolder);
        OkHttpClient client = AdIdentifiers.buildClient(clientBuilder);

        NetRequest.NetRequestBuilder requestBuilder = AdConstants.withClient(new NetRequest.NetRequestBuilder(), client);
        requestBuilder = ApkUrlInfoAccessor.setUrl(requestBuilder, AppPackageExtractor.getDefaultName());
        requestBuilder = ConnectionUtils.withUrl(requestBuilder, ConnectionUtils.extractString(getEncodedTable(), 133, 19, 3113));
        NetRequest netRequest = BannerViewHelper.toNetRequest(requestBuilder);
        NetClientRegistry registry = ApkUrlInfoAccessor.netClientRegistry();
        AdInfoConverter.register(registry, BuilderAppender.extractString(getEncodedTable(), 152, 10, 2889), netRequest);
    }

    /**
     * Runs the setup only when the guard value is below zero. Whether each of the three network
     * setups happens depends on its own guard.
     */
    public static void invokeInitAdSrcNet(Object impl, Object config) {
        if (ActionNameResolver.guardValue() < 0) {
            ((TapAdImpl) impl).initAdSrcNet((TapAdConfig) config);
        }
    }

    public static void invokeInitAdRecordNet(Object impl) {
        if (ApkUrlInfoAccessor.guardValue() < 0) {
            ((TapAdImpl) impl).initAdRecordNet();
        }
    }

    public static void invokeInitAdNet(Object impl, Object context, Object config) {
        if (PresenterBinder.guardValue() < 0) {
            ((TapAdImpl) impl).initAdNet((Context) context, (TapAdConfig) config);
        }
    }

    /**
     * Static accessor used by TrackingListener. It returns the field when the guard value is zero
     * or more, otherwise null.
     */
    public static TapAdConfig getTapAdConfig(Object impl) {
        if (ActivityFlags.guardValue() >= 0) {
            return ((TapAdImpl) impl).tapAdConfig;
        }
        return null;
    }

    @Override
    public void init(Context context, TapAdConfig tapAdConfig) {
        // Assigned first so that TrackingListener, which reads it through getTapAdConfig, can see
        // it during later requests.
        this.tapAdConfig = tapAdConfig;
        boolean debug = JsonStringReader.isDebug(tapAdConfig);
        BannerViewHelper.logResult(debug);
        // The shared context and network state are set before the three setups, which build
        // clients and registrations that use them.
        ActivityHelper.setContext(context);
        AdIdentifiers.initNet(context);

        // Setups run in the order main, source and record, each registering its own NetRequest.
        invokeInitAdNet(this, context, tapAdConfig);
        invokeInitAdSrcNet(this, tapAdConfig);
        invokeInitAdRecordNet(this);

        // The manager is initialized only after the network clients are registered, then
        // interstitial support is prepared last.
        TapAdManager manager = ClickUtils.getManager();
        ActivityLookup.initManager(manager, context, tapAdConfig);
        InterstitialHelper.prepare();
    }

}
