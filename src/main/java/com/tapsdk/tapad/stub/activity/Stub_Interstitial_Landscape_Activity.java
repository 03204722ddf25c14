/*
 * Shows a landscape interstitial video ad and finishes itself early when the launching intent
 * lacks ad data, the ad request or a usable callback id, or when no video URI can be found.
 * onCreate looks up a reward bridge from that id, then binds views, builds a download presenter
 * and an interstitial presenter, and renders the banners, cover image, background and video in
 * that order. A MediaPlayer draws onto a surface view, and the listener objects created here are
 * handed this activity. The shared flags mediaOpened, isMediaReady, gotoComplete and volumeState
 * decide what pause, resume and the volume icon do. Lifecycle callbacks pause and resume playback
 * and banners, and onDestroy releases the bridge and then the player.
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
import com.tapsdk.tapad.InterstitialPresenter;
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
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.layout.display.LayoutHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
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
 * Every private step is reached through a static access method that takes the activity as an
 * Object, casts it back and acts only when a helper's guard value is in that method's range.
 * Outside the range it does nothing or returns null, false or 0.
 */
public class Stub_Interstitial_Landscape_Activity extends Activity {

    // Encoded string table read by the decode helpers (offset, length, key).
    private static final short[] shortTable = {2741, 2722, 2742, 2738, 2722, 2740, 2739, 423, 411, 429, 416, 415, 410, 399, 410, 1563, 1566, 1626, 1548, 1555, 1566, 1567, 1557, 1626, 1551, 1544, 1558, 1600, 1009, 1006, 995, 994, 1000, 935, 1006, 1001, 993, 1000, 935, 1001, 1000, 1011, 935, 996, 1000, 1013, 1013, 994, 996, 1011, 994, 995, 1647, 1635, 1658, 1641, 1662, 1580, 1637, 1633, 1645, 1643, 1641, 1590, 1632, 1607, 1606, 1617, 1644, 1632, 1607, 1618, 1629, 1623, 1618, 1601, 1623, 1644, 1663, 1618, 1629, 1623, 1600, 1616, 1618, 1603, 1622, 1644, 1650, 1616, 1607, 1626, 1605, 1626, 1607, 1610, 1555, 24857, 18707, 22358, -24914, 24357, 18898, 26204, 1527, 1522, 1511, 1522, 1596, 1563, 1562, 1549, 1584, 1596, 1563, 1550, 1537, 1547, 1550, 1565, 1547, 1584, 1571, 1550, 1537, 1547, 1564, 1548, 1550, 1567, 1546, 1584, 1582, 1548, 1563, 1542, 1561, 1542, 1563, 1558, 1615, 24901, 18767, 22282, 22544, 21029, 18830, 26112, 2204, 2187, 2207, 2203, 2187, 2205, 2202, 1002, 982, 992, 1005, 1781, 1775, 1774, 1770, 1775, 1774, 1722, 1785, 1787, 1782, 1782, 1784, 1787, 1785, 1777, 1733, 1747, 1790, 1696, 2887, 2912, 2913, 2934, 2891, 2887, 2912, 2933, 2938, 2928, 2933, 2918, 2928, 2891, 2904, 2933, 2938, 2928, 2919, 2935, 2933, 2916, 2929, 2891, 2901, 2935, 2912, 2941, 2914, 2941, 2912, 2925, 2868, 27710, 17460, 23153, 2935, 2933, 2936, 2936, 2934, 2933, 2935, 2943, 2909, 2928, 1758, 1785, 1784, 1775, 1746, 1758, 1785, 1772, 1763, 1769, 1772, 1791, 1769, 1746, 1729, 1772, 1763, 1769, 1790, 1774, 1772, 1789, 1768, 1746, 1740, 1774, 1785, 1764, 1787, 1764, 1785, 1780, 1709, -31430, 21851, 1791, 1768, 1786, 1772, 1791, 1769, 1743, 1791, 1764, 1769, 1770, 1768, 22927, 22709};
    /**
     * Keys for the intent extras, decoded once at class load from consecutive table slices (0–7,
     * 7–11, 11–15). shortTable must stay declared above these fields, because static initializers
     * run in text order and the table would still be null here otherwise.
     */
    public static final String EXTRA_PARAMS_AD_REQUEST = ContextHelper.decode(getShortTable(), 0, 7, 2759);
    public static final String EXTRA_PARAMS_CALLBACK_ID = ParcelStringReader.decode(getShortTable(), 7, 4, 452);
    public static final String EXTRA_PARAMS_DATA = ViewRecycler.decode(getShortTable(), 11, 4, 507);
    /**
     * All view fields are bound once in initView and read back only through their access methods.
     */
    private ImageView backgroundImageView;
    private TextView countDownTextView;
    private ImageView coverImageView;
    /**
     * Built in initDownloadPresenter and passed to both banner renders. It also receives a
     * DownloadEvent in onCreate when a matching download task is found.
     */
    private DownloadPresenter downloadPresenter;
    private ImageView horizontalCoverImageView;
    private RelativeLayout horizontalRewardCompleteRelativeLayout;
    /**
     * Created with the countdown length in milliseconds. Its progress supplies the countdown and
     * skip texts, and pauseMedia and resumeMedia post Pause and Resume events to it.
     */
    private InterstitialPresenter interstitialPresenter;
    private LandscapeBannerView landscapeBannerView;
    /**
     * Created in configurationMediaPlayer and set back to null by releaseMediaPlayer. Every method
     * that drives the player first checks it for null, so calls made after release do nothing.
     */
    private MediaPlayer mediaPlayer;
    private ImageView mediaPlayerImageView;
    /**
     * Looked up from the callback id in onCreate. A null result finishes the activity, and
     * onDestroy releases it only when it is non-null.
     */
    private AdCallbacks.RewardBridge rewardBridge;
    private LinearLayout rewardSkipLinearLayout;
    private RightBannerView rightBannerView;
    private View skipDividerView;
    private TextView skipTextView;
    private VideoSurfaceView surfaceView;
    /**
     * Chosen by renderAdLayout before configurationMediaPlayer reads it for the log line and the
     * data source. An empty value ends the activity instead.
     */
    private String videoUri;
    private ImageView volumeImageView;
    /**
     * A value of 1 selects the muted icon in updateVolumeImage, and any other value, including the
     * starting 0, selects the normal icon.
     */
    int volumeState = 0;
    /**
     * When false, pauseMedia and resumeMedia show mediaPlayerImageView, resumeMedia does not
     * restart playback and no ResumeEvent is posted. onCreate sets it true again after the
     * callback id checks pass.
     */
    boolean mediaOpened = true;
    /**
     * resumeMedia restarts the player only when this and mediaOpened are both true. It starts
     * false, so playback is not started from resume before it is set.
     */
    boolean isMediaReady = false;
    /**
     * Once true, resumeMedia returns at once and leaves the player, the play icon and the
     * presenter untouched.
     */
    boolean gotoComplete = false;

    private void closeVolume() {
        // A released or not-yet-created player makes this a no-op. Zero on both channels mutes
        // without pausing.
        MediaPlayer player = accessMediaPlayer(this);
        if (player != null) {
            ExperimentConstants.setVolume(player, 0.0F, 0.0F);
        }
    }

    /**
     * Creates the player, points it at videoUri and attaches it to the surface holder through a
     * surface callback. It then starts asynchronous preparation and registers the prepared,
     * video-size and surface-click listeners. The prepared listener carries the AdInfo so it can
     * act on the ad once the player is ready.
     */
    private void configurationMediaPlayer(AdInfo info) {
        try {
            mediaPlayer = new MediaPlayer();
            StringBuilder builder = new StringBuilder();
            StringAppender.append(builder, ApkUrlInfoAccessor.decode(getShortTable(), 15, 13, 1658));
            StringAppender.append(builder, accessVideoUri(this));
            BreakpointHelper.log(BuilderReader.toString(builder));
            AdIdentifiers.initPlayer(accessMediaPlayer(this));
            // The stored videoUri string is parsed into a Uri and set as the player's data source.
            AdInfoConverter.setDataSource(accessMediaPlayer(this), this, ParcelableReader.parseUri(accessVideoUri(this)));
            ActivityFlags.addSurfaceCallback(JsonStringReader.getHolder(accessSurfaceView(this)),
                    new LandscapeSurfaceCallback(this));
            // prepareAsync returns immediately, and the player reports readiness later through the
            // prepared listener set on the next line.
            AdInfoConverter.prepareAsync(accessMediaPlayer(this));
            ActivityLookupHelper.setOnPreparedListener(accessMediaPlayer(this), new LandscapePreparedListener(this, info));
            ExperimentHelper.setPlaybackListener(accessMediaPlayer(this), new LandscapeVideoSizeListener(this));
            AdConstants.setOnClickListener(accessSurfaceView(this), new LandscapeSurfaceClickListener(this));
        } catch (IOException e) {
            ActionNameResolver.printStackTrace(e);
        }
    }

    private void initDownloadPresenter(AdInfo info) {
        // Must run before renderAdLayout, because renderBanner passes this presenter into both
        // banner views.
        downloadPresenter = new DownloadPresenter(this, new LandscapeDownloadCallback(this, info));
    }

    private void initRewardPresenter(int countDownMillis, AdRequest request, AdInfo info) {
        // The countdown is passed as a long in milliseconds. onCreate computes it as the ad's
        // duration in seconds times 1000, so 15 gives 15000.
        interstitialPresenter = new InterstitialPresenter(this, new LandscapeInterstitialCallback(this),
                (long) countDownMillis, info);
    }

    private void initView() {
        // The casts throw ClassCastException if a layout id resolves to a view of another type.
        landscapeBannerView = (LandscapeBannerView) ExperimentHelper.findViewById(this, AdInfoAccessor.landscapeBannerViewId());
        View bannerChild = ActivityLookup.findViewById(landscapeBannerView, ParcelLongWriter.bannerChildViewId());
        // Only the banner's child view is made slightly translucent. The banner itself stays fully
        // opaque.
        PermissionHelper.setAlpha(bannerChild, 0.95F);
        volumeImageView = (ImageView) ExperimentHelper.findViewById(this, BreakpointHelper.volumeImageViewId());
        coverImageView = (ImageView) ExperimentHelper.findViewById(this, ActionNameResolver.coverImageViewId());
        VideoSurfaceView videoSurfaceView = (VideoSurfaceView) ExperimentHelper.findViewById(this, ApkUrlInfoAccessor.surfaceViewId());
        surfaceView = videoSurfaceView;
        // INVISIBLE keeps the surface's layout space while hiding it. The delayed layout task and
        // listeners posted from onCreate work with it afterwards.
        ActivityHelper.setVisibility(videoSurfaceView, View.INVISIBLE);
        horizontalRewardCompleteRelativeLayout = (RelativeLayout) ExperimentHelper.findViewById(this,
                ViewVisibilityHelper.horizontalRewardCompleteLayoutId());
        horizontalCoverImageView = (ImageView) ExperimentHelper.findViewById(this,
                ViewVisibilityHelper.horizontalCoverImageViewId());
        rightBannerView = (RightBannerView) ExperimentHelper.findViewById(this, ActionNameResolver.rightBannerViewId());
        mediaPlayerImageView = (ImageView) ExperimentHelper.findViewById(this, BundleWriter.mediaPlayerImageViewId());
        rewardSkipLinearLayout = (LinearLayout) ExperimentHelper.findViewById(this, JsonStringReader.rewardSkipLayoutId());
        countDownTextView = (TextView) ExperimentHelper.findViewById(this, BreakpointHelper.countDownTextViewId());
        skipDividerView = ExperimentHelper.findViewById(this, ActivityViewLookup.skipDividerViewId());
        skipTextView = (TextView) ExperimentHelper.findViewById(this, ActivityFlags.skipTextViewId());
        backgroundImageView = (ImageView) ExperimentHelper.findViewById(this, LayoutHelper.backgroundImageViewId());
    }

    private void initVolume() {
        // Needs volumeImageView bound, so it runs after initView.
        ActivityHelper.setOnClickListener(accessVolumeImageView(this), new LandscapeVolumeClickListener(this));
    }

    private void openVolume() {
        MediaPlayer player = accessMediaPlayer(this);
        if (player != null) {
            // Unmuting restores 0.09 on both channels, not full volume. A null player is skipped.
            ExperimentConstants.setVolume(player, 0.09F, 0.09F);
        }
    }

    private void pauseMedia() {
        MediaPlayer player = accessMediaPlayer(this);
        if (player != null) {
            // pause is only called on a playing player, so an idle or prepared player is left
            // alone.
            boolean playing = AdTextHelper.isPlaying(player);
            if (playing) {
                BundleWriter.pause(accessMediaPlayer(this));
            }
        }
        ImageView view = accessMediaPlayerImageView(this);
        boolean opened = accessMediaOpened(this);
        // The play icon is shown only while mediaOpened is false, and hidden otherwise.
        ViewVisibilityHelper.setVisibility(view, opened ? View.GONE : View.VISIBLE);
        // The PauseEvent is posted whether or not the player existed or was playing, so the
        // presenter's countdown pauses with the activity.
        ContextHelper.postEvent(accessInterstitialPresenter(this), new RewardPresenter.PauseEvent());
    }

    private void releaseMediaPlayer() {
        MediaPlayer player = accessMediaPlayer(this);
        if (player != null) {
            // After release the field is cleared, so the null checks elsewhere turn later calls
            // into no-ops.
            AppInfoHelper.release(player);
            mediaPlayer = null;
        }
    }

    /**
     * Picks the video URI and finishes if none exists. Otherwise it loads the cover image into two
     * views with a fade-in, sets up the player and countdown, wires the skip control and loads an
     * optional background.
     */
    private void renderAdLayout(AdInfo info) {
        accessRenderBanner(this, info);
        BuilderReader.setVisibility(accessHorizontalRewardCompleteRelativeLayout(this), View.GONE);
        // videoUri starts from a default and is replaced in priority order: a non-empty direct
        // video URL, or else the URL of the first VideoInfo in the materials list. For example,
        // with an empty direct URL and a list of two videos, the first video's URL is used.
        videoUri = AppPackageExtractor.defaultVideoUri();
        String url = ActivityViewLookup.getVideoUrl(info);
        if (url != null && PresenterBinder.length(url) > 0) {
            videoUri = ActivityViewLookup.getVideoUrl(info);
        } else {
            List list = AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info));
            if (list != null && BannerViewUtils.size(list) > 0) {
                videoUri = ParcelableReader.getUrl((VideoInfo) ParcelLongWriter.get(
                        AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info)), 0));
            }
        }
        // finish only schedules the close, so with an empty URI this method returns before the
        // player setup.
        if (PresenterBinder.length(accessVideoUri(this)) == 0) {
            BuilderAppender.log(PresenterBinder.decode(getShortTable(), 28, 24, 903));
            ActivityHelper.finish(this);
            return;
        }
        // The cover is loaded only when the video list is non-empty and its first entry has a
        // cover image with a non-null URL. Otherwise the cover views keep whatever the layout
        // gives them.
        List videoInfoList = AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info));
        if (videoInfoList != null && BannerViewUtils.size(videoInfoList) > 0) {
            ImageInfo coverImage = ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(
                    AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info)), 0));
            if (coverImage != null) {
                String coverUrl = PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(
                        AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info)), 0)));
                if (coverUrl != null) {
                    StringBuilder builder = new StringBuilder();
                    StringAppender.append(builder, JsonStringReader.decode(getShortTable(), 52, 12, 1548));
                    StringAppender.append(builder, PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(
                            AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info)), 0))));
                    BreakpointHelper.log(BuilderReader.toString(builder));
                    // The same cover URL goes into both the horizontal cover view and the main
                    // cover view, through separate Glide requests.
                    glideInto(glideLoad(glideWith(this),
                            PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(
                                    AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info)), 0)))),
                            accessHorizontalCoverImageView(this));
                    glideInto(glideLoad(glideWith(this),
                            PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(
                                    AdInfoAccessor.getVideoInfoList(IntWriter.getMaterials(info)), 0)))),
                            accessCoverImageView(this));
                    // Alpha is set to 0 first so the animation below always starts from fully
                    // transparent.
                    JsonStringReader.setAlpha(accessCoverImageView(this), 0.0F);
                    // Fade the cover image in over 500 ms.
                    ViewRecycler.setListener(AdInfoAccessor.setDuration(
                            ExperimentConstants.alpha(AppInfoHelper.animate(accessCoverImageView(this)), 1.0F), 500L),
                            new AnimatorListenerAdapter() {
                                // The listener adds nothing beyond the superclass behaviour when
                                // the fade ends.
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    super.onAnimationEnd(animator);
                                }
                            });
                }
            }
        }
        // Runs only after videoUri has been settled, since configuration reads it.
        accessConfigurationMediaPlayer(this, info);
        // Depends on interstitialPresenter, which onCreate creates before calling this method.
        accessUpdateCountDownTime(this);
        ActivityViewLookup.setOnClickListener(accessRewardSkipLinearLayout(this), new LandscapeSkipClickListener(this));
        // The background comes from the global ad config, not from this ad, and is skipped when
        // its URL is null or empty.
        String backgroundUrl = ApkUrlInfoAccessor.getBackgroundUrl(ActivityFlags.getAdConfig());
        if (backgroundUrl != null && PresenterBinder.length(backgroundUrl) > 0) {
            glideInto(glideLoad(glideWith(this), backgroundUrl), accessBackgroundImageView(this));
        }
    }

    /**
     * Makes the landscape banner visible and renders it with the download presenter and a null
     * last argument. It then rounds its corners through an outline provider with clipping enabled,
     * and renders the right banner with the same presenter.
     */
    private void renderBanner(AdInfo info) {
        LandscapeBannerView view = accessLandscapeBannerView(this);
        BuilderReader.setVisibility(view, View.VISIBLE);
        view = accessLandscapeBannerView(this);
        DownloadPresenter presenter = accessDownloadPresenter(this);
        LayoutHelper.render(view, this, info, presenter, null);
        Resources resources = AdInfoAccessor.getResources(this);
        DisplayMetrics metrics = PermissionChecker.getDisplayMetrics(resources);
        float density = CauseCodeReader.getDensity(metrics);
        // 12dp rounded to whole pixels.
        int radius = (int) (density * 12.0F + 0.5F);
        view = accessLandscapeBannerView(this);
        // The outline only trims the view once setClipToOutline(true) is applied below.
        ActivityFlags.setOutlineProvider(view, new LandscapeBannerOutlineProvider(this, radius));
        view = accessLandscapeBannerView(this);
        ActivityHelper.setClipToOutline(view, true);
        RightBannerView rightView = accessRightBannerView(this);
        presenter = accessDownloadPresenter(this);
        BannerViewHelper.render(rightView, this, info, presenter);
    }

    private void resumeMedia() {
        // After completion, resuming must not restart the video or the countdown.
        if (accessGotoComplete(this)) {
            return;
        }
        // The player is started only when it is both ready and opened, exists and is not already
        // playing. This avoids a second start call on a running player.
        if (accessIsMediaReady(this) && accessMediaOpened(this)) {
            MediaPlayer player = accessMediaPlayer(this);
            if (player != null) {
                boolean playing = AdTextHelper.isPlaying(player);
                if (!playing) {
                    ActivityViewLookup.start(accessMediaPlayer(this));
                }
            }
        }
        ImageView view = accessMediaPlayerImageView(this);
        boolean opened = accessMediaOpened(this);
        // The icon visibility is refreshed even when playback was not restarted.
        ViewVisibilityHelper.setVisibility(view, opened ? View.GONE : View.VISIBLE);
        // When mediaOpened is false no ResumeEvent is posted, so the countdown stays paused along
        // with the video.
        if (accessMediaOpened(this)) {
            ContextHelper.postEvent(accessInterstitialPresenter(this), new RewardPresenter.ResumeEvent());
        }
    }

    private void updateCountDownTime() {
        // Both texts are derived from the interstitial presenter's progress. An empty or null text
        // hides its view instead of showing a blank label.
        String countDownText = (String) ContextHelper.getCountDownText(AdIdentifiers.getProgress(accessInterstitialPresenter(this)));
        if (countDownText != null && PresenterBinder.length(countDownText) > 0) {
            LayoutHelper.setVisibility(accessCountDownTextView(this), View.VISIBLE);
            IntWriter.setText(accessCountDownTextView(this), countDownText);
        } else {
            LayoutHelper.setVisibility(accessCountDownTextView(this), View.GONE);
        }
        String skipText = (String) AnimationStarter.getSkipText(AdIdentifiers.getProgress(accessInterstitialPresenter(this)));
        if (skipText != null && PresenterBinder.length(skipText) > 0) {
            LayoutHelper.setVisibility(accessSkipTextView(this), View.VISIBLE);
            IntWriter.setText(accessSkipTextView(this), skipText);
        } else {
            LayoutHelper.setVisibility(accessSkipTextView(this), View.GONE);
        }
        // The divider shows only when both texts are present.
        if (countDownText != null && PresenterBinder.length(countDownText) != 0
                && skipText != null && PresenterBinder.length(skipText) != 0) {
            DownloadCheckHelper.setVisibility(accessSkipDividerView(this), View.VISIBLE);
        } else {
            DownloadCheckHelper.setVisibility(accessSkipDividerView(this), View.GONE);
        }
    }

    private void updateVolumeImage() {
        ImageView view = accessVolumeImageView(this);
        int state = accessVolumeState(this);
        int imageResource;
        // Only the exact value 1 maps to the muted icon.
        if (state == 1) {
            imageResource = ActivityFlags.volumeMutedIconId();
        } else {
            imageResource = IntWriter.volumeIconId();
        }
        ActivityViewLookup.setImageResource(view, imageResource);
    }

    // Static accessors used by the listener classes of this activity; each acts only when its guard value allows it.

    public static ImageView accessCoverImageView(Object o) {
        // Guard at or below zero returns the cover view, otherwise null. Callers in renderAdLayout
        // pass the result straight on without a null check.
        int guard = BannerViewHelper.guardValue();
        if (guard <= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).coverImageView;
        }
        return null;
    }

    public static void accessPauseMedia(Object o) {
        // Runs pauseMedia only for a positive guard, so onPause does nothing otherwise.
        int guard = ExperimentConstants.guardValue();
        if (guard > 0) {
            ((Stub_Interstitial_Landscape_Activity) o).pauseMedia();
        }
    }

    public static MediaPlayer accessMediaPlayer(Object o) {
        // Returns the player for a guard of zero or more, otherwise null. The player methods treat
        // null as no player and skip their work.
        int guard = ConnectionUtils.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).mediaPlayer;
        }
        return null;
    }

    public static ViewTarget glideInto(Object o, Object o1) {
        // For a positive guard this finishes the Glide chain by loading into the ImageView,
        // otherwise it returns null without starting the load.
        int guard = ActivityViewLookup.guardValue();
        if (guard > 0) {
            return ((RequestBuilder) o).into((ImageView) o1);
        }
        return null;
    }

    public static void accessUpdateVolumeImage(Object o) {
        int guard = AdInfoAccessor.guardValue();
        if (guard <= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).updateVolumeImage();
        }
    }

    public static void accessResumeMedia(Object o) {
        // resumeMedia runs only when the guard is zero or less. onResume still resumes the banners
        // separately.
        int guard = ParcelWriter.guardValue();
        if (guard <= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).resumeMedia();
        }
    }

    public static ImageView accessMediaPlayerImageView(Object o) {
        // Returns the play icon only for a negative guard, otherwise null.
        int guard = DownloadGroupCheck.guardValue();
        if (guard < 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).mediaPlayerImageView;
        }
        return null;
    }

    public static TextView accessSkipTextView(Object o) {
        int guard = BuilderAppender.guardValue();
        if (guard < 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).skipTextView;
        }
        return null;
    }

    public static View accessSkipDividerView(Object o) {
        int guard = ExperimentHelper.guardValue();
        if (guard > 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).skipDividerView;
        }
        return null;
    }

    public static DownloadPresenter accessDownloadPresenter(Object o) {
        int guard = ExperimentConstants.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).downloadPresenter;
        }
        return null;
    }

    public static boolean accessIsMediaReady(Object o) {
        // Falls back to false, which keeps resumeMedia from starting the player.
        int guard = LayoutHelper.guardValue();
        if (guard <= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).isMediaReady;
        }
        return false;
    }

    public static void accessUpdateCountDownTime(Object o) {
        // updateCountDownTime runs only for a positive guard. Otherwise the count-down, skip and
        // divider views keep their layout state.
        int guard = ParcelLongWriter.guardValue();
        if (guard > 0) {
            ((Stub_Interstitial_Landscape_Activity) o).updateCountDownTime();
        }
    }

    public static RequestManager glideWith(Object o) {
        // Glide.with on the activity ties the image requests to this activity's lifecycle.
        // Returned only for a negative guard.
        int guard = PermissionHelper.guardValue();
        if (guard < 0) {
            return Glide.with((Activity) o);
        }
        return null;
    }

    public static void accessRenderBanner(Object o, Object o1) {
        int guard = BuilderAppender.guardValue();
        if (guard <= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).renderBanner((AdInfo) o1);
        }
    }

    public static int accessVolumeState(Object o) {
        // The fallback of 0 makes updateVolumeImage pick the normal icon.
        int guard = PresenterBinder.guardValue();
        if (guard < 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).volumeState;
        }
        return 0;
    }

    public static void accessCloseVolume(Object o) {
        int guard = ActivityHelper.guardValue();
        if (guard > 0) {
            ((Stub_Interstitial_Landscape_Activity) o).closeVolume();
        }
    }

    public static void accessConfigurationMediaPlayer(Object o, Object o1) {
        // The player is configured only when the guard is zero or less. Otherwise mediaPlayer
        // stays null, and every player method skips its work.
        int guard = PermissionChecker.guardValue();
        if (guard <= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).configurationMediaPlayer((AdInfo) o1);
        }
    }

    public static TextView accessCountDownTextView(Object o) {
        int guard = AdTextHelper.guardValue();
        if (guard > 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).countDownTextView;
        }
        return null;
    }

    public static ImageView accessHorizontalCoverImageView(Object o) {
        int guard = BundleWriter.guardValue();
        if (guard < 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).horizontalCoverImageView;
        }
        return null;
    }

    public static ImageView accessVolumeImageView(Object o) {
        int guard = BreakpointHelper.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).volumeImageView;
        }
        return null;
    }

    public static VideoSurfaceView accessSurfaceView(Object o) {
        int guard = ParcelLongWriter.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).surfaceView;
        }
        return null;
    }

    public static LandscapeBannerView accessLandscapeBannerView(Object o) {
        int guard = ActivityLookupHelper.guardValue();
        if (guard < 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).landscapeBannerView;
        }
        return null;
    }

    public static RequestBuilder glideLoad(Object o, Object o1) {
        // Builds a Glide request for a string URL. A null manager from glideWith would make the
        // load call throw here.
        int guard = AdInfoAccessor.guardValue();
        if (guard <= 0) {
            return ((RequestManager) o).load((String) o1);
        }
        return null;
    }

    public static void accessInitRewardPresenter(Object o, int countDownMillis, Object o1, Object o2) {
        // Creates the interstitial presenter for a guard of zero or more. updateCountDownTime and
        // the Pause and Resume events depend on it.
        int guard = ActivityViewLookup.guardValue();
        if (guard >= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).initRewardPresenter(countDownMillis, (AdRequest) o1, (AdInfo) o2);
        }
    }

    public static void accessReleaseMediaPlayer(Object o) {
        // Release runs only for a positive guard, called from onDestroy after the bridge release.
        int guard = ViewVisibilityHelper.guardValue();
        if (guard > 0) {
            ((Stub_Interstitial_Landscape_Activity) o).releaseMediaPlayer();
        }
    }

    public static void accessRenderAdLayout(Object o, Object o1) {
        // The whole layout render, including the finish when no video URI exists, runs only for a
        // positive guard.
        int guard = DownloadCheckHelper.guardValue();
        if (guard > 0) {
            ((Stub_Interstitial_Landscape_Activity) o).renderAdLayout((AdInfo) o1);
        }
    }

    public static short[] getShortTable() {
        // The table is returned only when the guard is zero or less. Each decode call takes it
        // with an offset, a length and a key.
        int guard = InterstitialHelper.guardValue();
        if (guard <= 0) {
            return Stub_Interstitial_Landscape_Activity.shortTable;
        }
        return null;
    }

    public static AdCallbacks.RewardBridge accessRewardBridge(Object o) {
        // Read by onDestroy, which releases the bridge only when this returns non-null.
        int guard = DownloadCheckHelper.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).rewardBridge;
        }
        return null;
    }

    public static ImageView accessBackgroundImageView(Object o) {
        int guard = JsonStringReader.guardValue();
        if (guard <= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).backgroundImageView;
        }
        return null;
    }

    public static boolean accessGotoComplete(Object o) {
        // Falls back to false, in which case resumeMedia proceeds normally.
        int guard = ActivityLookupHelper.guardValue();
        if (guard < 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).gotoComplete;
        }
        return false;
    }

    public static InterstitialPresenter accessInterstitialPresenter(Object o) {
        int guard = AnimationStarter.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).interstitialPresenter;
        }
        return null;
    }

    public static RightBannerView accessRightBannerView(Object o) {
        int guard = ActivityLookupHelper.guardValue();
        if (guard <= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).rightBannerView;
        }
        return null;
    }

    public static boolean accessMediaOpened(Object o) {
        // Falls back to false, which shows the play icon and suppresses the resume event.
        int guard = BreakpointHelper.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).mediaOpened;
        }
        return false;
    }

    public static LinearLayout accessRewardSkipLinearLayout(Object o) {
        int guard = PresenterBinder.guardValue();
        if (guard < 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).rewardSkipLinearLayout;
        }
        return null;
    }

    public static void accessOpenVolume(Object o) {
        int guard = BannerViewUtils.guardValue();
        if (guard >= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).openVolume();
        }
    }

    public static String accessVideoUri(Object o) {
        int guard = BreakpointHelper.guardValue();
        if (guard >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).videoUri;
        }
        return null;
    }

    public static void accessInitDownloadPresenter(Object o, Object o1) {
        // Must run before accessRenderAdLayout so the banner renders receive a presenter.
        int guard = ActivityLookup.guardValue();
        if (guard <= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).initDownloadPresenter((AdInfo) o1);
        }
    }

    public static void accessInitVolume(Object o) {
        int guard = BannerViewUtils.guardValue();
        if (guard > 0) {
            ((Stub_Interstitial_Landscape_Activity) o).initVolume();
        }
    }

    public static RelativeLayout accessHorizontalRewardCompleteRelativeLayout(Object o) {
        int guard = ConnectionUtils.guardValue();
        if (guard > 0) {
            return ((Stub_Interstitial_Landscape_Activity) o).horizontalRewardCompleteRelativeLayout;
        }
        return null;
    }

    public static void accessInitView(Object o) {
        int guard = ExperimentConstants.guardValue();
        if (guard >= 0) {
            ((Stub_Interstitial_Landscape_Activity) o).initView();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window flags are added before setContentView so the layout is laid out fullscreen from
        // the first pass.
        super.onCreate(bundle);
        // 1152 = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON
        ExperimentHelper.addFlags(PermissionHelper.getWindow(this), 1152);
        AdIdentifiers.setContentView(this, BuilderAppender.layoutId());
        // Missing extras end the activity before any view or presenter is created.
        Bundle extras = ParcelStringReader.getExtras(ViewRecycler.getIntent(this));
        if (extras == null) {
            BreakpointHelper.log(ViewRecycler.decode(getShortTable(), 64, 40, 1587));
            ActivityHelper.finish(this);
            return;
        }
        AdInfo info = (AdInfo) StringAppender.getExtra(extras, EXTRA_PARAMS_DATA);
        // The same decoded message is logged when either the ad data or the ad request is missing.
        String errorMessage = AnimationStarter.decode(getShortTable(), 108, 40, 1647);
        if (info == null) {
            BreakpointHelper.log(errorMessage);
            ActivityHelper.finish(this);
            return;
        }
        AdRequest request = (AdRequest) StringAppender.getExtra(extras, EXTRA_PARAMS_AD_REQUEST);
        if (request == null) {
            BreakpointHelper.log(errorMessage);
            ActivityHelper.finish(this);
            return;
        }
        // Integer.MIN_VALUE is the default for an absent callback id and is treated as invalid
        // after the id is logged.
        int bridgeId = IntWriter.getInt(extras, EXTRA_PARAMS_CALLBACK_ID, Integer.MIN_VALUE);
        StringBuilder builder = new StringBuilder();
        StringAppender.append(builder, ContextHelper.decode(getShortTable(), 159, 19, 1690));
        BuilderAppender.append(builder, bridgeId);
        BreakpointHelper.log(BuilderReader.toString(builder));
        if (bridgeId == Integer.MIN_VALUE) {
            BreakpointHelper.log(AdInfoAccessor.decode(getShortTable(), 178, 46, 2836));
            ActivityHelper.finish(this);
            return;
        }
        mediaOpened = true;
        // The bridge is looked up by a key derived from the id. A missing bridge finishes the
        // activity before any view is bound.
        AdCallbacks.RewardBridge bridge = BreakpointHelper.getRewardBridge(ActivityFlags.bridgeKey(bridgeId));
        rewardBridge = bridge;
        if (bridge == null) {
            BreakpointHelper.log(AdIdentifiers.decode(getShortTable(), 224, 49, 1677));
            ActivityHelper.finish(this);
            return;
        }
        // The bridge is attached and a tracking event with a value taken from the ad is recorded
        // before the UI is built.
        ViewRecycler.attachBridge(bridge);
        ViewRecycler.track(InterstitialHelper.getEventKey(), ApkUrlInfoAccessor.getTrackValue(info));
        // Order matters here. Views must exist before the presenters and listeners use them, and
        // the download presenter must exist before the banners render. The interstitial presenter
        // must exist before the countdown is drawn.
        accessInitView(this);
        accessInitDownloadPresenter(this, info);
        // Duration seconds times 1000 gives milliseconds, so an ad of 30 seconds gives 30000.
        accessInitRewardPresenter(this, ClickUtils.getDurationSeconds(info) * 1000, request, info);
        accessInitVolume(this);
        accessRenderAdLayout(this, info);
        UninstalledAdInfo uninstalledAdInfo = AppPackageExtractor.getUninstalledAdInfo();
        if (uninstalledAdInfo != null) {
            // The task status is looked up for the uninstalled app's package. Only statuses 2 and
            // 3 send a DownloadEvent for that package to the download presenter.
            int status = CauseCodeReader.getStatus(AdEventList.findTask(ActivityHelper.getPackageInfo(uninstalledAdInfo)));
            if (status == 2 || status == 3) {
                PresenterBinder.sendEvent(accessDownloadPresenter(this),
                        new DownloadPresenter.DownloadEvent(ActivityHelper.getPackageInfo(uninstalledAdInfo)));
            }
        }
        // The layout task runs 200 ms later on the surface view's message queue, after the first
        // layout pass has been scheduled.
        AdIdentifiers.postDelayed(accessSurfaceView(this), new LandscapeSurfaceLayoutTask(this), 200L);
    }

    @Override
    protected void onDestroy() {
        // The bridge is released before the player, and both happen before super.onDestroy.
        AdCallbacks.RewardBridge bridge = accessRewardBridge(this);
        if (bridge != null) {
            PermissionChecker.releaseBridge(bridge);
        }
        accessReleaseMediaPlayer(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while the ad is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Other keys return false without calling the superclass, so this method consumes none of
        // them.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses after the superclass call and posts a PauseEvent to the presenter.
        accessPauseMedia(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        accessResumeMedia(this);
        // The banners are resumed only when their access methods return a non-null view.
        RightBannerView view = accessRightBannerView(this);
        if (view != null) {
            IntWriter.resume(view);
        }
        LandscapeBannerView bannerView = accessLandscapeBannerView(this);
        if (bannerView != null) {
            BannerViewUtils.resume(bannerView);
        }
    }
}
