/*
 * Runs a portrait interstitial ad screen. onCreate validates the intent extras and looks up the
 * reward bridge, then builds the views, a DownloadPresenter and an InterstitialPresenter, renders
 * the layout and starts the player. Playback state lives in four package-visible fields,
 * volumeState, mediaOpened, isMediaReady and gotoComplete, and static accessors at the end of the
 * class expose the activity's private members to its helper classes. pauseMedia and resumeMedia
 * both sync the player image with mediaOpened and post a pause or resume event to the interstitial
 * presenter, and resumeMedia does nothing once gotoComplete is set. The player is released in
 * onDestroy and through releaseMediaPlayerOn, and nulling the field makes a repeated release skip
 * the player.
 */
package com.tapsdk.tapad.stub.activity;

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
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.link.display.TextVisibilityHelper;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.UninstalledAdInfo;
import com.tapsdk.tapad.model.entities.VideoInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.io.IOException;
import java.util.List;

/**
 * Portrait interstitial ad screen, the twin of {@link Stub_Interstitial_Landscape_Activity}. It
 * reads the ad info, the request and a bridge id from the intent extras and finishes early if any
 * is missing. It then plays the ad video on a surface with a countdown, skip and volume controls,
 * and shows the portrait and bottom banners.
 */
public class Stub_Interstitial_Portrait_Activity extends Activity {

    // The extra keys are the landscape twin's.
    public static final String EXTRA_PARAMS_AD_REQUEST = Stub_Interstitial_Landscape_Activity.EXTRA_PARAMS_AD_REQUEST;
    public static final String EXTRA_PARAMS_CALLBACK_ID = Stub_Interstitial_Landscape_Activity.EXTRA_PARAMS_CALLBACK_ID;
    public static final String EXTRA_PARAMS_DATA = Stub_Interstitial_Landscape_Activity.EXTRA_PARAMS_DATA;
    private ImageView backgroundImageView;
    private BottomBannerView bottomBannerView;
    private TextView countDownTextView;
    private ImageView coverImageView;
    private DownloadPresenter downloadPresenter;
    private InterstitialPresenter interstitialPresenter;
    /**
     * Null before configurationMediaPlayer and after releaseMediaPlayer; each private method that
     * calls into it checks for null first, except configurationMediaPlayer, which creates it.
     */
    private MediaPlayer mediaPlayer;
    private ImageView mediaPlayerImageView;
    private PortraitBannerView portraitBannerView;
    private AdCallbacks.RewardBridge rewardBridge;
    private LinearLayout rewardSkipLinearLayout;
    private View skipDividerView;
    private TextView skipTextView;
    private VideoSurfaceView surfaceView;
    private ImageView verticalCoverImageView;
    private RelativeLayout verticalRewardCompleteRelativeLayout;
    /**
     * Set in renderAdLayout, starting from the default URI and then overridden by the ad's URL or
     * the first video's URL, and read by configurationMediaPlayer to build the data source.
     */
    private String videoUri;
    private ImageView volumeImageView;
    /**
     * Volume state: 1 means muted; every other value is treated as unmuted.
     */
    int volumeState = 0;
    /**
     * Media opened: starts true, so the player image is hidden and playback may resume once the
     * player is ready.
     */
    boolean mediaOpened = true;
    /**
     * Set once the player is prepared.
     */
    boolean isMediaReady = false;
    /**
     * Set by the skip click; nothing resumes afterwards.
     */
    boolean gotoComplete = false;

    private void closeVolume() {
        // Setting both channels to 0.0F mutes the player without pausing it, so playback position
        // keeps advancing.
        if (mediaPlayer != null) {
            ExperimentConstants.setVolume(mediaPlayer, 0.0F, 0.0F);
        }
    }

    private void configurationMediaPlayer(AdInfo info) {
        // If any step throws IOException, the steps after it are skipped and the exception is only
        // printed; the activity stays open with whatever was attached so far.
        try {
            mediaPlayer = new MediaPlayer();
            AdIdentifiers.initPlayer(mediaPlayer);
            AdInfoConverter.setDataSource(mediaPlayer, this, ParcelableReader.parseUri(videoUri));
            ActivityFlags.addSurfaceCallback(JsonStringReader.getHolder(surfaceView), new VideoSurfaceCallback(this));
            AdInfoConverter.prepareAsync(mediaPlayer);
            ActivityLookupHelper.setOnPreparedListener(mediaPlayer, new PortraitActivityPlaybackHandler(this, info));
            ExperimentHelper.setPlaybackListener(mediaPlayer, new InterstitialVideoSizeListener(this));
            AdConstants.setOnClickListener(surfaceView, new InterstitialClickListener(this));
        } catch (IOException e) {
            ActionNameResolver.printStackTrace(e);
        }
    }

    /**
     * The surface view starts INVISIBLE (4) and is shown once the player is prepared.
     */
    private void initView() {
        portraitBannerView = (PortraitBannerView) ExperimentHelper.findViewById(this, ConnectionUtils.portraitBannerId());
        volumeImageView = (ImageView) ExperimentHelper.findViewById(this, BreakpointHelper.volumeImageId());
        coverImageView = (ImageView) ExperimentHelper.findViewById(this, ActionNameResolver.coverImageId());
        surfaceView = (VideoSurfaceView) ExperimentHelper.findViewById(this, ApkUrlInfoAccessor.surfaceViewId());
        ActivityHelper.setVisibility(surfaceView, View.INVISIBLE);
        verticalRewardCompleteRelativeLayout = (RelativeLayout) ExperimentHelper.findViewById(this,
                StringAppender.verticalRewardCompleteId());
        verticalCoverImageView = (ImageView) ExperimentHelper.findViewById(this, ViewRecycler.verticalCoverImageId());
        bottomBannerView = (BottomBannerView) ExperimentHelper.findViewById(this, AnimationStarter.bottomBannerId());
        mediaPlayerImageView = (ImageView) ExperimentHelper.findViewById(this, BundleWriter.mediaPlayerImageId());
        rewardSkipLinearLayout = (LinearLayout) ExperimentHelper.findViewById(this, JsonStringReader.rewardSkipLayoutId());
        countDownTextView = (TextView) ExperimentHelper.findViewById(this, BreakpointHelper.countDownTextId());
        skipDividerView = ExperimentHelper.findViewById(this, ActivityViewLookup.skipDividerId());
        skipTextView = (TextView) ExperimentHelper.findViewById(this, ActivityFlags.skipTextId());
        backgroundImageView = (ImageView) ExperimentHelper.findViewById(this, TextVisibilityHelper.backgroundImageId());
    }

    private void openVolume() {
        if (mediaPlayer != null) {
            // 0.09F on both channels is the unmuted level used here, well below full volume at
            // 1.0F.
            ExperimentConstants.setVolume(mediaPlayer, 0.09F, 0.09F);
        }
    }

    /**
     * The player image is GONE (8) while media is opened and VISIBLE (0) otherwise.
     */
    private void pauseMedia() {
        if (mediaPlayer != null && AdTextHelper.isPlaying(mediaPlayer)) {
            BundleWriter.pause(mediaPlayer);
        }
        ActivityHelper.setVisibility(mediaPlayerImageView, mediaOpened ? View.GONE : View.VISIBLE);
        // The pause event is posted even when there was no player or it was not playing, so the
        // presenter is paused in every case.
        ContextHelper.postEvent(interstitialPresenter, new RewardPresenter.PauseEvent());
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            AppInfoHelper.release(mediaPlayer);
            // Nulling the field after release makes later calls, including a second release from
            // onDestroy, skip the player.
            mediaPlayer = null;
        }
    }

    private void renderAdLayout(AdInfo info) {
        // The banners are bound before the video URL is checked, so they are rendered even when
        // the activity then finishes for lack of a URL.
        renderBanner(info);
        ActivityHelper.setVisibility(verticalRewardCompleteRelativeLayout, View.GONE);
        // Precedence is a non-empty ad URL first, then the first VideoInfo's URL, else this
        // default: if getVideoUrl returns an empty string and the list holds one VideoInfo, that
        // entry's URL is used.
        videoUri = AppPackageExtractor.defaultVideoUri();
        String url = ActivityViewLookup.getVideoUrl(info);
        List videoInfoList = AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info));
        // Only the first entry of the video list is used; a null or empty list leaves videoInfo
        // null, which also means no cover image below.
        VideoInfo videoInfo = videoInfoList != null && BannerViewUtils.size(videoInfoList) > 0
                ? (VideoInfo) ParcelLongWriter.get(videoInfoList, 0) : null;
        if (url != null && PresenterBinder.length(url) > 0) {
            videoUri = url;
        } else if (videoInfo != null) {
            videoUri = ParcelableReader.getUrl(videoInfo);
        }
        // If none of the three sources gives a non-empty URI, the activity finishes before the
        // player or the skip listener is set up.
        if (PresenterBinder.length(videoUri) == 0) {
            ActivityHelper.finish(this);
            return;
        }
        // The first VideoInfo's cover image goes into both cover views and fades in over 500 ms.
        ImageInfo coverImage = videoInfo != null ? ActivityLookup.getCoverImage(videoInfo) : null;
        String coverUrl = coverImage != null ? PermissionChecker.getImageUrl(coverImage) : null;
        if (coverUrl != null) {
            Glide.with(this).load(coverUrl).into(verticalCoverImageView);
            Glide.with(this).load(coverUrl).into(coverImageView);
            JsonStringReader.setAlpha(coverImageView, 0.0F);
            AdInfoAccessor.setDuration(ExperimentConstants.alpha(AppInfoHelper.animate(coverImageView), 1.0F), 500L);
        }
        // Runs after the cover has started loading; updateCountDownTime right after relies on
        // interstitialPresenter, which onCreate built before calling here.
        configurationMediaPlayer(info);
        updateCountDownTime();
        // The skip control gets its listener only once a URL was found; an early finish leaves it
        // without one.
        ActivityViewLookup.setOnClickListener(rewardSkipLinearLayout, new InterstitialPortraitActivityClickListener(this));
        // The background is the ad config's portrait default image, loaded only for a non-empty URL.
        String backgroundUrl = InterstitialHelper.getBackgroundImageUrl(ActivityFlags.getAdConfig());
        // A null or empty background URL leaves the background view as the layout defines it.
        if (backgroundUrl != null && PresenterBinder.length(backgroundUrl) > 0) {
            Glide.with(this).load(backgroundUrl).into(backgroundImageView);
        }
    }

    /**
     * Shows the portrait banner with rounded 12 dp corners and renders it and the bottom banner
     * with the download presenter.
     */
    private void renderBanner(AdInfo info) {
        ActivityHelper.setVisibility(portraitBannerView, View.VISIBLE);
        InterstitialHelper.bindPortraitBanner(portraitBannerView, this, info, downloadPresenter, null);
        Resources resources = AdInfoAccessor.getResources(this);
        DisplayMetrics metrics = PermissionChecker.getDisplayMetrics(resources);
        // Converts 12 dp to pixels, rounding to nearest: density 3.0 gives (int)(36.0 + 0.5) = 36
        // px, and density 1.5 gives (int)(18.0 + 0.5) = 18 px.
        int radius = (int) (CauseCodeReader.getDensity(metrics) * 12.0F + 0.5F);
        ActivityFlags.setOutlineProvider(portraitBannerView, new InterstitialOutlineProvider(this, radius));
        // The outline only cuts the banner's drawing to rounded corners once clipping to it is
        // enabled.
        ActivityHelper.setClipToOutline(portraitBannerView, true);
        AppPackageExtractor.bindBottomBanner(bottomBannerView, this, info, downloadPresenter);
    }

    /**
     * Nothing resumes once skipped. Playback restarts only when the player is ready, opened and
     * not already playing; a ResumeEvent is posted only while media is opened.
     */
    private void resumeMedia() {
        if (gotoComplete) {
            return;
        }
        // isMediaReady stops start from running before preparation completes, and a false
        // mediaOpened keeps a paused player paused.
        if (isMediaReady && mediaOpened && mediaPlayer != null && !AdTextHelper.isPlaying(mediaPlayer)) {
            ActivityViewLookup.start(mediaPlayer);
        }
        // The image is synced even when playback does not start, so it always matches mediaOpened
        // after this call.
        ActivityHelper.setVisibility(mediaPlayerImageView, mediaOpened ? View.GONE : View.VISIBLE);
        if (mediaOpened) {
            ContextHelper.postEvent(interstitialPresenter, new RewardPresenter.ResumeEvent());
        }
    }

    /**
     * Each text is shown only when it is non-empty; the divider only when both are.
     */
    private void updateCountDownTime() {
        // Both texts come from the presenter's current progress and are read on every call, so the
        // views follow the presenter rather than any value stored here.
        String countDownText = (String) ContextHelper.getCountDownText(AdIdentifiers.getProgress(interstitialPresenter));
        String skipText = (String) AnimationStarter.getSkipText(AdIdentifiers.getProgress(interstitialPresenter));
        boolean hasCountDown = countDownText != null && PresenterBinder.length(countDownText) > 0;
        boolean hasSkip = skipText != null && PresenterBinder.length(skipText) > 0;
        ActivityHelper.setVisibility(countDownTextView, hasCountDown ? View.VISIBLE : View.GONE);
        if (hasCountDown) {
            IntWriter.setText(countDownTextView, countDownText);
        }
        ActivityHelper.setVisibility(skipTextView, hasSkip ? View.VISIBLE : View.GONE);
        if (hasSkip) {
            IntWriter.setText(skipTextView, skipText);
        }
        // With a countdown text and no skip text, the countdown shows while the skip text and
        // divider are GONE.
        ActivityHelper.setVisibility(skipDividerView, hasCountDown && hasSkip ? View.VISIBLE : View.GONE);
    }

    /**
     * State 1 shows the muted icon; any other value shows the normal icon.
     */
    private void updateVolumeImage() {
        ActivityViewLookup.setImageResource(volumeImageView,
                volumeState == 1 ? ActivityFlags.volumeIconActive() : IntWriter.volumeIconDefault());
    }

    // Static accessors used by the listener classes of this activity.

    /**
     * Refreshes the volume icon after a volume click.
     */
    public static void updateVolumeImageOn(Stub_Interstitial_Portrait_Activity activity) {
        activity.updateVolumeImage();
    }

    /**
     * Mutes the player after a volume click.
     */
    public static void closeVolumeOn(Stub_Interstitial_Portrait_Activity activity) {
        activity.closeVolume();
    }

    /**
     * Restores the volume, after a volume click and once the player is prepared.
     */
    public static void openVolumeOn(Stub_Interstitial_Portrait_Activity activity) {
        activity.openVolume();
    }

    public static void invokeOpenVolume(Stub_Interstitial_Portrait_Activity activity) {
        // Same as openVolumeOn; both call the private openVolume.
        activity.openVolume();
    }

    public static int getVolumeState(Stub_Interstitial_Portrait_Activity activity) {
        return activity.volumeState;
    }

    public static boolean isMediaOpened(Stub_Interstitial_Portrait_Activity activity) {
        return activity.mediaOpened;
    }

    /**
     * Resumes playback: on a surface tap and, once the player is prepared, to start it.
     */
    public static void resumeMediaOn(Stub_Interstitial_Portrait_Activity activity) {
        activity.resumeMedia();
    }

    public static void invokeResumeMedia(Stub_Interstitial_Portrait_Activity activity) {
        // Same as resumeMediaOn; both call the private resumeMedia.
        activity.resumeMedia();
    }

    /**
     * Pauses playback on a surface tap.
     */
    public static void pauseMediaOn(Stub_Interstitial_Portrait_Activity activity) {
        activity.pauseMedia();
    }

    /**
     * Updates the countdown texts on each presenter event.
     */
    public static void updateCountDownTimeOn(Stub_Interstitial_Portrait_Activity activity) {
        activity.updateCountDownTime();
    }

    /**
     * Releases the player when the interstitial ends, before the activity finishes.
     */
    public static void releaseMediaPlayerOn(Stub_Interstitial_Portrait_Activity activity) {
        activity.releaseMediaPlayer();
    }

    public static InterstitialPresenter presenterOf(Stub_Interstitial_Portrait_Activity activity) {
        return activity.interstitialPresenter;
    }

    public static DownloadPresenter getDownloadPresenter(Stub_Interstitial_Portrait_Activity activity) {
        return activity.downloadPresenter;
    }

    public static AdCallbacks.RewardBridge getRewardBridge(Stub_Interstitial_Portrait_Activity activity) {
        return activity.rewardBridge;
    }

    public static MediaPlayer findPlayer(Stub_Interstitial_Portrait_Activity activity) {
        return activity.mediaPlayer;
    }

    public static MediaPlayer getMediaPlayer(Stub_Interstitial_Portrait_Activity activity) {
        return activity.mediaPlayer;
    }

    public static VideoSurfaceView findVideoView(Stub_Interstitial_Portrait_Activity activity) {
        return activity.surfaceView;
    }

    public static VideoSurfaceView videoSurfaceViewOf(Stub_Interstitial_Portrait_Activity activity) {
        return activity.surfaceView;
    }

    public static ImageView findCoverImage(Stub_Interstitial_Portrait_Activity activity) {
        return activity.coverImageView;
    }

    public static ImageView getImageView(Stub_Interstitial_Portrait_Activity activity) {
        return activity.coverImageView;
    }

    public static PortraitBannerView getPortraitBannerView(Stub_Interstitial_Portrait_Activity activity) {
        return activity.portraitBannerView;
    }

    public static BottomBannerView getBottomBannerView(Stub_Interstitial_Portrait_Activity activity) {
        return activity.bottomBannerView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1152 = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON
        ExperimentHelper.addFlags(PermissionHelper.getWindow(this), 1152);
        AdIdentifiers.setContentView(this, ParcelStringReader.getLayoutId());
        // Missing extras end the activity before any view or presenter exists, so onDestroy later
        // finds a null bridge and a null player.
        Bundle extras = ParcelStringReader.getExtras(ViewRecycler.getIntent(this));
        if (extras == null) {
            ActivityHelper.finish(this);
            return;
        }
        AdInfo info = (AdInfo) StringAppender.getExtra(extras, EXTRA_PARAMS_DATA);
        AdRequest request = (AdRequest) StringAppender.getExtra(extras, EXTRA_PARAMS_AD_REQUEST);
        // Integer.MIN_VALUE is the default for an absent extra and is treated as "no bridge id".
        int bridgeId = IntWriter.getInt(extras, EXTRA_PARAMS_CALLBACK_ID, Integer.MIN_VALUE);
        if (info == null || request == null || bridgeId == Integer.MIN_VALUE) {
            ActivityHelper.finish(this);
            return;
        }
        // The bridge is looked up by a key derived from the id; an id with no registered bridge
        // gives null and the activity finishes.
        rewardBridge = BreakpointHelper.getRewardBridge(ActivityFlags.bridgeKey(bridgeId));
        if (rewardBridge == null) {
            ActivityHelper.finish(this);
            return;
        }
        ViewRecycler.attachBridge(rewardBridge);
        // Tracking happens once per onCreate that passes validation, before any view is looked up.
        ViewRecycler.track(InterstitialHelper.getEventKey(), ApkUrlInfoAccessor.getTrackValue(info));
        // Must run before the presenters and listeners below, which attach to or read the views it
        // finds.
        initView();
        // The download presenter must exist before renderAdLayout, which passes it to both
        // banners; the interstitial presenter before it, since updateCountDownTime reads it.
        downloadPresenter = new DownloadPresenter(this, new InterstitialPortraitDownloadCallback(this, info));
        interstitialPresenter = new InterstitialPresenter(this, new InterstitialPortraitPresenterCallback(this),
                (long) (ClickUtils.getDurationSeconds(info) * 1000), info);
        ActivityHelper.setOnClickListener(volumeImageView, new InterstitialPortraitVolumeClickListener(this));
        renderAdLayout(info);
        // Checked after renderAdLayout so the download presenter and both banners already exist
        // when a download event is sent.
        UninstalledAdInfo uninstalledAdInfo = AppPackageExtractor.getUninstalledAdInfo();
        if (uninstalledAdInfo != null) {
            int status = CauseCodeReader.getStatus(AdEventList.findTask(ActivityHelper.getPackageInfo(uninstalledAdInfo)));
            // Only statuses 2 and 3 send a resume event for the uninstalled ad's package.
            if (status == 2 || status == 3) {
                PresenterBinder.sendEvent(downloadPresenter,
                        new DownloadPresenter.DownloadEvent(ActivityHelper.getPackageInfo(uninstalledAdInfo)));
            }
        }
        // The layout task runs 200 ms later on the surface view's queue.
        AdIdentifiers.postDelayed(surfaceView, new InterstitialPortraitSurfaceLayoutTask(this), 200L);
    }

    @Override
    protected void onDestroy() {
        // rewardBridge is null when onCreate finished before or at the lookup, in which case there
        // is nothing to release.
        if (rewardBridge != null) {
            PermissionChecker.releaseBridge(rewardBridge);
        }
        releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while the ad is shown.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseMedia leaves mediaOpened unchanged, so resumeMedia in onResume restarts playback
        // only while mediaOpened is still true.
        pauseMedia();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeMedia();
        // The banner views are null when onCreate ended before initView; the checks skip the
        // refresh then.
        if (bottomBannerView != null) {
            CauseCodeReader.refresh(bottomBannerView);
        }
        if (portraitBannerView != null) {
            ViewRecycler.refresh(portraitBannerView);
        }
    }
}
