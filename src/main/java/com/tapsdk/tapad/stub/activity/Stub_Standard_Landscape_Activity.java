/*
 * Runs a full-screen landscape video ad built from an AdInfo, an AdRequest and a callback id read
 * from the launching intent, and finishes early when any of them, or the bridge looked up from the
 * id, is missing. onCreate then wires views, a download presenter, a reward presenter and the
 * banners, picks a video URI and plays it in a MediaPlayer drawn on a VideoSurfaceView. The
 * lifecycle callbacks pause and resume that player and send matching Pause and Resume events to
 * the reward presenter, while onDestroy unregisters the bridge and releases the player. The flags
 * mediaOpened, isMediaReady, gotoComplete and isAbortRewardUIShowed together decide whether a
 * resume restarts playback. Static Object-taking invoke and get helpers expose the private members
 * to the listener and callback classes this activity creates.
 */
package com.tapsdk.tapad.stub.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.layout.binder.ViewBinder;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.modal.action.ActionDialog;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.LandscapeBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.RightBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.UninstalledAdInfo;
import com.tapsdk.tapad.model.entities.VideoInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.io.IOException;
import java.util.List;

/**
 * The listener objects built here (volume, surface click, skip click, prepared, video size,
 * download, reward, abort dialog) each receive this activity and reach its private state only
 * through the static helpers at the bottom of the class.
 */
public class Stub_Standard_Landscape_Activity extends Activity {

    /**
     * Table that every readString call in this class slices with an offset, a count and a further
     * int; the slices used run back to back, for example 0 to 7, 7 to 11 and 11 to 15. Editing or
     * inserting values moves every later slice, so each offset that follows must change with it.
     */
    private static final short[] encodedShorts = {1876, 1859, 1879, 1875, 1859, 1877, 1874, 3233, 3229, 3243, 3238, 1596, 1593, 1580, 1593, 719, 714, 654, 728, 711, 714, 715, 705, 654, 731, 732, 706, 660, 2525, 2498, 2511, 2510, 2500, 2558, 2521, 2503, 2449, 1470, 1441, 1452, 1453, 1447, 1512, 1441, 1446, 1454, 1447, 1512, 1446, 1447, 1468, 1512, 1451, 1447, 1466, 1466, 1453, 1451, 1468, 1453, 1452, 2947, 2959, 2966, 2949, 2962, 3008, 2953, 2957, 2945, 2951, 2949, 3034, 1894, 1859, 1911, 1858, 1877, 1866, 1870, 1876, 1876, 1870, 1864, 1865, 1876, 1153, 1190, 1191, 1200, 1165, 1153, 1190, 1203, 1212, 1206, 1203, 1184, 1206, 1165, 1182, 1203, 1212, 1206, 1185, 1201, 1203, 1186, 1207, 1165, 1171, 1201, 1190, 1211, 1188, 1211, 1190, 1195, 1266, 25592, 19442, 21943, -25521, 24004, 19251, 25789, 721, 724, 705, 724, 2610, 2581, 2580, 2563, 2622, 2610, 2581, 2560, 2575, 2565, 2560, 2579, 2565, 2622, 2605, 2560, 2575, 2565, 2578, 2562, 2560, 2577, 2564, 2622, 2592, 2562, 2581, 2568, 2583, 2568, 2581, 2584, 2625, 27979, 17729, 23300, 21534, 24107, 17792, 27150, 2925, 2938, 2926, 2922, 2938, 2924, 2923, 2821, 2873, 2831, 2818, 2032, 2026, 2027, 2031, 2026, 2027, 1983, 2044, 2046, 2035, 2035, 2045, 2046, 2044, 2036, 1984, 2006, 2043, 1957, 2993, 2966, 2967, 2944, 3005, 2993, 2966, 2947, 2956, 2950, 2947, 2960, 2950, 3005, 2990, 2947, 2956, 2950, 2961, 2945, 2947, 2962, 2951, 3005, 2979, 2945, 2966, 2955, 2964, 2955, 2966, 2971, 3010, 27848, 17602, 23175, 2945, 2947, 2958, 2958, 2944, 2947, 2945, 2953, 2987, 2950, 2026, 1997, 1996, 2011, 2022, 2026, 1997, 2008, 2007, 2013, 2008, 1995, 2013, 2022, 2037, 2008, 2007, 2013, 1994, 2010, 2008, 1993, 2012, 2022, 2040, 2010, 1997, 2000, 1999, 2000, 1997, 1984, 1945, -31730, 21615, 1995, 2012, 1998, 2008, 1995, 2013, 2043, 1995, 2000, 2013, 2014, 2012, 22715, 22913};
    /**
     * Public keys for the three extras onCreate reads; code that starts this activity has to put
     * its values under these same keys or onCreate finishes at once.
     */
    public static final String EXTRA_PARAMS_AD_REQUEST = BuilderReader.readString(getEncodedShorts(), 0, 7, 1830);
    public static final String EXTRA_PARAMS_CALLBACK_ID = ParcelStringReader.readString(getEncodedShorts(), 7, 4, 3266);
    public static final String EXTRA_PARAMS_DATA = ActivityLookupHelper.readString(getEncodedShorts(), 11, 4, 1624);
    private MediaPlayer mediaPlayer;
    private VideoSurfaceView surfaceView;
    private String videoUri;

    /**
     * updateVolumeImage shows the active icon only when this is 1 and the default icon for any
     * other value.
     */
    int volumeState = 0;
    /**
     * When false, resumeMedia neither starts the player nor sends a ResumeEvent, and the player
     * image view is made visible instead of hidden.
     */
    boolean mediaOpened = true;
    /**
     * resumeMedia starts the player only while this is true, and closing the abort dialog reopens
     * media only when it is true.
     */
    boolean isMediaReady = false;
    private ImageView mediaPlayerImageView, horizontalCoverImageView, backgroundImageView;
    private ImageView volumeImageView, coverImageView;
    private TextView skipTextView, countDownTextView;
    private View skipDividerView;
    private LinearLayout rewardSkipLinearLayout;
    private RelativeLayout horizontalRewardCompleteRelativeLayout;

    private LandscapeBannerView landscapeBannerView;
    private RightBannerView rightBannerView;

    private AdCallbacks.RewardBridge rewardBridge;
    private DownloadPresenter downloadPresenter;
    private RewardPresenter rewardPresenter;
    /**
     * While true, resumeMedia returns at once, so onResume and closing the dialog do not restart
     * playback.
     */
    boolean gotoComplete = false;
    /**
     * Set only while the abort dialog is up; resumeMedia returns early during that time so
     * playback stays paused behind the dialog.
     */
    private boolean isAbortRewardUIShowed = false;

    public Stub_Standard_Landscape_Activity() {
    }

    @Override
    public void onBackPressed() {
        // Only defers to Activity; key-down events for the back key are consumed in onKeyDown
        // below.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are added before the layout is set, so the first layout pass already
        // runs with them.
        super.onCreate(savedInstanceState);

        // 1152 = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON
        ExperimentHelper.addFlags(PermissionHelper.getWindow(this), 1152);
        AdIdentifiers.setContentView(this, BuilderAppender.layoutId());

        // Every failure path below logs, calls finish and then returns, because finish does not
        // end onCreate and the later steps would dereference the missing values.
        Bundle extras = ParcelStringReader.getExtras(ViewRecycler.getIntent(this));
        if (extras == null) {
            BreakpointHelper.logMessage(BannerViewUtils.readString(getEncodedShorts(), 86, 40, 1234));
            ActivityHelper.invokeFinish(this);
            return;
        }

        final AdInfo adInfo = (AdInfo) StringAppender.getParcelable(extras, EXTRA_PARAMS_DATA);
        // One message serves both the missing AdInfo case and the missing AdRequest case.
        final String missingParamMessage = PermissionChecker.readString(getEncodedShorts(), 130, 40, 2657);

        if (adInfo == null) {
            BreakpointHelper.logMessage(missingParamMessage);
            ActivityHelper.invokeFinish(this);
            return;
        }

        final AdRequest adRequest = (AdRequest) StringAppender.getParcelable(extras, EXTRA_PARAMS_AD_REQUEST);
        if (adRequest == null) {
            BreakpointHelper.logMessage(missingParamMessage);
            ActivityHelper.invokeFinish(this);
            return;
        }
        // Integer.MIN_VALUE is the fallback for an absent id and is treated as missing below; the
        // id is logged first so a missing value still shows in the log.
        final int callbackId = IntWriter.getInt(extras, EXTRA_PARAMS_CALLBACK_ID, Integer.MIN_VALUE);
        final StringBuilder builder = new StringBuilder();

        StringAppender.append(builder, BuilderAppender.readString(getEncodedShorts(), 181, 19, 1951));
        BuilderAppender.appendInt(builder, callbackId);
        BreakpointHelper.logMessage(BuilderReader.toText(builder));
        if (callbackId == Integer.MIN_VALUE) {
            BreakpointHelper.logMessage(ParcelLongWriter.readString(getEncodedShorts(), 200, 46, 3042));
            ActivityHelper.invokeFinish(this);
            return;
        }
        // mediaOpened is set back to true here, so a new launch starts with media open whatever
        // the field held before.
        mediaOpened = true;
        // The bridge is looked up from an id derived from callbackId; a null result ends the
        // activity before anything is registered or drawn.
        rewardBridge = BreakpointHelper.createBridge(ActivityFlags.getBridgeId(callbackId));
        if (rewardBridge == null) {
            BreakpointHelper.logMessage(ParcelableReader.readString(getEncodedShorts(), 246, 49, 1977));
            ActivityHelper.invokeFinish(this);
            return;
        }
        // The bridge is registered here and unregistered in onDestroy; the status is recorded
        // together with the view URLs of this ad.
        ViewRecycler.registerBridge(rewardBridge);
        ViewRecycler.setStatus(InterstitialHelper.getStatus(), ApkUrlInfoAccessor.viewUrlsOf(adInfo));
        // Order matters: views must exist before any step touches them, the download presenter is
        // passed into the banners by renderAdLayout, and the reward presenter supplies the
        // countdown texts that renderAdLayout shows, so both presenters are built first.
        invokeInitView(this);
        invokeInitDownloadPresenter(this, adInfo);
        // reward delay in milliseconds: video duration plus one second
        invokeInitRewardPresenter(this, CauseCodeReader.getDuration((VideoInfo) ParcelLongWriter.getListItem(AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo)), 0)) * 1000 + 1000, adRequest, adInfo);
        invokeInitVolume(this);
        invokeRenderAdLayout(this, adInfo);

        // Only statuses 2 and 3 for the uninstalled package send a DownloadEvent to the download
        // presenter; any other status, or no uninstalled info, sends nothing.
        final UninstalledAdInfo uninstalledAdInfo = AppPackageExtractor.getUninstalled();
        if (uninstalledAdInfo != null) {
            switch (CauseCodeReader.getStatus(AdEventList.getStatus(ActivityHelper.getPackage(uninstalledAdInfo)))) {
                case 2:
                case 3:
                    PresenterBinder.sendEvent(getDownloadPresenter(this), new DownloadPresenter.DownloadEvent(ActivityHelper.getPackage(uninstalledAdInfo)));
                    break;
            }
        }

        // The surface layout task runs 200 ms after being posted on the surface view; it still
        // gets posted when renderAdLayout finished the activity for lack of a video URI.
        AdIdentifiers.postDelayed(getSurfaceView(this), new StandardLandscapeSurfaceLayoutTask(this), 200L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down events report as handled; every other key returns false without calling
        // Activity.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The bridge is unregistered before the player is released and before super.onDestroy; it
        // can be null only if onCreate left before creating it.
        final AdCallbacks.RewardBridge rewardBridge = getRewardBridge(this);
        if (rewardBridge != null) {
            PermissionChecker.unregisterBridge(rewardBridge);
        }
        invokeReleaseMediaPlayer(this);

        super.onDestroy();

    }

    private void initView() {
        // Each field is looked up by id from the content view set in onCreate, so initView has to
        // run after setContentView.
        countDownTextView = (TextView) ExperimentHelper.findViewById(this, BreakpointHelper.getCountDownId());
        skipTextView = (TextView) ExperimentHelper.findViewById(this, ActivityFlags.getSkipTextId());

        surfaceView = (VideoSurfaceView) ExperimentHelper.findViewById(this, ApkUrlInfoAccessor.getSurfaceViewId());
        // The surface starts invisible; nothing in this class makes it visible again.
        ActivityHelper.setVisibility(surfaceView, View.INVISIBLE);

        coverImageView = (ImageView) ExperimentHelper.findViewById(this, ActionNameResolver.getCoverImageId());
        mediaPlayerImageView = (ImageView) ExperimentHelper.findViewById(this, BundleWriter.getMediaPlayerImageId());
        horizontalCoverImageView = (ImageView) ExperimentHelper.findViewById(this, ViewVisibilityHelper.getHorizontalCoverImageId());

        rewardSkipLinearLayout = (LinearLayout) ExperimentHelper.findViewById(this, JsonStringReader.getRewardSkipId());
        skipDividerView = ExperimentHelper.findViewById(this, ActivityViewLookup.getSkipDividerId());
        volumeImageView = (ImageView) ExperimentHelper.findViewById(this, BreakpointHelper.getVolumeImageId());

        horizontalRewardCompleteRelativeLayout = (RelativeLayout) ExperimentHelper.findViewById(this, ViewVisibilityHelper.getRewardCompleteId());


        landscapeBannerView = (LandscapeBannerView) ExperimentHelper.findViewById(this, AdInfoAccessor.getLandscapeBannerId());
        rightBannerView = (RightBannerView) ExperimentHelper.findViewById(this, ActionNameResolver.getRightBannerId());
        // The content child of the landscape banner is scaled to 95 percent.
        PermissionHelper.setScale(ActivityLookup.findViewById(landscapeBannerView, ParcelLongWriter.getBannerContentId()), 0.95f);


        backgroundImageView = (ImageView) ExperimentHelper.findViewById(this, ViewBinder.getBackgroundImageId());
    }

    private void initVolume() {
        // Volume taps go to a listener holding this activity; updateVolumeImage redraws the icon
        // from volumeState.
        ActivityHelper.setOnVolumeListener(getVolumeImageView(this), new StandardLandscapeVolumeListener(this));
    }


    private void updateVolumeImage() {
        final ImageView volumeImageView = getVolumeImageView(this);
        ActivityViewLookup.setImageResource(volumeImageView, getVolumeState(this) == 1 ? ActivityFlags.getActiveVolumeIcon() : IntWriter.getDefaultVolumeIcon());
    }

    /**
     * A new MediaPlayer is created on each call. If any step throws IOException, it goes to handle
     * and the remaining steps are skipped, which leaves the surface callback or the listeners
     * below unset.
     */
    private void configurationMediaPlayer(final AdInfo adInfo) {
        try {
            mediaPlayer = new MediaPlayer();

            StringBuilder stringBuilder = new StringBuilder();
            StringAppender.append(stringBuilder, AdConstants.readString(getEncodedShorts(), 15, 13, 686));
            StringAppender.append(stringBuilder, getVideoUri(this));
            BreakpointHelper.logMessage(BuilderReader.toText(stringBuilder));

            AdIdentifiers.prepare(getMediaPlayer(this));

            AdInfoConverter.setDataSource(getMediaPlayer(this), this, ParcelableReader.getDataSource(getVideoUri(this)));
            ActivityFlags.setSurfaceCallback(JsonStringReader.getHolder(getSurfaceView(this)), new SurfaceCallback(this));
            // Preparation is asynchronous; the prepared listener holding the AdInfo is registered
            // just after this call.
            AdInfoConverter.prepareAsync(getMediaPlayer(this));
            ActivityLookupHelper.setOnPreparedListener(getMediaPlayer(this), new StandardLandscapeActivityPreparedListener(this, adInfo));
            ExperimentHelper.setOnVideoSizeChangedListener(getMediaPlayer(this), new VideoSizeListener(this));
            AdConstants.setOnClickListener(getSurfaceView(this), new StandardLandscapeSurfaceClickListener(this));
        } catch (IOException e) {
            ActionNameResolver.handle(e);
        }
    }

    private void initRewardPresenter(int delay, final AdRequest adRequest, final AdInfo adInfo) {
        // The config passed in comes from the manager returned by ClickUtils.getManager, and delay
        // is the millisecond value worked out in onCreate.
        rewardPresenter = new RewardPresenter(this, new StandardLandscapeRewardListener(this, adRequest), delay, adRequest, adInfo, ActivityFlags.getConfig(ClickUtils.getManager()));
    }

    private void initDownloadPresenter(final AdInfo adInfo) {
        downloadPresenter = new DownloadPresenter(this, new StandardLandscapeDownloadCallback(this, adInfo));
    }

    private void renderBanner(AdInfo adInfo) {
        //landscapeBanner
        final LandscapeBannerView landscapeBannerView = getLandscapeBannerView(this);
        BuilderReader.setVisibility(landscapeBannerView, View.VISIBLE);
        // The download presenter is passed in, so initDownloadPresenter must have run before this.
        ViewBinder.bindLandscapeBanner(getLandscapeBannerView(this), this, adInfo, getDownloadPresenter(this), null);

        Resources resources = AdInfoAccessor.getResources(this);
        DisplayMetrics displayMetrics = PermissionChecker.getDisplayMetrics(resources);
        float density = CauseCodeReader.getDensity(displayMetrics);
        // 12dp corner radius, rounded to whole pixels
        int radius = (int) (density * 12 + 0.5f);
        // With density 2.625, 31.5 + 0.5 truncates to 32 px; with density 2.0, 24.5 truncates to
        // 24 px.
        RoundedOutlineProvider roundedOutlineProvider = new RoundedOutlineProvider(this, radius);
        ActivityFlags.setOutlineProvider(getLandscapeBannerView(this), roundedOutlineProvider);
        // The outline provider only sets the shape; clipping to it is what rounds the drawn
        // corners.
        ActivityHelper.setClipToOutline(getLandscapeBannerView(this), true);

        //rightBanner
        BannerViewHelper.bindRightBanner(getRightBannerView(this), this, adInfo, getDownloadPresenter(this));
    }

    private void renderAdLayout(final AdInfo adInfo) {
        invokeRenderBanner(this, adInfo);
        // The reward-complete layout starts hidden on every render.
        final RelativeLayout horizontalRewardCompleteLayout = getHorizontalRewardCompleteLayout(this);
        BuilderReader.setVisibility(horizontalRewardCompleteLayout, View.GONE);
        // Fallback chain for the video: a default path first, replaced by the ad's own video URL
        // when that is non-empty, otherwise by the URL of the first VideoInfo in the material when
        // that list has items.
        videoUri = AppPackageExtractor.getVideoPath();
        String adVideoUrl = ActivityViewLookup.getVideoUrl(adInfo);
        if (adVideoUrl != null && PresenterBinder.getLength(adVideoUrl) > 0) {
            videoUri = ActivityViewLookup.getVideoUrl(adInfo);
        } else {
            List videoInfoList = AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo));
            if (videoInfoList != null && BannerViewUtils.sizeOf(videoInfoList) > 0) {
                videoUri = ParcelableReader.getVideoUrl((VideoInfo) ParcelLongWriter.getListItem(AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo)), 0));
                StringBuilder stringBuilder = new StringBuilder();
                StringAppender.append(stringBuilder, ActivityHelper.readString(getEncodedShorts(), 28, 9, 2475));
                StringAppender.append(stringBuilder, getVideoUri(this));
                BreakpointHelper.logMessage(BuilderReader.toText(stringBuilder));
            }
        }


        // An empty URI shows a toast and finishes; returning here skips the player, countdown,
        // skip listener and background, but onCreate still runs its remaining steps after this
        // method.
        if (PresenterBinder.getLength(getVideoUri(this)) == 0) {
            BuilderAppender.showToast(ClickUtils.readString(getEncodedShorts(), 37, 24, 1480));
            ActivityHelper.invokeFinish(this);
            return;
        }


        // The cover of the first VideoInfo is loaded into both the horizontal cover view and the
        // cover view, and only when the list, its cover image and that image's string are all
        // non-null.
        List coverVideoInfoList = AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo));
        if (coverVideoInfoList != null && BannerViewUtils.sizeOf(coverVideoInfoList) > 0) {
            ImageInfo videoInfo = ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.getListItem(AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo)), 0));
            if (videoInfo != null) {
                String toStringOf = PermissionChecker.toStringOf(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.getListItem(AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo)), 0)));
                if (toStringOf != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringAppender.append(stringBuilder, ActivityLookupHelper.readString(getEncodedShorts(), 61, 12, 3040));
                    StringAppender.append(stringBuilder, PermissionChecker.toStringOf(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.getListItem(AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo)), 0))));
                    BreakpointHelper.logMessage(BuilderReader.toText(stringBuilder));
                    intoImageView(loadUrl(getRequestManager(this), PermissionChecker.toStringOf(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.getListItem(AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo)), 0)))), getHorizontalCoverImageView(this));
                    intoImageView(loadUrl(getRequestManager(this), PermissionChecker.toStringOf(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.getListItem(AdInfoAccessor.getVideoInfoList(IntWriter.getMaterial(adInfo)), 0)))), getCoverImageView(this));


                    // fade the cover in over 500 ms
                    JsonStringReader.setAlpha(getCoverImageView(this), 0.0f);
                    // The alpha reaches 1 after 500 ms; the end listener only calls its super
                    // method.
                    ViewRecycler.setListener(AdInfoAccessor.setDuration(ExperimentConstants.alpha(AppInfoHelper.animate(getCoverImageView(this)), 1f), 500L), new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                        }
                    });
                }

            }


        }


        // The player is configured only after videoUri is final, because configurationMediaPlayer
        // reads it through getVideoUri.
        invokeConfigurationMediaPlayer(this, adInfo);
        invokeUpdateCountDownTime(this);
        ActivityViewLookup.setOnClickListener(getRewardSkipLinearLayout(this), new StandardLandscapeSkipClickListener(this, adInfo));
        // The background URL comes from shared settings, not from the ad; a null or empty value
        // returns with the background view left as it is.
        String backgroundImageUrl = ApkUrlInfoAccessor.getBackgroundImageUrl(ActivityFlags.getSettings());
        if (backgroundImageUrl == null || PresenterBinder.getLength(backgroundImageUrl) <= 0) {
            return;
        }
        intoImageView(loadUrl(getRequestManager(this), backgroundImageUrl), getBackgroundImageView(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed before the banners are bound again; each banner is skipped when
        // its field is null.
        invokeResumeMedia(this);

        RightBannerView rightBannerView = getRightBannerView(this);
        if (rightBannerView != null) {
            IntWriter.bindRightBanner(rightBannerView);
        }
        LandscapeBannerView landscapeBannerView = getLandscapeBannerView(this);
        if (landscapeBannerView != null) {
            BannerViewUtils.bindLandscape(landscapeBannerView);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing sends a PauseEvent to the reward presenter even when no player exists yet.
        invokePauseMedia(this);
    }

    private void resumeMedia() {
        // Either flag being set stops the whole resume, including the ResumeEvent, so the reward
        // presenter stays paused too.
        if (isGotoComplete(this)) {
            return;
        }

        if (isAbortRewardUIShowed(this)) {
            return;
        }


        // Playback restarts only if the player is ready, opened, created and not already playing,
        // so a second resume does not call start again.
        if (isMediaReady(this) && isMediaOpened(this) && getMediaPlayer(this) != null) {
            if (!AdTextHelper.isPlaying(getMediaPlayer(this))) {
                ActivityViewLookup.startPlayer(getMediaPlayer(this));
            }
        }

        // The player image view is the inverse of mediaOpened: hidden while open, visible
        // otherwise.
        ViewVisibilityHelper.setVisibility(getMediaPlayerImageView(this), isMediaOpened(this) ? View.GONE : View.VISIBLE);
        if (isMediaOpened(this)) {
            AdConstants.dispatchEvent(getRewardPresenter(this), new RewardPresenter.ResumeEvent());
        }
    }

    private void pauseMedia() {
        // pause is called only on a playing player, so calling this twice or before preparation is
        // harmless for the player.
        if (getMediaPlayer(this) != null && AdTextHelper.isPlaying(getMediaPlayer(this))) {

            BundleWriter.pause(getMediaPlayer(this));
        }
        ViewVisibilityHelper.setVisibility(getMediaPlayerImageView(this), isMediaOpened(this) ? View.GONE : View.VISIBLE);
        AdConstants.dispatchEvent(getRewardPresenter(this), new RewardPresenter.PauseEvent());
    }

    /**
     * Setting the field to null makes the null checks in pause, resume and the volume methods skip
     * a released player.
     */
    private void releaseMediaPlayer() {
        final MediaPlayer player = getMediaPlayer(this);
        if (player != null) {
            AppInfoHelper.release(player);
            mediaPlayer = null;
        }
    }

    private void openVolume() {
        if (getMediaPlayer(this) != null) {
            // MediaPlayer volumes scale from 0.0 to 1.0, so both channels play at 0.09 of full
            // level.
            final float volume = (float) 0.09;
            ExperimentConstants.setVolume(getMediaPlayer(this), volume, volume);
        }
    }

    private void closeVolume() {
        if (getMediaPlayer(this) != null) {
            ExperimentConstants.setVolume(getMediaPlayer(this), 0f, 0f);
        }
    }

    private void updateCountDownTime() {


        // The first text of the pair from the reward presenter is the countdown and the second is
        // the skip text; each view is shown only for a non-null, non-empty text.
        final String countDownText = (String) ContextHelper.getFirst(ContextHelper.getCountDownTexts(getRewardPresenter(this)));
        if (countDownText != null && PresenterBinder.getLength(countDownText) > 0) {
            ViewBinder.setVisibility(getCountDownTextView(this), View.VISIBLE);
            IntWriter.setText(getCountDownTextView(this), countDownText);
        } else {
            ViewBinder.setVisibility(getCountDownTextView(this), View.GONE);
        }


        String skipText = (String) AnimationStarter.getSecond(ContextHelper.getCountDownTexts(getRewardPresenter(this)));
        if (skipText != null && PresenterBinder.getLength(skipText) > 0) {
            ViewBinder.setVisibility(getSkipTextView(this), View.VISIBLE);
            IntWriter.setText(getSkipTextView(this), skipText);
        } else {
            ViewBinder.setVisibility(getSkipTextView(this), View.GONE);
        }


        // the divider only shows when both texts are present
        if (countDownText != null && PresenterBinder.getLength(countDownText) != 0
                && skipText != null && PresenterBinder.getLength(skipText) != 0) {
            DownloadCheckHelper.setVisibility(getSkipDividerView(this), View.VISIBLE);
        } else {
            DownloadCheckHelper.setVisibility(getSkipDividerView(this), View.GONE);
        }


    }


    private void showAbortRewardDialog() {
        // The flag is set before pausing so any resume that comes in meanwhile returns early.
        isAbortRewardUIShowed = true;
        invokePauseMedia(this);
        final ActionDialog abortDialog = ActivityLookupHelper.createAbortDialog(ContextHelper.getDialogData(getRewardPresenter(this)), new AbortDialogCallback(this));
        try {
            // Any exception from showing the dialog is dropped, and the flag stays true, so
            // resumeMedia keeps returning early until the dismiss callback clears it.
            ViewRecycler.showDialog(abortDialog, ParcelStringReader.getFragmentManager(this), ApkUrlInfoAccessor.readString(getEncodedShorts(), 73, 13, 1831));
        } catch (Exception e) {
        }
    }

    private void onAbortRewardDialogDismiss() {
        // The flag has to be cleared before resumeMedia runs, or that call would return early.
        isAbortRewardUIShowed = false;

        if (isMediaReady(this)) {
            // media is reopened only when the player is ready; otherwise resumeMedia keeps the
            // player image shown if mediaOpened is false.
            mediaOpened = true;
        }
        invokeResumeMedia(this);
    }


    /**
     * Each static helper below casts its Object arguments and forwards to a private member or a
     * field; passing an object of another type throws ClassCastException.
     */
    public static void invokeShowAbortRewardDialog(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).showAbortRewardDialog();
    }

    public static void invokeConfigurationMediaPlayer(final Object o, final Object o2) {
        ((Stub_Standard_Landscape_Activity) o).configurationMediaPlayer((AdInfo) o2);
    }

    public static TextView getCountDownTextView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).countDownTextView;
    }

    public static TextView getSkipTextView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).skipTextView;
    }

    public static LinearLayout getRewardSkipLinearLayout(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).rewardSkipLinearLayout;
    }

    /**
     * Glide load with the URL string; nothing is fetched until into is called on the returned
     * builder.
     */
    public static RequestBuilder loadUrl(final Object o, final Object o2) {
        return ((RequestManager) o).load((String) o2);
    }

    public static void invokeOnAbortRewardDialogDismiss(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).onAbortRewardDialogDismiss();
    }

    public static void invokePauseMedia(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).pauseMedia();
    }

    public static void invokeCloseVolume(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).closeVolume();
    }

    public static void invokeInitDownloadPresenter(final Object o, final Object o2) {
        ((Stub_Standard_Landscape_Activity) o).initDownloadPresenter((AdInfo) o2);
    }

    public static RequestManager getRequestManager(final Object o) {
        // Glide binds requests made through this manager to the activity's lifecycle.
        return Glide.with((Activity) o);
    }

    public static DownloadPresenter getDownloadPresenter(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).downloadPresenter;
    }

    public static ImageView getBackgroundImageView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).backgroundImageView;
    }

    public static RewardPresenter getRewardPresenter(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).rewardPresenter;
    }

    public static void invokeInitView(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).initView();
    }

    public static void invokeUpdateVolumeImage(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).updateVolumeImage();
    }

    public static AdCallbacks.RewardBridge getRewardBridge(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).rewardBridge;
    }

    public static void invokeResumeMedia(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).resumeMedia();
    }


    public static ImageView getCoverImageView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).coverImageView;
    }


    /**
     * Holds the URI chosen in renderAdLayout; it is null until that method sets it.
     */
    public static String getVideoUri(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).videoUri;
    }

    public static void invokeReleaseMediaPlayer(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).releaseMediaPlayer();
    }

    public static VideoSurfaceView getSurfaceView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).surfaceView;
    }

    /**
     * Read by resumeMedia and onAbortRewardDialogDismiss to decide whether playback may restart.
     */
    public static boolean isMediaReady(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).isMediaReady;
    }

    /**
     * delay is in milliseconds, as computed in onCreate.
     */
    public static void invokeInitRewardPresenter(final Object o, final int delay, final Object o2, final Object o3) {
        ((Stub_Standard_Landscape_Activity) o).initRewardPresenter(delay, (AdRequest) o2, (AdInfo) o3);
    }

    public static ImageView getVolumeImageView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).volumeImageView;
    }

    public static void invokeOpenVolume(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).openVolume();
    }

    public static void invokeRenderAdLayout(final Object o, final Object o2) {
        ((Stub_Standard_Landscape_Activity) o).renderAdLayout((AdInfo) o2);
    }

    public static LandscapeBannerView getLandscapeBannerView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).landscapeBannerView;
    }

    /**
     * Read by resumeMedia to keep playback paused while the abort dialog is up.
     */
    public static boolean isAbortRewardUIShowed(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).isAbortRewardUIShowed;
    }

    public static ImageView getHorizontalCoverImageView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).horizontalCoverImageView;
    }

    public static RightBannerView getRightBannerView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).rightBannerView;
    }

    public static void invokeInitVolume(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).initVolume();
    }

    public static RelativeLayout getHorizontalRewardCompleteLayout(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).horizontalRewardCompleteRelativeLayout;
    }

    public static short[] getEncodedShorts() {
        // Returns the array itself, not a copy, so a caller that writes to it changes what every
        // later readString call reads.
        return Stub_Standard_Landscape_Activity.encodedShorts;
    }

    public static View getSkipDividerView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).skipDividerView;
    }

    public static void invokeUpdateCountDownTime(final Object o) {
        ((Stub_Standard_Landscape_Activity) o).updateCountDownTime();
    }

    public static boolean isMediaOpened(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).mediaOpened;
    }

    public static MediaPlayer getMediaPlayer(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).mediaPlayer;
    }

    public static ViewTarget intoImageView(final Object o, final Object o2) {
        // Starts the Glide request into the given view and returns its target.
        return ((RequestBuilder) o).into((ImageView) o2);
    }

    public static ImageView getMediaPlayerImageView(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).mediaPlayerImageView;
    }

    /**
     * Only the value 1 selects the active volume icon.
     */
    public static int getVolumeState(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).volumeState;
    }

    /**
     * Read by resumeMedia; true stops any restart of playback.
     */
    public static boolean isGotoComplete(final Object o) {
        return ((Stub_Standard_Landscape_Activity) o).gotoComplete;
    }

    /**
     * Needs initView and initDownloadPresenter to have run, since renderBanner uses the banner
     * views and the download presenter.
     */
    public static void invokeRenderBanner(final Object o, final Object o2) {
        ((Stub_Standard_Landscape_Activity) o).renderBanner((AdInfo) o2);
    }
}
