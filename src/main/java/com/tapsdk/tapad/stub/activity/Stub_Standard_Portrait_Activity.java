/*
 * Shows a full-screen portrait rewarded-video ad. onCreate reads an AdInfo, an AdRequest and a
 * callback id from the intent extras, and finishes when any of them is missing. Otherwise it finds
 * the views, builds the download and reward presenters, wires the volume button and renders the
 * banners, images and video source. A MediaPlayer draws into a VideoSurfaceView, and pauseMedia
 * and resumeMedia keep the player, the play-icon view and the reward presenter's pause and resume
 * events in step. Each private method runs through a static wrapper taking Object that calls it
 * only when some helper's stateFlag() passes a sign test.
 */
package com.tapsdk.tapad.stub.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdManager;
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
import com.tapsdk.tapad.internal.link.display.TextVisibilityHelper;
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
import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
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
 * Most methods here step through a loop in which an int is XORed with a constant to pick the next
 * switch case. In the outer form the start value 1616 ^ 0x661 gives 49, the test case. A passing
 * test sets 1709, which gives 204; a failing one reaches 1678 after the switch, which gives 239;
 * and 1647 gives 14. Nested loops use their own pairs the same way, for example 1740 ^ 0x6dd = 17
 * to test, then 1833 → 500 on success and 1802 → 471 on failure. Other methods instead hand token
 * strings to BreakpointHelper.selectState, which returns the next case value.
 */
public class Stub_Standard_Portrait_Activity extends Activity {
    /**
     * Intent-extra key under which onCreate looks up the AdRequest parcelable. A null result shows
     * the message held in invalidMessage and finishes. Its text is decoded once in the static
     * initializer.
     */
    public static final String EXTRA_PARAMS_AD_REQUEST;

    /**
     * Key for the int callback id. onCreate reads it with Integer.MIN_VALUE as the default and
     * treats that exact value as absent, so a sender cannot use Integer.MIN_VALUE as a real id.
     */
    public static final String EXTRA_PARAMS_CALLBACK_ID;

    /**
     * Key for the AdInfo parcelable, which is the ad every later step renders. onCreate finishes
     * when it is missing, before any view lookup.
     */
    public static final String EXTRA_PARAMS_DATA;

    // Encoded string table, read back through the decryptString helpers.
    private static final short[] encodedShorts = {2352, 2343, 2355, 2359, 2343, 2353, 2358, 2184, 2228, 2178, 2191, 1635, 1638, 1651, 1638, 1530, 1535, 1467, 1517, 1522, 1535, 1534, 1524, 1467, 1518, 1513, 1527, 1441, 314, 293, 296, 297, 291, 281, 318, 288, 374, 1973, 1962, 1959, 1958, 1964, 2019, 1962, 1965, 1957, 1964, 2019, 1965, 1964, 1975, 2019, 1952, 1964, 1969, 1969, 1958, 1952, 1975, 1958, 1959, 2958, 2946, 2971, 2952, 2975, 3021, 2948, 2944, 2956, 2954, 2952, 3031, 319, 282, 302, 283, 268, 275, 279, 269, 269, 279, 273, 272, 269, 3005, 2970, 2971, 2956, 2993, 3005, 2970, 2959, 2944, 2954, 2959, 2972, 2954, 2993, 3006, 2945, 2972, 2970, 2972, 2959, 2951, 2970, 2993, 2991, 2957, 2970, 2951, 2968, 2951, 2970, 2967, 3022, 27844, 17614, 23179, -27789, 21240, 17423, 27521, 287, 282, 271, 282, 1451, 1420, 1421, 1434, 1447, 1451, 1420, 1433, 1430, 1436, 1433, 1418, 1436, 1447, 1448, 1431, 1418, 1420, 1418, 1433, 1425, 1420, 1447, 1465, 1435, 1420, 1425, 1422, 1425, 1420, 1409, 1496, 25298, 19160, 21661, 23431, 20914, 18969, 26007, 3118, 3129, 3117, 3113, 3129, 3119, 3112, 2362, 2310, 2352, 2365, 1037, 1066, 1067, 1084, 1025, 1037, 1066, 1087, 1072, 1082, 1087, 1068, 1082, 1025, 1038, 1073, 1068, 1066, 1068, 1087, 1079, 1066, 1025, 1055, 1085, 1066, 1079, 1064, 1079, 1066, 1063, 1150, 25460, 19326, 21819, 1085, 1087, 1074, 1074, 1084, 1087, 1085, 1077, 1047, 1082, 1612, 1643, 1642, 1661, 1600, 1612, 1643, 1662, 1649, 1659, 1662, 1645, 1659, 1600, 1615, 1648, 1645, 1643, 1645, 1662, 1654, 1643, 1600, 1630, 1660, 1643, 1654, 1641, 1654, 1643, 1638, 1599, -31320, 21961, 1645, 1658, 1640, 1662, 1645, 1659, 1629, 1645, 1654, 1659, 1656, 1658, 22813, 22567};

    /**
     * Background image view, found by initView. renderAdLayout loads the configured background URL
     * into it through Glide only when that URL is non-null and has a length above zero; otherwise
     * the view keeps what the layout gives it.
     */
    private ImageView backgroundImageView;

    /**
     * Portrait banner found by initView. It is also the parent searched with
     * ActivityLookup.findChild for the banner-content id. renderBanner gives it an outline
     * provider, binds it and shows it, and onResume refreshes it whenever it is non-null.
     */
    private PortraitBannerView portraitBannerView;

    /**
     * Bottom banner found by initView. renderBanner binds it with the same AdInfo and download
     * presenter as the portrait banner, and onResume refreshes it when it is non-null.
     */
    private BottomBannerView bottomBannerView;

    /**
     * Video surface found by initView, which passes 4 to ActivityHelper.setVisibility on it right
     * after storing it. configurationMediaPlayer adds the holder callback and the click listener
     * to it, and onCreate posts a layout task to it 200 ms after set-up.
     */
    private VideoSurfaceView surfaceView;

    /**
     * Cover image view. renderAdLayout fills it with the first video's cover and fades it from
     * alpha 0 to 1 over 500 ms; the same URL also goes to verticalCoverImageView, without a fade.
     */
    private ImageView coverImageView;

    /**
     * Play-icon view. pauseMedia and resumeMedia both set it from mediaOpened: 8 when mediaOpened
     * is true and 0 when it is false.
     */
    private ImageView mediaPlayerImageView;

    /**
     * Download presenter, assigned only by initDownloadPresenter. renderBanner passes it to both
     * banners, so it must exist before renderAdLayout runs. onCreate also sends it a DownloadEvent
     * for a pending uninstalled ad whose status code is 2 or 3.
     */
    private DownloadPresenter downloadPresenter;

    /**
     * Volume icon. initVolume attaches its click listener, and updateVolumeImage picks its image
     * from volumeState.
     */
    private ImageView volumeImageView;

    /**
     * Read by updateVolumeImage: exactly 1 selects ActivityFlags.volumeIconActive(), and any other
     * value, including this starting 0, selects IntWriter.volumeIconDefault().
     */
    int volumeState = 0;

    /**
     * Container of the skip control. Once the video URI has been accepted, renderAdLayout gives it
     * a StandardPortraitSkipClickListener with the current AdInfo.
     */
    private LinearLayout rewardSkipLinearLayout;

    /**
     * Starts true. onCreate sets it true again, and so does onAbortRewardDialogDismiss when the
     * player is ready. pauseMedia and resumeMedia use it to choose the play icon, and resumeMedia
     * also needs it true both to call start and to send the ResumeEvent.
     */
    boolean mediaOpened = true;

    /**
     * Starts false, and no method of this class assigns it. resumeMedia calls start only while it
     * is true, and onAbortRewardDialogDismiss sets mediaOpened only while it is true.
     */
    boolean isMediaReady = false;

    /**
     * While true, resumeMedia returns before touching the icon, the player or the presenter. It
     * starts false, and no method of this class assigns it.
     */
    boolean gotoComplete = false;

    /**
     * Skip label. updateCountDownTime shows it with the second countdown string when that string
     * is non-null and non-empty, and otherwise sets it to 8.
     */
    private TextView skipTextView;

    /**
     * Bridge built in onCreate from the callback id. onCreate finishes when it comes back null,
     * and onDestroy passes a non-null one to PermissionChecker.releaseBridge before releasing the
     * player.
     */
    private AdCallbacks.RewardBridge rewardBridge;

    /**
     * Player created by configurationMediaPlayer and set to null by releaseMediaPlayer.
     * closeVolume, openVolume, pauseMedia, resumeMedia and releaseMediaPlayer each read it once
     * through getMediaPlayer and skip their player work when it is null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Countdown label. updateCountDownTime fills it with the first countdown string, or sets it to
     * 8.
     */
    private TextView countDownTextView;

    /**
     * Reward presenter built by initRewardPresenter. It supplies the countdown strings and the
     * abort-dialog data and receives PauseEvent and ResumeEvent. For that reason
     * initRewardPresenter must run before renderAdLayout, which calls updateCountDownTime.
     */
    private RewardPresenter rewardPresenter;

    /**
     * Video source chosen by renderAdLayout: the ad's direct URL first, then the first VideoInfo's
     * URL, else the value from AppPackageExtractor.resolveVideoUri(). configurationMediaPlayer
     * parses it into the Uri given to the player.
     */
    private String videoUri;

    /**
     * Layout that renderAdLayout sets to View.GONE before choosing the video, so it stays hidden
     * during playback set-up.
     */
    private RelativeLayout verticalRewardCompleteRelativeLayout;

    /**
     * Second cover view. renderAdLayout loads the first video's cover into it together with
     * coverImageView, but without the fade.
     */
    private ImageView verticalCoverImageView;

    /**
     * Divider between the countdown and skip labels. It gets 0 only when both countdown strings
     * are non-null and non-empty, and 8 in every other case.
     */
    private View skipDividerView;

    /**
     * True from the start of showAbortRewardDialog until onAbortRewardDialogDismiss. While it is
     * true, resumeMedia returns without resuming, so onResume does not restart playback behind the
     * dialog.
     */
    private boolean isAbortRewardUIShowed = false;

    static {
        // The three key strings come from back-to-back slices of encodedShorts, starting at 0, 7
        // and 11 with lengths 7, 4 and 4, each decoded with its own key value. Every decryptString
        // call in the class addresses this table by start and length, so inserting or removing
        // entries breaks every slice after that point.
        EXTRA_PARAMS_AD_REQUEST = AppPackageExtractor.decryptString(getEncodedShorts(), 0, 7, 2370);
        EXTRA_PARAMS_CALLBACK_ID = AppPackageExtractor.decryptString(getEncodedShorts(), 7, 4, 2283);
        // Decoded through ActionNameResolver rather than AppPackageExtractor. The result must
        // equal the key the launching intent used, or onCreate finds no AdInfo and finishes.
        EXTRA_PARAMS_DATA = ActionNameResolver.decryptString(getEncodedShorts(), 11, 4, 1543);
    }

    /**
     * Does no set-up. The loop only passes tokens to BreakpointHelper.selectState and returns when
     * it gets 56541; 1748614, 1748804 and any other value each choose another token. Field
     * starting values come from their initializers, so before onCreate mediaOpened is true and the
     * other flags are false.
     */
    public Stub_Standard_Portrait_Activity() {
        // The state tokens are hashed by selectState to pick the next step.
        String tag = "\u06e7\u06e4";
        while (true) {
            switch (BreakpointHelper.selectState(tag)) {
                case 56541:
                    return;
                case 1748614:
                    tag = "\u06e1\u06e5\u06e8";
                    continue;
                case 1748804:
                    tag = "\u06e1\u06e5\u06e8";
                    continue;
                default:
                    tag = "\u06e1\u06df\u06e4";
                    continue;
            }
        }
    }

    /**
     * Mutes playback by setting both channel volumes to 0.0 through ExperimentConstants.setVolume,
     * but only when a player exists. The player is read once, then case 49 tests it. A non-null
     * player goes to 204, which sets the volume and falls through into 239's return. A null player
     * reaches 239 through 1678 and returns untouched, so calling this after releaseMediaPlayer
     * does nothing.
     */
    private void closeVolume() {
        MediaPlayer mp = getMediaPlayer(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            switch (invoke) {
                case 14:
                    break;
                case 49:
                    if (mp != null) {
                        invoke = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // There is no break after the volume call: case 204 falls into case 239, so
                    // both outcomes leave through the same return.
                    ExperimentConstants.setVolume(mp, 0.0F, 0.0F);
                case 239:
                    return;
                default:
                    continue;
            }
            invoke = 1678;
        }
    }

    /**
     * Creates the player for videoUri and connects it to the surface and to three listeners. The
     * steps run in this order: new player stored in the field, log of the URI,
     * AdIdentifiers.prepare, setDataSource, holder callback on the surface, prepareAsync, prepared
     * listener with adInfo, the listener set through ExperimentHelper.setOnCompletion, and the
     * surface click listener. An IOException from any step is logged and the method returns,
     * skipping every later step while the new player stays in the field.
     */
    private void configurationMediaPlayer(AdInfo adInfo) {
        int invoke;
        try {
            // Stored in the field first, because every following step reads the player back
            // through getMediaPlayer(this) rather than through a local.
            mediaPlayer = new MediaPlayer();
            StringBuilder builder = new StringBuilder();
            // The log line is the decoded slice at 15, length 13, followed by videoUri, passed to
            // BreakpointHelper.showMessage.
            StringAppender.append(builder,
                    ViewVisibilityHelper.decryptString(getEncodedShorts(), 15, 13, 1435));
            StringAppender.append(builder, getVideoUri(this));
            BreakpointHelper.showMessage(BuilderReader.toString(builder));
            AdIdentifiers.prepare(getMediaPlayer(this));
            // videoUri goes through ParcelableReader.parseUri, and this activity is the context
            // for setDataSource. renderAdLayout only reaches this method once videoUri has a
            // non-zero length.
            AdInfoConverter.setDataSource(getMediaPlayer(this), this, ParcelableReader.parseUri(getVideoUri(this)));
            // The surface holder callback is attached before prepareAsync and before the prepared
            // listener. onCreate's 200 ms layout task on the surface is posted only after this
            // whole method has run.
            ActivityFlags.addHolderCallback(JsonStringReader.holderOf(getSurfaceView(this)),
                    new StandardPortraitHolderCallback(this));
            AdInfoConverter.prepareAsync(getMediaPlayer(this));
            // The prepared listener is the only one given adInfo; the completion and click
            // listeners get just this activity.
            ActivityLookupHelper.setOnPrepared(getMediaPlayer(this),
                    new StandardPortraitPreparedListener(this, adInfo));
            ExperimentHelper.setOnCompletion(getMediaPlayer(this),
                    new StandardPortraitVideoSizeListener(this));
            AdConstants.setSurfaceClickListener(getSurfaceView(this), new StandardPortraitSurfaceClickListener(this));
            // Reached only when every call above succeeded. The loop then goes 1616 → 49, sets
            // 1647, and 1647 ^ 0x661 = 14 returns.
            invoke = 1616;
        } catch (IOException e) {
            // Only IOException is caught here; any other exception from these calls propagates out
            // through configurationMediaPlayerOn to renderAdLayout.
            ActionNameResolver.logException(e);
            return;
        }
        while (true) {
            invoke ^= 0x661;
            switch (invoke) {
                case 14:
                    return;
                case 49:
                    invoke = 1647;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Creates the download presenter for this ad. BreakpointHelper.selectState picks each step
     * from the current token. By the data the steps pass, the StandardPortraitDownloadCallback
     * holding adInfo must be built before the presenter that takes it, and the presenter before it
     * is stored. Any token with no case of its own returns, ending the method.
     */
    private void initDownloadPresenter(AdInfo adInfo) {
        DownloadPresenter presenter = null;
        String tag = "\u06e8\u06e4\u06e1";
        StandardPortraitDownloadCallback callback = null;
        while (true) {
            switch (BreakpointHelper.selectState(tag)) {
                case 1749763:
                    presenter = new DownloadPresenter(this, callback);
                    tag = "\u06e7\u06e6\u06e7";
                    continue;
                case 1754600:
                    // After this store, getDownloadPresenter returns the new presenter, which
                    // renderBanner and onCreate's resumed-download step both need.
                    this.downloadPresenter = presenter;
                    tag = "\u06e0\u06e1";
                    continue;
                case 1755493:
                    callback = new StandardPortraitDownloadCallback(this, adInfo);
                    tag = "\u06e2\u06e5\u06e6";
                    continue;
                default:
                    return;
            }
        }
    }

    /**
     * Builds the reward presenter from the countdown length, the ad request and the ad. The steps
     * fetch the TapAdManager through ClickUtils.getTapAdManager, read its config with
     * ActivityFlags.getConfig, widen durationMillis to long, build a
     * StandardPortraitRewardCallback holding the request, build the presenter and store it. Unlike
     * in initDownloadPresenter, the default step here does work instead of returning; only case
     * 1746754 ends the loop.
     */
    private void initRewardPresenter(int durationMillis, AdRequest adRequest, AdInfo adInfo) {
        RewardPresenter presenter = null;
        long millis = 0L;
        String tag = "\u06e7\u06e0\u06e0";
        TapAdConfig config = null;
        TapAdManager tapAdManager = null;
        StandardPortraitRewardCallback callback = null;
        while (true) {
            switch (BreakpointHelper.selectState(tag)) {
                case 1746754:
                    return;
                case 1749701:
                    // Widening from int to long keeps the value: a 30-second video arrives as
                    // 31000 and becomes 31000L.
                    millis = durationMillis;
                    tag = "\u06e4\u06e5\u06e0";
                    continue;
                case 1749703:
                    config = ActivityFlags.getConfig(tapAdManager);
                    tag = "\u06e4\u06e0\u06e2";
                    continue;
                case 1749757:
                    this.rewardPresenter = presenter;
                    tag = "\u06df\u06e1\u06e4";
                    continue;
                case 1751526:
                    // All six inputs are set by earlier steps. A step run before its inputs are
                    // filled passes the null or 0 that the local started with.
                    presenter = new RewardPresenter(this, callback, millis, adRequest, adInfo, config);
                    tag = "\u06e2\u06e5\u06e0";
                    continue;
                case 1754407:
                    callback = new StandardPortraitRewardCallback(this, adRequest);
                    tag = "\u06e2\u06e3\u06e6";
                    continue;
                default:
                    // Any token without a case of its own lands here, fetches the manager and then
                    // moves on to the next token.
                    tapAdManager = ClickUtils.getTapAdManager();
                    tag = "\u06e2\u06e3\u06e8";
                    continue;
            }
        }
    }

    /**
     * Looks up the layout's views and stores them in fields. Two locals carry data between steps:
     * id is set by one step and used by a later lookup, and view holds the last result until a
     * step casts it into a field. The steps therefore only work in the order selectState yields
     * them. Each cast throws ClassCastException if the layout has another view type at that id.
     * Most lookups go through ExperimentHelper.findView on the activity.
     */
    private void initView() {
        View view = null;
        String tag = "\u06e3\u06e0\u06e4";
        ImageView backgroundView = null;
        TextView skipView = null;
        VideoSurfaceView videoView = null;
        ImageView coverView = null;
        ImageView volumeView = null;
        PortraitBannerView bannerView = null;
        int id = 0;
        while (true) {
            switch (BreakpointHelper.selectState(tag)) {
                case 56419:
                    view = ExperimentHelper.findView(this, id);
                    coverView = (ImageView) view;
                    tag = "\u06e3\u06e8\u06e6";
                    continue;
                case 56443:
                    view = ExperimentHelper.findView(this, id);
                    videoView = (VideoSurfaceView) view;
                    tag = "\u06e0\u06e7\u06df";
                    continue;
                case 1746817:
                    id = StringAppender.verticalRewardCompleteId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06df\u06e2\u06df";
                    continue;
                case 1747808:
                    id = ActivityViewLookup.skipDividerId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06e8\u06e3\u06e2";
                    continue;
                case 1747896:
                    surfaceView = videoView;
                    // The surface view gets 4 through ActivityHelper.setVisibility as soon as it
                    // is stored, before any player is attached to it.
                    ActivityHelper.setVisibility(videoView, 4);
                    tag = "\u06df\u06e3\u06e5";
                    continue;
                case 1749641:
                    volumeImageView = volumeView;
                    id = ActionNameResolver.coverImageId();
                    tag = "\u06e3\u06e6";
                    continue;
                case 1749664:
                    id = ViewRecycler.verticalCoverImageId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06e6\u06e5\u06e5";
                    continue;
                case 1750565:
                    id = AppPackageExtractor.bannerContentId();
                    // This is the only lookup scoped to a view instead of the activity. It needs
                    // bannerView, which the step storing portraitBannerView sets, to have run
                    // first.
                    view = ActivityLookup.findChild(bannerView, id);
                    tag = "\u06e6\u06e5\u06e2";
                    continue;
                case 1750567:
                    id = ConnectionUtils.portraitBannerId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06e6\u06e8\u06e7";
                    continue;
                case 1750624:
                    id = BundleWriter.mediaPlayerImageId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06e6\u06e3\u06e4";
                    continue;
                case 1750817:
                    coverImageView = coverView;
                    id = ApkUrlInfoAccessor.surfaceViewId();
                    tag = "\u06e4\u06df";
                    continue;
                case 1751591:
                    skipView = (TextView) ExperimentHelper.findView(this, id);
                    tag = "\u06e5\u06e0\u06e1";
                    continue;
                case 1751653:
                    rewardSkipLinearLayout = (LinearLayout) view;
                    tag = "\u06e8\u06e8\u06e0";
                    continue;
                case 1751740:
                    view = ExperimentHelper.findView(this, id);
                    volumeView = (ImageView) view;
                    tag = "\u06e2\u06e1\u06e8";
                    continue;
                case 1751745:
                    backgroundImageView = backgroundView;
                    return;
                case 1752486:
                    skipTextView = skipView;
                    id = TextVisibilityHelper.backgroundImageId();
                    tag = "\u06e6\u06e5\u06e0";
                    continue;
                case 1752579:
                    bottomBannerView = (BottomBannerView) view;
                    tag = "\u06e3\u06e2\u06df";
                    continue;
                case 1752580:
                    id = AnimationStarter.bottomBannerId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06e5\u06e3\u06e1";
                    continue;
                case 1752583:
                    countDownTextView = (TextView) view;
                    tag = "\u06e0\u06e4\u06e4";
                    continue;
                case 1753543:
                    mediaPlayerImageView = (ImageView) view;
                    tag = "\u06e8\u06e2\u06e1";
                    continue;
                case 1753601:
                    backgroundView = (ImageView) ExperimentHelper.findView(this, id);
                    tag = "\u06e4\u06e7\u06e4";
                    continue;
                case 1753603:
                    // PermissionHelper.setAlpha gives 0.95 to whichever view the previous step
                    // left in view; the volume id is then loaded for the next lookup.
                    PermissionHelper.setAlpha(view, 0.95F);
                    id = BreakpointHelper.volumeImageId();
                    tag = "\u06e4\u06e7\u06df";
                    continue;
                case 1753606:
                    verticalCoverImageView = (ImageView) view;
                    tag = "\u06e5\u06e3\u06e2";
                    continue;
                case 1753701:
                    // Chained assignment: the banner goes into both the field and the local that
                    // the findChild step searches.
                    bannerView = portraitBannerView = (PortraitBannerView) view;
                    tag = "\u06e3\u06e0\u06e2";
                    continue;
                case 1755431:
                    id = JsonStringReader.rewardSkipLayoutId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06e4\u06e4\u06e5";
                    continue;
                case 1755463:
                    skipDividerView = view;
                    id = ActivityFlags.skipTextId();
                    tag = "\u06e4\u06e2\u06e5";
                    continue;
                case 1755616:
                    id = BreakpointHelper.countDownTextId();
                    view = ExperimentHelper.findView(this, id);
                    tag = "\u06e5\u06e3\u06e5";
                    continue;
                default:
                    // The default step casts the held view to RelativeLayout for the
                    // reward-complete layout. Any token without a case lands here, so view must
                    // hold that layout whenever an unmatched token appears.
                    verticalRewardCompleteRelativeLayout = (RelativeLayout) view;
                    tag = "\u06e2\u06e2\u06e0";
                    continue;
            }
        }
    }

    /**
     * Attaches StandardPortraitVolumeClickListener to the volume icon. onCreate calls this after
     * invokeInitView, so volumeImageView has already been looked up.
     */
    private void initVolume() {
        ActivityHelper.setVolumeClickListener(getVolumeImageView(this),
                new StandardPortraitVolumeClickListener(this));
    }

    /**
     * Runs when the abort dialog goes away. The dialog flag is cleared first, because resumeMedia
     * returns without doing anything while isAbortRewardUIShowed is true. When the player is
     * ready, case 204 sets mediaOpened and falls into 239, which resumes. When it is not ready,
     * 239 resumes with mediaOpened as it was, and resumeMedia then skips start.
     */
    private void onAbortRewardDialogDismiss() {
        this.isAbortRewardUIShowed = false;
        boolean mediaReady = isMediaReady(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            switch (invoke) {
                case 14:
                    break;
                case 49:
                    if (mediaReady) {
                        invoke = 1709;
                        continue;
                    }
                    break;
                case 204:
                    this.mediaOpened = true;
                case 239:
                    resumeMediaOn(this);
                    return;
                default:
                    continue;
            }
            invoke = 1678;
        }
    }

    /**
     * Sets both channel volumes to 0.09 through ExperimentConstants.setVolume when a player
     * exists. It has the same shape as closeVolume, so a null player, such as after
     * releaseMediaPlayer, returns untouched.
     */
    private void openVolume() {
        MediaPlayer mp = getMediaPlayer(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            switch (invoke) {
                case 14:
                    break;
                case 49:
                    if (mp != null) {
                        invoke = 1709;
                        continue;
                    }
                    break;
                case 204:
                    ExperimentConstants.setVolume(mp, 0.09F, 0.09F);
                case 239:
                    return;
                default:
                    continue;
            }
            invoke = 1678;
        }
    }

    /**
     * Pauses playback in two stages. Stage one pauses only a non-null player that reports
     * isPlaying; a null or stopped player skips ahead through 239 or 471. Stage two always runs:
     * the play-icon view gets 8 when mediaOpened is true and 0 when it is false, and a PauseEvent
     * goes to the reward presenter. Example: a null player with mediaOpened true goes 49 → break
     * noPlayer → 1678 → 239 → icon 8 → PauseEvent.
     */
    private void pauseMedia() {
        MediaPlayer mp = getMediaPlayer(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            noPlayer: {
                afterPause: switch (invoke) {
                    case 14:
                        break noPlayer;
                    case 49:
                        if (mp != null) {
                            invoke = 1709;
                            continue;
                        }
                        break noPlayer;
                    case 204: {
                        // Inner test: 1740 ^ 0x6dd = 17 checks isPlaying. A playing player sets
                        // 1833 → 500, which pauses it; a stopped one falls to 1802 → 471. Both
                        // leave through break afterPause into stage two.
                        boolean playing = AdTextHelper.isPlaying(mp);
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    if (playing) {
                                        invoke2 = 1833;
                                        continue;
                                    }
                                    break;
                                case 54:
                                    break;
                                case 471:
                                    break afterPause;
                                case 500:
                                    // The player is read again through getMediaPlayer here rather
                                    // than reusing mp; within this call both come from the same
                                    // field.
                                    BundleWriter.pause(getMediaPlayer(this));
                                    break afterPause;
                                default:
                                    continue;
                            }
                            invoke2 = 1802;
                        }
                    }
                    case 239:
                        break;
                    default:
                        continue;
                }
                ImageView iv = getMediaPlayerImageView(this);
                boolean mediaOpened2 = isMediaOpened(this);
                // Icon choice: 1864 ^ 0x759 = 17 tests mediaOpened. True sets 48736, and 48736 ^
                // 0x759 = 47417 picks 8. False breaks out and sets 48705, and 48705 ^ 0x759 =
                // 47384 picks 0.
                int invoke2 = 1864;
                while (true) {
                    invoke2 ^= 0x759;
                    iconPending: {
                        int visibility;
                        visibilityChosen: switch (invoke2) {
                            case 17:
                                if (mediaOpened2) {
                                    invoke2 = 48736;
                                    continue;
                                }
                                break iconPending;
                            case 47384:
                                visibility = 0;
                                break;
                            case 47417: {
                                visibility = 8;
                                // This nested loop only steps 48767 ^ 0xbe90 = 239 → 48798 ^
                                // 0xbe90 = 14, then leaves with visibility still 8.
                                int invoke3 = 48767;
                                while (true) {
                                    invoke3 ^= 0xbe90;
                                    switch (invoke3) {
                                        case 14:
                                            break visibilityChosen;
                                        case 239:
                                            invoke3 = 48798;
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            case 47483:
                                break iconPending;
                            default:
                                continue;
                        }
                        ViewVisibilityHelper.setVisibility(iv, visibility);
                        // The PauseEvent is dispatched even when there was no player to pause, so
                        // the presenter hears of every pause request, not only those that stopped
                        // a player.
                        AdConstants.dispatchEvent(getRewardPresenter(this), new RewardPresenter.PauseEvent());
                        return;
                    }
                    invoke2 = 48705;
                }
            }
            invoke = 1678;
        }
    }

    /**
     * Releases the player through AppInfoHelper.releasePlayer and clears the field, so every later
     * getMediaPlayer caller sees null and skips its player work. A second call finds null and does
     * nothing.
     */
    private void releaseMediaPlayer() {
        MediaPlayer mp = getMediaPlayer(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            switch (invoke) {
                case 14:
                    break;
                case 49:
                    if (mp != null) {
                        invoke = 1709;
                        continue;
                    }
                    break;
                case 204:
                    AppInfoHelper.releasePlayer(mp);
                    // Clearing the field after release keeps closeVolume, openVolume, pauseMedia
                    // and resumeMedia from calling into a released player, since each of them
                    // checks for null first.
                    this.mediaPlayer = null;
                case 239:
                    return;
                default:
                    continue;
            }
            invoke = 1678;
        }
    }

    /**
     * Lays out the ad. The banners go first and the reward-complete layout is hidden; then
     * videoUri is chosen, and with none the activity finishes. Otherwise it loads the first ad
     * image and the cover from the first video, sets up the player, fills the countdown labels,
     * wires the skip control and loads the configured background. The video source is
     * getVideoUrl(adInfo) when non-null and non-empty, then the first VideoInfo's URL when the
     * list exists and has items, else AppPackageExtractor.resolveVideoUri().
     */
    private void renderAdLayout(AdInfo adInfo) {
        // Calls the static renderBanner(Object, Object) wrapper, not the private overload, so the
        // banners are bound only when ApkUrlInfoAccessor.stateFlag() is zero or less.
        renderBanner(this, adInfo);
        BuilderReader.setVisibility(getVerticalRewardCompleteRelativeLayout(this), View.GONE);
        // Seeds videoUri so it still has a value when neither the direct URL nor the video list
        // supplies one.
        this.videoUri = AppPackageExtractor.resolveVideoUri();
        String source = ActivityViewLookup.getVideoUrl(adInfo);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            nullSource: {
                uriChosen: {
                    fromVideoList: switch (invoke) {
                        case 14:
                            break nullSource;
                        case 49:
                            // Direct-URL test: 49 checks source for null and 204 measures it with
                            // PresenterBinder.length. A positive length reaches 500, stores the
                            // URL and leaves through 17 → 47483, past the video-list search.
                            // Length 0 goes to 471 and null goes through 239; both continue into
                            // the list search.
                            if (source != null) {
                                invoke = 1709;
                                continue;
                            }
                            break nullSource;
                        case 204: {
                            int sourceLength = PresenterBinder.length(source);
                            int invoke2 = 1740;
                            while (true) {
                                invoke2 ^= 0x6dd;
                                switch (invoke2) {
                                    case 17:
                                        if (sourceLength > 0) {
                                            invoke2 = 1833;
                                            continue;
                                        }
                                        break;
                                    case 54:
                                        break;
                                    case 471:
                                        break fromVideoList;
                                    case 500: {
                                        // Reads getVideoUrl again instead of reusing source; both
                                        // calls take the same adInfo.
                                        this.videoUri = ActivityViewLookup.getVideoUrl(adInfo);
                                        int invoke3 = 1864;
                                        while (true) {
                                            invoke3 ^= 0x759;
                                            switch (invoke3) {
                                                case 17:
                                                    invoke3 = 48674;
                                                    continue;
                                                case 47483:
                                                    break uriChosen;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    default:
                                        continue;
                                }
                                invoke2 = 1802;
                            }
                        }
                        case 239:
                            break;
                        default:
                            continue;
                    }
                    // Video-list fallback: 48767 ^ 0xbe90 = 239 checks the list for null, 76
                    // counts it, 48891 ^ 0xbf0c = 503 tests count > 0, and 32495 takes index 0. A
                    // null list (45) or an empty list (53) leaves videoUri as it was.
                    List videoList = AdInfoAccessor.getList(IntWriter.getVideos(adInfo));
                    int invoke2 = 48767;
                    videoLookup:
                    while (true) {
                        invoke2 ^= 0xbe90;
                        switch (invoke2) {
                            case 14:
                                break;
                            case 45:
                                break videoLookup;
                            case 76: {
                                int count = BannerViewUtils.size(videoList);
                                int invoke3 = 48891;
                                while (true) {
                                    invoke3 ^= 0xbf0c;
                                    switch (invoke3) {
                                        case 22:
                                            break;
                                        case 53:
                                            break videoLookup;
                                        case 503:
                                            if (count > 0) {
                                                invoke3 = 49635;
                                                continue;
                                            }
                                            break;
                                        case 32495: {
                                            // Only the first VideoInfo is used. Its URL is logged
                                            // after the decoded slice at 28, length 9.
                                            this.videoUri = ParcelableReader.getVideoUrl((VideoInfo) ParcelLongWriter.get(AdInfoAccessor.getList(IntWriter.getVideos(adInfo)), 0));
                                            StringBuilder builder = new StringBuilder();
                                            StringAppender.append(builder,
                                                    ParcelWriter.decryptString(getEncodedShorts(), 28, 9, 332));
                                            StringAppender.append(builder, getVideoUri(this));
                                            BreakpointHelper.showMessage(BuilderReader.toString(builder));
                                            break videoLookup;
                                        }
                                        default:
                                            continue;
                                    }
                                    invoke3 = 48953;
                                }
                            }
                            case 239:
                                if (videoList != null) {
                                    invoke2 = 48860;
                                    continue;
                                }
                                break;
                            default:
                                continue;
                        }
                        invoke2 = 48829;
                    }
                }
                // Final check on whichever source won: 49666 ^ 0xc213 = 17 tests for length 0.
                // Zero goes to 76, which logs the slice at 37, length 24, then finishes and
                // returns. Any other length falls to 83, and set-up continues.
                int uriLength = PresenterBinder.length(getVideoUri(this));
                int invoke3 = 49666;
                while (true) {
                    invoke3 ^= 0xc213;
                    switch (invoke3) {
                        case 17:
                            if (uriLength == 0) {
                                invoke3 = 49759;
                                continue;
                            }
                            break;
                        case 50:
                            break;
                        case 76:
                            // finish() only schedules the close, so this call returns before the
                            // image, cover, player and background set-up.
                            BuilderAppender.logError(ParcelWriter.decryptString(getEncodedShorts(), 37, 24, 1987));
                            ActivityHelper.finish(this);
                            return;
                        case 83: {
                            // The ad image view is looked up here by ActivityHelper.adImageId()
                            // and is not kept in a field. It gets the URL of the image that
                            // AppPackageExtractor.firstImage picks from the ad's images.
                            ImageView adImageView = (ImageView) ExperimentHelper.findView(this,
                                    ActivityHelper.adImageId());
                            loadInto(loadRequest(getRequestManager(this),
                                    PermissionChecker.getImageUrl(AppPackageExtractor.firstImage(AdInfoConverter.getImages(adInfo)))),
                                    adImageView);
                            // The cover lookup needs four things in turn: a non-null video list
                            // (241), a count above zero (497), a non-null cover image on index 0
                            // (19) and a non-null cover URL (243). The first one missing breaks to
                            // coverDone, and set-up continues without a cover.
                            List videoInfos = AdInfoAccessor.getList(IntWriter.getVideos(adInfo));
                            int invoke4 = 49790;
                            while (true) {
                                invoke4 ^= 0xc28f;
                                noVideoList: {
                                    coverDone: switch (invoke4) {
                                        case 18:
                                            break noVideoList;
                                        case 51:
                                            break;
                                        case 84: {
                                            int count = BannerViewUtils.size(videoInfos);
                                            int invoke5 = 49914;
                                            while (true) {
                                                invoke5 ^= 0xc30b;
                                                switch (invoke5) {
                                                    case 497:
                                                        if (count > 0) {
                                                            invoke5 = 50658;
                                                            continue;
                                                        }
                                                        break;
                                                    case 1711:
                                                        break;
                                                    case 1736:
                                                        break coverDone;
                                                    case 1769: {
                                                        ImageInfo coverImage = ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(AdInfoAccessor.getList(IntWriter.getVideos(adInfo)), 0));
                                                        int invoke6 = 50689;
                                                        while (true) {
                                                            invoke6 ^= 0xc612;
                                                            switch (invoke6) {
                                                                case 19:
                                                                    if (coverImage != null) {
                                                                        invoke6 = 50782;
                                                                        continue;
                                                                    }
                                                                    break;
                                                                case 45:
                                                                    break coverDone;
                                                                case 50:
                                                                    break;
                                                                case 76: {
                                                                    String coverUrl = PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(AdInfoAccessor.getList(IntWriter.getVideos(adInfo)), 0)));
                                                                    int invoke7 = 50813;
                                                                    while (true) {
                                                                        invoke7 ^= 0xc68e;
                                                                        switch (invoke7) {
                                                                            case 18:
                                                                                break;
                                                                            case 53:
                                                                                break coverDone;
                                                                            case 243:
                                                                                if (coverUrl != null) {
                                                                                    invoke7 = 51557;
                                                                                    continue;
                                                                                }
                                                                                break;
                                                                            case 4075: {
                                                                                // Logs the decoded slice at 61, length 12, followed
                                                                                // by the cover URL, then loads that URL into both
                                                                                // cover views through Glide.
                                                                                StringBuilder builder = new StringBuilder();
                                                                                StringAppender.append(builder,
                                                                                        PresenterBinder.decryptString(getEncodedShorts(), 61, 12, 3053));
                                                                                StringAppender.append(builder,
                                                                                        PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(AdInfoAccessor.getList(IntWriter.getVideos(adInfo)), 0))));
                                                                                BreakpointHelper.showMessage(BuilderReader.toString(builder));
                                                                                loadInto(loadRequest(getRequestManager(this),
                                                                                        PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(AdInfoAccessor.getList(IntWriter.getVideos(adInfo)), 0)))),
                                                                                        getVerticalCoverImageView(this));
                                                                                loadInto(loadRequest(getRequestManager(this),
                                                                                        PermissionChecker.getImageUrl(ActivityLookup.getCoverImage((VideoInfo) ParcelLongWriter.get(AdInfoAccessor.getList(IntWriter.getVideos(adInfo)), 0)))),
                                                                                        getCoverImageView(this));
                                                                                // The cover starts at alpha 0 and animates to 1 over
                                                                                // 500 ms. The listener's onAnimationEnd only calls
                                                                                // super, so nothing extra runs when the fade ends.
                                                                                JsonStringReader.setAlpha(getCoverImageView(this), 0.0F);
                                                                                ViewRecycler.setListener(AdInfoAccessor.setDuration(ExperimentConstants.alpha(AppInfoHelper.animate(getCoverImageView(this)),
                                                                                        1.0F), 500L),
                                                                                        new AnimatorListenerAdapter() {
                                                                                            @Override
                                                                                            public void onAnimationEnd(Animator animation) {
                                                                                                super.onAnimationEnd(animation);
                                                                                            }
                                                                                        });
                                                                                break coverDone;
                                                                            }
                                                                            default:
                                                                                continue;
                                                                        }
                                                                        invoke7 = 50875;
                                                                    }
                                                                }
                                                                default:
                                                                    continue;
                                                            }
                                                            invoke6 = 50751;
                                                        }
                                                    }
                                                    default:
                                                        continue;
                                                }
                                                invoke5 = 50627;
                                            }
                                        }
                                        case 241:
                                            if (videoInfos != null) {
                                                invoke4 = 49883;
                                                continue;
                                            }
                                            break noVideoList;
                                        default:
                                            continue;
                                    }
                                    // These three calls run whether or not a cover was found.
                                    // configurationMediaPlayer needs the videoUri just accepted,
                                    // and updateCountDownTime needs rewardPresenter, which
                                    // onCreate builds before calling this method.
                                    configurationMediaPlayerOn(this, adInfo);
                                    updateCountDownTimeOn(this);
                                    ActivityViewLookup.setOnClick(getRewardSkipLinearLayout(this),
                                            new StandardPortraitSkipClickListener(this, adInfo));
                                    // Background URL from ActivityFlags.currentConfig(). 51588 ^
                                    // 0xc995 = 17 tests it for null, 116 measures its length, and
                                    // 51712 ^ 0xca11 = 17 tests length > 0 before 76 loads it. A
                                    // null URL goes to 87 and length 0 goes to 47; every path
                                    // returns here, ending the method.
                                    String backgroundUrl = InterstitialHelper.getBackgroundImageUrl(ActivityFlags.currentConfig());
                                    int invoke5 = 51588;
                                    while (true) {
                                        invoke5 ^= 0xc995;
                                        noBackground: {
                                            switch (invoke5) {
                                                case 17:
                                                    if (backgroundUrl != null) {
                                                        invoke5 = 51681;
                                                        continue;
                                                    }
                                                    break noBackground;
                                                case 54:
                                                    break noBackground;
                                                case 87:
                                                    break;
                                                case 116: {
                                                    int backgroundLength = PresenterBinder.length(backgroundUrl);
                                                    int invoke6 = 51712;
                                                    while (true) {
                                                        invoke6 ^= 0xca11;
                                                        switch (invoke6) {
                                                            case 14:
                                                                break;
                                                            case 17:
                                                                if (backgroundLength > 0) {
                                                                    invoke6 = 51805;
                                                                    continue;
                                                                }
                                                                break;
                                                            case 47:
                                                                return;
                                                            case 76: {
                                                                loadInto(loadRequest(getRequestManager(this), backgroundUrl),
                                                                        getBackgroundImageView(this));
                                                                return;
                                                            }
                                                            default:
                                                                continue;
                                                        }
                                                        invoke6 = 51774;
                                                    }
                                                }
                                                default:
                                                    continue;
                                            }
                                            return;
                                        }
                                        invoke5 = 51650;
                                    }
                                }
                                invoke4 = 49852;
                            }
                        }
                        default:
                            continue;
                    }
                    invoke3 = 49728;
                }
            }
            invoke = 1678;
        }
    }

    /**
     * Shows and binds the two banners. It reads the display density, multiplies it by 12, adds 0.5
     * and truncates to int, giving the padding for the portrait banner's outline provider. Both
     * banners are bound to this activity, the ad and the download presenter, so
     * initDownloadPresenter must run first; the portrait banner is then marked showing and given
     * 0. Example: density 2.75 gives 33.0, plus 0.5 is 33.5, cast to 33; density 1.5 gives 18.5,
     * cast to 18.
     */
    private void renderBanner(AdInfo adInfo) {
        String tag = "\u06e2\u06e4\u06e5";
        StandardPortraitBannerOutlineProvider callback = null;
        int padding = 0;
        float scaled = 0.0F;
        float value = 0.0F;
        DisplayMetrics metrics = null;
        Resources resources = null;
        DownloadPresenter presenter = null;
        PortraitBannerView bannerView = null;
        BottomBannerView bottomBanner = null;
        while (true) {
            switch (BreakpointHelper.selectState(tag)) {
                case 1746690:
                    metrics = PermissionChecker.getDisplayMetrics(resources);
                    tag = "\u06e8\u06e2\u06e3";
                    continue;
                case 1746940:
                    AppPackageExtractor.bindBottomBanner(bottomBanner, this, adInfo, presenter);
                    tag = "\u06e6\u06e0\u06e5";
                    continue;
                case 1747717:
                    bannerView = getPortraitBannerView(this);
                    tag = "\u06e1\u06e8\u06e3";
                    continue;
                case 1747747:
                    presenter = getDownloadPresenter(this);
                    tag = "\u06e4\u06e7\u06df";
                    continue;
                case 1747936:
                    bannerView = getPortraitBannerView(this);
                    tag = "\u06e0\u06e2\u06e5";
                    continue;
                case 1748833:
                    value = scaled + 0.5F;
                    tag = "\u06e2\u06e6";
                    continue;
                case 1748865:
                    bannerView = getPortraitBannerView(this);
                    tag = "\u06e6\u06e5\u06e1";
                    continue;
                case 1748892:
                    callback = new StandardPortraitBannerOutlineProvider(this, padding);
                    tag = "\u06e2\u06e3\u06e4";
                    continue;
                case 1749699:
                    ActivityFlags.setBannerOutline(bannerView, callback);
                    tag = "\u06e1\u06e7\u06e7";
                    continue;
                case 1749731:
                    bannerView = getPortraitBannerView(this);
                    tag = "\u06e7\u06e6\u06e5";
                    continue;
                case 1750656:
                    // value first holds the density; then scaled = value × 12, then value = scaled
                    // + 0.5, and the default step casts the result to padding. The default step is
                    // also where any token without a case of its own lands.
                    scaled = value * 12.0F;
                    tag = "\u06e1\u06e6\u06e6";
                    continue;
                case 1751589:
                    presenter = getDownloadPresenter(this);
                    tag = "\u06df\u06e7\u06e4";
                    continue;
                case 1751712:
                    bottomBanner = getBottomBannerView(this);
                    tag = "\u06e4\u06e2\u06e3";
                    continue;
                case 1751740:
                    // The portrait banner is bound through InterstitialHelper.bindPortraitBanner
                    // with a trailing null, and the bottom banner through
                    // AppPackageExtractor.bindBottomBanner without it. Both take the presenter
                    // read through getDownloadPresenter.
                    InterstitialHelper.bindPortraitBanner(bannerView, this, adInfo, presenter, null);
                    tag = "\u06e7\u06df\u06e0";
                    continue;
                case 1753451:
                    return;
                case 1753602:
                    ActivityHelper.setShowing(bannerView, true);
                    tag = "\u06e4\u06e6\u06e2";
                    continue;
                case 1754376:
                    resources = AdInfoAccessor.getResources(this);
                    tag = "\u06df\u06df\u06e2";
                    continue;
                case 1754598:
                    BuilderReader.setVisibility(bannerView, 0);
                    tag = "\u06e0\u06e8\u06e8";
                    continue;
                case 1755433:
                    value = CauseCodeReader.getDensity(metrics);
                    tag = "\u06e3\u06e3\u06e0";
                    continue;
                default:
                    padding = (int) value;
                    tag = "\u06e0\u06e1\u06e6";
                    continue;
            }
        }
    }

    /**
     * Resumes only when playback is not complete and no abort dialog is up; if either flag is true
     * it returns at once. Otherwise it sets the play icon (8 if mediaOpened, 0 if not). It starts
     * the player only when isMediaReady and mediaOpened are true, a player exists and it is not
     * already playing. It then sends a ResumeEvent whenever mediaOpened is true. Example: ready,
     * opened and paused gives icon 8, start, ResumeEvent; not ready but opened gives icon 8, no
     * start, ResumeEvent.
     */
    private void resumeMedia() {
        boolean gotoComplete2 = isGotoComplete(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    // 49 tests !gotoComplete. Not complete sets 1709 → 204. Complete breaks out,
                    // 1678 → 239 breaks the switch, and the method returns.
                    case 49:
                        if (!gotoComplete2) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204: {
                        boolean isAbortRewardUIShowed2 = isAbortRewardUIShowed(this);
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                // Dialog test: 17 checks the flag. Shown sets 1833 → 500, whose
                                // loop steps 17 → 47483 and returns. Not shown falls to 1802 →
                                // 471, the resume path.
                                case 17:
                                    if (isAbortRewardUIShowed2) {
                                        invoke2 = 1833;
                                        continue;
                                    }
                                    break;
                                case 54:
                                    break;
                                case 471: {
                                    ImageView iv = getMediaPlayerImageView(this);
                                    boolean mediaOpened2 = isMediaOpened(this);
                                    // Icon choice: 48767 ^ 0xbe90 = 239 tests mediaOpened. True
                                    // sets 48860 → 76, which picks 8 and leaves through 503 → 22.
                                    // False sets 48829 → 45, which picks 0.
                                    int invoke3 = 48767;
                                    while (true) {
                                        invoke3 ^= 0xbe90;
                                        iconPending: {
                                            int visibility;
                                            visibilityChosen: switch (invoke3) {
                                                case 14:
                                                    break iconPending;
                                                case 45:
                                                    visibility = 0;
                                                    break;
                                                case 76: {
                                                    visibility = 8;
                                                    int invoke4 = 48891;
                                                    while (true) {
                                                        invoke4 ^= 0xbf0c;
                                                        switch (invoke4) {
                                                            case 22:
                                                                break visibilityChosen;
                                                            case 503:
                                                                invoke4 = 48922;
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                case 239:
                                                    if (mediaOpened2) {
                                                        invoke3 = 48860;
                                                        continue;
                                                    }
                                                    break iconPending;
                                                default:
                                                    continue;
                                            }
                                            ViewVisibilityHelper.setVisibility(iv, visibility);
                                            // Start chain, each test reading its field fresh:
                                            // ready (17 → 76), opened (241 → 84), player non-null
                                            // (497 → 1769), not playing (19 → 76). The first
                                            // failing test breaks to playbackHandled or notReady,
                                            // and both go on to the ResumeEvent test.
                                            boolean isVideoReady = isMediaReady(this);
                                            int invoke4 = 49666;
                                            while (true) {
                                                invoke4 ^= 0xc213;
                                                notReady: {
                                                    playbackHandled: switch (invoke4) {
                                                        case 17:
                                                            if (isVideoReady) {
                                                                invoke4 = 49759;
                                                                continue;
                                                            }
                                                            break notReady;
                                                        case 50:
                                                            break notReady;
                                                        case 76: {
                                                            boolean mediaOpened3 = isMediaOpened(this);
                                                            int invoke5 = 49790;
                                                            while (true) {
                                                                invoke5 ^= 0xc28f;
                                                                switch (invoke5) {
                                                                    case 18:
                                                                        break;
                                                                    case 51:
                                                                        break playbackHandled;
                                                                    case 84: {
                                                                        MediaPlayer mp = getMediaPlayer(this);
                                                                        int invoke6 = 49914;
                                                                        while (true) {
                                                                            invoke6 ^= 0xc30b;
                                                                            switch (invoke6) {
                                                                                case 497:
                                                                                    if (mp != null) {
                                                                                        invoke6 = 50658;
                                                                                        continue;
                                                                                    }
                                                                                    break;
                                                                                case 1711:
                                                                                    break;
                                                                                case 1736:
                                                                                    break playbackHandled;
                                                                                case 1769: {
                                                                                    boolean playing = AdTextHelper.isPlaying(mp);
                                                                                    int invoke7 = 50689;
                                                                                    while (true) {
                                                                                        invoke7 ^= 0xc612;
                                                                                        switch (invoke7) {
                                                                                            case 19:
                                                                                                if (!playing) {
                                                                                                    invoke7 = 50782;
                                                                                                    continue;
                                                                                                }
                                                                                                break;
                                                                                            case 45:
                                                                                                break playbackHandled;
                                                                                            case 50:
                                                                                                break;
                                                                                            case 76:
                                                                                                // start is called only on a player that reports it
                                                                                                // is not playing.
                                                                                                ActivityViewLookup.start(getMediaPlayer(this));
                                                                                                break playbackHandled;
                                                                                            default:
                                                                                                continue;
                                                                                        }
                                                                                        invoke7 = 50751;
                                                                                    }
                                                                                }
                                                                                default:
                                                                                    continue;
                                                                            }
                                                                            invoke6 = 50627;
                                                                        }
                                                                    }
                                                                    case 241:
                                                                        if (mediaOpened3) {
                                                                            invoke5 = 49883;
                                                                            continue;
                                                                        }
                                                                        break;
                                                                    default:
                                                                        continue;
                                                                }
                                                                invoke5 = 49852;
                                                            }
                                                        }
                                                        case 83:
                                                            break;
                                                        default:
                                                            continue;
                                                    }
                                                    // The ResumeEvent only goes out while mediaOpened is
                                                    // true (243 → 4075). False gives 50875 → 53 and a
                                                    // return with no event.
                                                    boolean mediaOpened4 = isMediaOpened(this);
                                                    int invoke5 = 50813;
                                                    while (true) {
                                                        invoke5 ^= 0xc68e;
                                                        switch (invoke5) {
                                                            case 18:
                                                                break;
                                                            case 53:
                                                                return;
                                                            case 243:
                                                                if (mediaOpened4) {
                                                                    invoke5 = 51557;
                                                                    continue;
                                                                }
                                                                break;
                                                            case 4075:
                                                                AdConstants.dispatchEvent(getRewardPresenter(this),
                                                                        new RewardPresenter.ResumeEvent());
                                                                return;
                                                            default:
                                                                continue;
                                                        }
                                                        invoke5 = 50875;
                                                    }
                                                }
                                                invoke4 = 49728;
                                            }
                                        }
                                        invoke3 = 48829;
                                    }
                                }
                                case 500: {
                                    int invoke3 = 1864;
                                    while (true) {
                                        invoke3 ^= 0x759;
                                        switch (invoke3) {
                                            case 17:
                                                invoke3 = 48674;
                                                continue;
                                            case 47483:
                                                return;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                                default:
                                    continue;
                            }
                            invoke2 = 1802;
                        }
                    }
                    case 239:
                        break;
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Opens the abort dialog. The flag is set first, so any resumeMediaOn that runs while the
     * dialog is up, such as from onResume, returns without restarting playback;
     * onAbortRewardDialogDismiss clears it. Playback is paused next. The dialog is then built from
     * the reward presenter's abort data with StandardPortraitAbortDialogCallback and shown on this
     * activity's fragment manager, under the tag decoded from the slice at 73, length 13.
     */
    private void showAbortRewardDialog() {
        this.isAbortRewardUIShowed = true;
        pauseMediaOn(this);
        ActionDialog abortDialog = ActivityLookupHelper.createAbortDialog(ContextHelper.getAbortDialogData(getRewardPresenter(this)),
                new StandardPortraitAbortDialogCallback(this));
        int invoke = 1616;
        try {
            ViewRecycler.showDialog(abortDialog, ParcelStringReader.getFragmentManager(this),
                    ParcelLongWriter.decryptString(getEncodedShorts(), 73, 13, 382));
            return;
        } catch (Exception e) {
            while (true) {
                invoke ^= 0x661;
                switch (invoke) {
                    case 14:
                        return;
                    case 49:
                        invoke = 1647;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Fills the countdown and skip labels from the reward presenter's getCountDownTexts. The
     * element read by ContextHelper.first goes to the countdown label, and the one read by
     * AnimationStarter.second goes to the skip label. A label gets 0 and its text when its string
     * is non-null and non-empty, else 8. The divider gets 0 only when both strings are non-null
     * and non-empty. Example: countdown "5" with a null skip string shows the countdown and sets
     * both the skip label and the divider to 8.
     */
    private void updateCountDownTime() {
        String countDownText = (String) ContextHelper.first(ContextHelper.getCountDownTexts(getRewardPresenter(this)));
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            noCountDown: {
                countDownShown: {
                    hideCountDown: switch (invoke) {
                        case 14:
                            break noCountDown;
                        case 49:
                            // Countdown label: 49 is the null test, 204 takes the length, and 17
                            // tests length > 0. A non-empty string reaches 500, which shows and
                            // fills the label and leaves through countDownShown. Empty (471) and
                            // null (239) both fall to the line that sets 8.
                            if (countDownText != null) {
                                invoke = 1709;
                                continue;
                            }
                            break noCountDown;
                        case 204: {
                            int countDownTextLength = PresenterBinder.length(countDownText);
                            int invoke2 = 1740;
                            while (true) {
                                invoke2 ^= 0x6dd;
                                switch (invoke2) {
                                    case 17:
                                        if (countDownTextLength > 0) {
                                            invoke2 = 1833;
                                            continue;
                                        }
                                        break;
                                    case 54:
                                        break;
                                    case 471:
                                        break hideCountDown;
                                    case 500: {
                                        TextVisibilityHelper.setVisibility(getCountDownTextView(this), 0);
                                        IntWriter.setText(getCountDownTextView(this), countDownText);
                                        int invoke3 = 1864;
                                        while (true) {
                                            invoke3 ^= 0x759;
                                            switch (invoke3) {
                                                case 17:
                                                    invoke3 = 48674;
                                                    continue;
                                                case 47483:
                                                    break countDownShown;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    default:
                                        continue;
                                }
                                invoke2 = 1802;
                            }
                        }
                        case 239:
                            break;
                        default:
                            continue;
                    }
                    // Reached only for a null or empty countdown string; the path that shows the
                    // label breaks past this line.
                    TextVisibilityHelper.setVisibility(getCountDownTextView(this), 8);
                }
                // The skip label follows the same rule: 48767 ^ 0xbe90 = 239 tests for null, 76
                // measures, 503 tests length > 0, and 32495 shows and fills the label. Null (45)
                // and empty (53) fall to the line that sets 8.
                String skipText = (String) AnimationStarter.second(ContextHelper.getCountDownTexts(getRewardPresenter(this)));
                int invoke2 = 48767;
                while (true) {
                    invoke2 ^= 0xbe90;
                    noSkipText: {
                        skipShown: {
                            hideSkip: switch (invoke2) {
                                case 14:
                                    break noSkipText;
                                case 45:
                                    break;
                                case 76: {
                                    int skipTextLength = PresenterBinder.length(skipText);
                                    int invoke3 = 48891;
                                    while (true) {
                                        invoke3 ^= 0xbf0c;
                                        switch (invoke3) {
                                            case 22:
                                                break;
                                            case 53:
                                                break hideSkip;
                                            case 503:
                                                if (skipTextLength > 0) {
                                                    invoke3 = 49635;
                                                    continue;
                                                }
                                                break;
                                            case 32495: {
                                                TextVisibilityHelper.setVisibility(getSkipTextView(this), 0);
                                                IntWriter.setText(getSkipTextView(this), skipText);
                                                int invoke4 = 49666;
                                                while (true) {
                                                    invoke4 ^= 0xc213;
                                                    switch (invoke4) {
                                                        case 17:
                                                            invoke4 = 49697;
                                                            continue;
                                                        case 50:
                                                            break skipShown;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                            default:
                                                continue;
                                        }
                                        invoke3 = 48953;
                                    }
                                }
                                case 239:
                                    if (skipText != null) {
                                        invoke2 = 48860;
                                        continue;
                                    }
                                    break noSkipText;
                                default:
                                    continue;
                            }
                            TextVisibilityHelper.setVisibility(getSkipTextView(this), 8);
                        }
                        // Divider: 241 tests the countdown string for null, 84 its length, 19 the
                        // skip string for null and 243 its length. All four passing reaches 53,
                        // which sets 0. Any failure (1510, 1736, 45, or 4075 → 54) sets 8. Each
                        // branch returns.
                        int invoke3 = 49790;
                        while (true) {
                            invoke3 ^= 0xc28f;
                            hideDivider: {
                                switch (invoke3) {
                                    case 18:
                                        break hideDivider;
                                    case 51:
                                        break;
                                    case 84: {
                                        // The countdown length is measured again here because this
                                        // stage works from the strings alone, not from the earlier
                                        // results.
                                        int countDownTextLength = PresenterBinder.length(countDownText);
                                        int invoke4 = 49914;
                                        while (true) {
                                            invoke4 ^= 0xc30b;
                                            switch (invoke4) {
                                                case 497:
                                                    if (countDownTextLength != 0) {
                                                        invoke4 = 50658;
                                                        continue;
                                                    }
                                                    break;
                                                case 1711:
                                                    break;
                                                case 1736:
                                                    DownloadCheckHelper.setVisibility(getSkipDividerView(this), 8);
                                                    return;
                                                case 1769: {
                                                    int invoke5 = 50689;
                                                    while (true) {
                                                        invoke5 ^= 0xc612;
                                                        switch (invoke5) {
                                                            case 19:
                                                                if (skipText != null) {
                                                                    invoke5 = 50782;
                                                                    continue;
                                                                }
                                                                break;
                                                            case 45:
                                                                DownloadCheckHelper.setVisibility(getSkipDividerView(this), 8);
                                                                return;
                                                            case 50:
                                                                break;
                                                            case 76: {
                                                                int skipTextLength = PresenterBinder.length(skipText);
                                                                int invoke6 = 50813;
                                                                while (true) {
                                                                    invoke6 ^= 0xc68e;
                                                                    switch (invoke6) {
                                                                        case 18:
                                                                            break;
                                                                        case 53: {
                                                                            DownloadCheckHelper.setVisibility(getSkipDividerView(this), 0);
                                                                            int invoke7 = 51712;
                                                                            while (true) {
                                                                                invoke7 ^= 0xca11;
                                                                                switch (invoke7) {
                                                                                    case 14:
                                                                                        return;
                                                                                    case 17:
                                                                                        invoke7 = 51743;
                                                                                        continue;
                                                                                    default:
                                                                                        continue;
                                                                                }
                                                                            }
                                                                        }
                                                                        case 243:
                                                                            if (skipTextLength == 0) {
                                                                                invoke6 = 51557;
                                                                                continue;
                                                                            }
                                                                            break;
                                                                        case 4075: {
                                                                            int invoke7 = 51588;
                                                                            while (true) {
                                                                                invoke7 ^= 0xc995;
                                                                                switch (invoke7) {
                                                                                    case 17:
                                                                                        invoke7 = 51619;
                                                                                        continue;
                                                                                    case 54:
                                                                                        DownloadCheckHelper.setVisibility(getSkipDividerView(this), 8);
                                                                                        return;
                                                                                    default:
                                                                                        continue;
                                                                                }
                                                                            }
                                                                        }
                                                                        default:
                                                                            continue;
                                                                    }
                                                                    invoke6 = 50875;
                                                                }
                                                            }
                                                            default:
                                                                continue;
                                                        }
                                                        invoke5 = 50751;
                                                    }
                                                }
                                                default:
                                                    continue;
                                            }
                                            invoke4 = 50627;
                                        }
                                    }
                                    case 241:
                                        if (countDownText != null) {
                                            invoke3 = 49883;
                                            continue;
                                        }
                                        break hideDivider;
                                    default:
                                        continue;
                                }
                                DownloadCheckHelper.setVisibility(getSkipDividerView(this), 8);
                                return;
                            }
                            invoke3 = 49852;
                        }
                    }
                    invoke2 = 48829;
                }
            }
            invoke = 1678;
        }
    }

    /**
     * Sets the volume icon from volumeState. A value of 1 selects ActivityFlags.volumeIconActive()
     * in case 204, and any other value selects IntWriter.volumeIconDefault() in case 239. Each
     * path calls ActivityViewLookup.setImageResource once and returns.
     */
    private void updateVolumeImage() {
        ImageView ivVolume = getVolumeImageView(this);
        int state = getVolumeState(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            defaultIcon: {
                int volumeIcon;
                switch (invoke) {
                    case 14:
                        break defaultIcon;
                    case 49:
                        if (state == 1) {
                            invoke = 1709;
                            continue;
                        }
                        break defaultIcon;
                    case 204: {
                        volumeIcon = ActivityFlags.volumeIconActive();
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    ActivityViewLookup.setImageResource(ivVolume, volumeIcon);
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 239:
                        volumeIcon = IntWriter.volumeIconDefault();
                        break;
                    default:
                        continue;
                }
                ActivityViewLookup.setImageResource(ivVolume, volumeIcon);
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Static entry for renderAdLayout. obj must be this activity, or the cast throws
     * ClassCastException, and obj2 must be an AdInfo. It renders only when
     * AdIdentifiers.stateFlag() is negative: 49 passes to 204, which calls the method and returns;
     * otherwise 239 steps 17 → 54 and returns having done nothing. The other wrappers taking
     * Object below follow this shape, each with its own flag and sign test.
     */
    public static void invokeRenderAdLayout(Object obj, Object obj2) {
        int flag = AdIdentifiers.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).renderAdLayout((AdInfo) obj2);
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls onAbortRewardDialogDismiss on obj only when AppInfoHelper.stateFlag() is above zero.
     * Otherwise nothing runs, including the reset of the dialog flag.
     */
    public static void invokeAbortRewardDialogDismiss(Object obj) {
        int flag = AppInfoHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).onAbortRewardDialogDismiss();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns backgroundImageView when BundleWriter.stateFlag() is zero or less; otherwise case
     * 239 returns null. The getters below share this shape and return null, false or 0 on their
     * failing branch.
     */
    public static ImageView getBackgroundImageView(Object obj) {
        int flag = BundleWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                ImageView imageView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        imageView = ((Stub_Standard_Portrait_Activity) obj).backgroundImageView;
                        break;
                    case 239: {
                        imageView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return imageView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return imageView;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns surfaceView when IntWriter.stateFlag() is negative, else null.
     * configurationMediaPlayer uses it for the holder callback and the click listener, and
     * onCreate posts the delayed layout task to it.
     */
    public static VideoSurfaceView getSurfaceView(Object obj) {
        int flag = IntWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                VideoSurfaceView videoSurfaceView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        videoSurfaceView = ((Stub_Standard_Portrait_Activity) obj).surfaceView;
                        break;
                    case 239: {
                        videoSurfaceView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return videoSurfaceView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return videoSurfaceView;
            }
            invoke = 1678;
        }
    }

    /**
     * Starts a Glide load: RequestManager.load with obj2 cast to String, giving a
     * RequestBuilder<Drawable>. The builder is made only when DownloadCheckHelper.stateFlag() is
     * zero or more; otherwise null is returned. Every image in this class goes through this method
     * and loadInto.
     */
    public static RequestBuilder loadRequest(Object obj, Object obj2) {
        int flag = DownloadCheckHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                RequestBuilder<Drawable> requestBuilder;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag >= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        requestBuilder = ((RequestManager) obj).load((String) obj2);
                        break;
                    case 239: {
                        requestBuilder = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return requestBuilder;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return requestBuilder;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns the reward-complete layout when ActivityHelper.stateFlag() is zero or more, else
     * null. renderAdLayout hides the layout through this getter.
     */
    public static RelativeLayout getVerticalRewardCompleteRelativeLayout(Object obj) {
        int flag = ActivityHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                RelativeLayout relativeLayout;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag >= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        relativeLayout = ((Stub_Standard_Portrait_Activity) obj).verticalRewardCompleteRelativeLayout;
                        break;
                    case 239: {
                        relativeLayout = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return relativeLayout;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return relativeLayout;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns the play-icon view when StringAppender.stateFlag() is negative, else null.
     * pauseMedia and resumeMedia read it here before setting its visibility.
     */
    public static ImageView getMediaPlayerImageView(Object obj) {
        int flag = StringAppender.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                ImageView imageView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        imageView = ((Stub_Standard_Portrait_Activity) obj).mediaPlayerImageView;
                        break;
                    case 239: {
                        imageView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return imageView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return imageView;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns downloadPresenter when BreakpointHelper.stateFlag() is above zero, else null.
     * renderBanner and onCreate's resumed-download step read it here.
     */
    public static DownloadPresenter getDownloadPresenter(Object obj) {
        int flag = BreakpointHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                DownloadPresenter presenter;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        presenter = ((Stub_Standard_Portrait_Activity) obj).downloadPresenter;
                        break;
                    case 239: {
                        presenter = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return presenter;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return presenter;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns the encoded table when ContextHelper.stateFlag() is above zero, else null. The
     * static initializer and every decryptString call in this class take the table from here, so
     * each decoded string depends on this test.
     */
    public static short[] getEncodedShorts() {
        int flag = ContextHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                short[] shorts;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        shorts = Stub_Standard_Portrait_Activity.encodedShorts;
                        break;
                    case 239: {
                        shorts = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return shorts;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return shorts;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls resumeMedia on obj when AdConstants.stateFlag() is zero or more. onResume and
     * onAbortRewardDialogDismiss both resume through here.
     */
    public static void resumeMediaOn(Object obj) {
        int flag = AdConstants.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag >= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).resumeMedia();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Finishes a Glide load with RequestBuilder.into on the given ImageView and returns its
     * ViewTarget, when ExperimentHelper.stateFlag() is zero or more. Otherwise it returns null and
     * no load starts.
     */
    public static ViewTarget loadInto(Object obj, Object obj2) {
        int flag = ExperimentHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                ViewTarget viewTarget;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag >= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        viewTarget = ((RequestBuilder) obj).into((ImageView) obj2);
                        break;
                    case 239: {
                        viewTarget = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return viewTarget;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return viewTarget;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls initVolume on obj when PermissionChecker.stateFlag() is negative; otherwise the volume
     * icon gets no click listener.
     */
    public static void invokeInitVolume(Object obj) {
        int flag = PermissionChecker.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).initVolume();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Sets the 0.09 volume through openVolume when ActivityHelper.stateFlag() is above zero.
     * ActivityHelper also gates getVerticalRewardCompleteRelativeLayout, with a zero-or-more test.
     */
    public static void invokeOpenVolume(Object obj) {
        int flag = ActivityHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).openVolume();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls initView when ParcelableReader.stateFlag() is zero or less. onCreate calls it before
     * every other set-up step, and all of those steps read the fields it fills.
     */
    public static void invokeInitView(Object obj) {
        int flag = ParcelableReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).initView();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns skipTextView when ActivityLookupHelper.stateFlag() is negative, else null;
     * updateCountDownTime shows or hides the label through it.
     */
    public static TextView getSkipTextView(Object obj) {
        int flag = ActivityLookupHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                TextView textView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        textView = ((Stub_Standard_Portrait_Activity) obj).skipTextView;
                        break;
                    case 239: {
                        textView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return textView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return textView;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns the current player when JsonStringReader.stateFlag() is negative, else null. The
     * volume, pause, resume and release methods treat null as no player.
     */
    public static MediaPlayer getMediaPlayer(Object obj) {
        int flag = JsonStringReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                MediaPlayer mediaPlayer;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        mediaPlayer = ((Stub_Standard_Portrait_Activity) obj).mediaPlayer;
                        break;
                    case 239: {
                        mediaPlayer = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return mediaPlayer;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return mediaPlayer;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls releaseMediaPlayer when ParcelWriter.stateFlag() is negative; onDestroy releases the
     * player through here.
     */
    public static void releaseMediaPlayerOn(Object obj) {
        int flag = ParcelWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).releaseMediaPlayer();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Static overload of renderBanner: it calls the private renderBanner(AdInfo) when
     * ApkUrlInfoAccessor.stateFlag() is zero or less. The two-argument call renderBanner(this,
     * adInfo) in renderAdLayout resolves to this overload.
     */
    public static void renderBanner(Object obj, Object obj2) {
        int flag = ApkUrlInfoAccessor.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).renderBanner((AdInfo) obj2);
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns videoUri when AdIdentifiers.stateFlag() is negative, else null.
     * configurationMediaPlayer and renderAdLayout read the chosen source through here.
     */
    public static String getVideoUri(Object obj) {
        int flag = AdIdentifiers.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                String uri;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        uri = ((Stub_Standard_Portrait_Activity) obj).videoUri;
                        break;
                    case 239: {
                        uri = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return uri;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return uri;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns countDownTextView when BundleWriter.stateFlag() is negative, else null. BundleWriter
     * also gates getBackgroundImageView with the zero-or-less test, so if the flag reads the same
     * on both calls, both views come back only when it is negative.
     */
    public static TextView getCountDownTextView(Object obj) {
        int flag = BundleWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                TextView textView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        textView = ((Stub_Standard_Portrait_Activity) obj).countDownTextView;
                        break;
                    case 239: {
                        textView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return textView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return textView;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls updateCountDownTime when AdTextHelper.stateFlag() is zero or more; renderAdLayout
     * fills the labels through here after the player set-up.
     */
    public static void updateCountDownTimeOn(Object obj) {
        int flag = AdTextHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag >= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).updateCountDownTime();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls updateVolumeImage when InterstitialHelper.stateFlag() is negative, setting the icon
     * from volumeState.
     */
    public static void updateVolumeImageOn(Object obj) {
        int flag = InterstitialHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).updateVolumeImage();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns the skip container when BuilderReader.stateFlag() is zero or less, else null.
     * renderAdLayout sets the skip click listener on it.
     */
    public static LinearLayout getRewardSkipLinearLayout(Object obj) {
        int flag = BuilderReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                LinearLayout linearLayout;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        linearLayout = ((Stub_Standard_Portrait_Activity) obj).rewardSkipLinearLayout;
                        break;
                    case 239: {
                        linearLayout = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return linearLayout;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return linearLayout;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns mediaOpened when ParcelStringReader.stateFlag() is above zero, else false. A failed
     * test therefore reads as not opened, and pauseMedia and resumeMedia then choose the icon
     * value 0.
     */
    public static boolean isMediaOpened(Object obj) {
        int flag = ParcelStringReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                boolean opened;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        opened = ((Stub_Standard_Portrait_Activity) obj).mediaOpened;
                        break;
                    case 239: {
                        opened = false;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return opened;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return opened;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns volumeState when ParcelLongWriter.stateFlag() is above zero, else 0, which
     * updateVolumeImage turns into the default icon.
     */
    public static int getVolumeState(Object obj) {
        int flag = ParcelLongWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                int state;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        state = ((Stub_Standard_Portrait_Activity) obj).volumeState;
                        break;
                    case 239: {
                        state = 0;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return state;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return state;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns portraitBannerView when ContextHelper.stateFlag() is above zero, else null.
     * renderBanner reads it several times, and onResume refreshes what it returns when that is
     * non-null.
     */
    public static PortraitBannerView getPortraitBannerView(Object obj) {
        int flag = ContextHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                PortraitBannerView bannerView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        bannerView = ((Stub_Standard_Portrait_Activity) obj).portraitBannerView;
                        break;
                    case 239: {
                        bannerView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return bannerView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return bannerView;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns isMediaReady when BuilderReader.stateFlag() is negative, else false, which blocks
     * start in resumeMedia. BuilderReader also gates getRewardSkipLinearLayout, with the
     * zero-or-less test.
     */
    public static boolean isMediaReady(Object obj) {
        int flag = BuilderReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                boolean ready;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ready = ((Stub_Standard_Portrait_Activity) obj).isMediaReady;
                        break;
                    case 239: {
                        ready = false;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return ready;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return ready;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls initDownloadPresenter with obj2 as AdInfo when ActivityLookup.stateFlag() is negative.
     * onCreate calls it right after initView, before the banners need the presenter.
     */
    public static void initDownloadPresenterOn(Object obj, Object obj2) {
        int flag = ActivityLookup.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).initDownloadPresenter((AdInfo) obj2);
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls closeVolume when JsonStringReader.stateFlag() is zero or less. getMediaPlayer uses the
     * same flag with a negative test, so if the flag reads exactly 0 on both calls, this wrapper
     * runs but closeVolume then sees no player.
     */
    public static void closeVolumeOn(Object obj) {
        int flag = JsonStringReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).closeVolume();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns rewardPresenter when ParcelWriter.stateFlag() is zero or less, else null. The pause,
     * resume, countdown and abort-dialog code all take the presenter from here.
     */
    public static RewardPresenter getRewardPresenter(Object obj) {
        int flag = ParcelWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                RewardPresenter presenter;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        presenter = ((Stub_Standard_Portrait_Activity) obj).rewardPresenter;
                        break;
                    case 239: {
                        presenter = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return presenter;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return presenter;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls pauseMedia when ParcelWriter.stateFlag() is zero or more; onPause and
     * showAbortRewardDialog both pause through here.
     */
    public static void pauseMediaOn(Object obj) {
        int flag = ParcelWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).pauseMedia();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns gotoComplete when StringAppender.stateFlag() is zero or less, else false, so a
     * failed test never blocks resumeMedia.
     */
    public static boolean isGotoComplete(Object obj) {
        int flag = StringAppender.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                boolean complete;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        complete = ((Stub_Standard_Portrait_Activity) obj).gotoComplete;
                        break;
                    case 239: {
                        complete = false;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return complete;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return complete;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls configurationMediaPlayer with obj2 as AdInfo when ParcelLongWriter.stateFlag() is zero
     * or more; renderAdLayout sets up the player through here once a video URI is accepted.
     */
    public static void configurationMediaPlayerOn(Object obj, Object obj2) {
        int flag = ParcelLongWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag >= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).configurationMediaPlayer((AdInfo) obj2);
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns coverImageView when ActivityLookup.stateFlag() is negative, else null.
     * renderAdLayout loads and fades the cover through it.
     */
    public static ImageView getCoverImageView(Object obj) {
        int flag = ActivityLookup.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                ImageView imageView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        imageView = ((Stub_Standard_Portrait_Activity) obj).coverImageView;
                        break;
                    case 239: {
                        imageView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return imageView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return imageView;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns Glide.with for obj cast to Activity when ParcelLongWriter.stateFlag() is zero or
     * more, else null. Glide ties the requests made from this manager to the activity's lifecycle,
     * so they are cleared when it is destroyed.
     */
    public static RequestManager getRequestManager(Object obj) {
        int flag = ParcelLongWriter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                RequestManager requestManager;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag >= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        requestManager = Glide.with((Activity) obj);
                        break;
                    case 239: {
                        requestManager = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return requestManager;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return requestManager;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns the abort-dialog flag when JsonStringReader.stateFlag() is zero or less, else false.
     * resumeMedia reads it here before resuming.
     */
    public static boolean isAbortRewardUIShowed(Object obj) {
        int flag = JsonStringReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                boolean showed;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        showed = ((Stub_Standard_Portrait_Activity) obj).isAbortRewardUIShowed;
                        break;
                    case 239: {
                        showed = false;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return showed;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return showed;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns verticalCoverImageView when ViewRecycler.stateFlag() is zero or less, else null;
     * renderAdLayout loads the cover into it through here.
     */
    public static ImageView getVerticalCoverImageView(Object obj) {
        int flag = ViewRecycler.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                ImageView imageView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        imageView = ((Stub_Standard_Portrait_Activity) obj).verticalCoverImageView;
                        break;
                    case 239: {
                        imageView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return imageView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return imageView;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns skipDividerView when AdIdentifiers.stateFlag() is negative, else null.
     * updateCountDownTime sets the divider through it on every branch.
     */
    public static View getSkipDividerView(Object obj) {
        int flag = AdIdentifiers.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                View view;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        view = ((Stub_Standard_Portrait_Activity) obj).skipDividerView;
                        break;
                    case 239: {
                        view = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return view;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return view;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns rewardBridge when AdInfoConverter.stateFlag() is above zero, else null; on null,
     * onDestroy skips releasing the bridge.
     */
    public static AdCallbacks.RewardBridge getRewardBridge(Object obj) {
        int flag = AdInfoConverter.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                AdCallbacks.RewardBridge bridge;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag > 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        bridge = ((Stub_Standard_Portrait_Activity) obj).rewardBridge;
                        break;
                    case 239: {
                        bridge = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return bridge;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return bridge;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns volumeImageView when BuilderAppender.stateFlag() is negative, else null. initVolume
     * and updateVolumeImage both go through it.
     */
    public static ImageView getVolumeImageView(Object obj) {
        int flag = BuilderAppender.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                ImageView imageView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        imageView = ((Stub_Standard_Portrait_Activity) obj).volumeImageView;
                        break;
                    case 239: {
                        imageView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return imageView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return imageView;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls showAbortRewardDialog when BuilderReader.stateFlag() is negative, which sets the
     * dialog flag and pauses playback before showing the dialog.
     */
    public static void showAbortRewardDialogOn(Object obj) {
        int flag = BuilderReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).showAbortRewardDialog();
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Returns bottomBannerView when TextVisibilityHelper.stateFlag() is negative, else null.
     * onResume skips the refresh on null.
     */
    public static BottomBannerView getBottomBannerView(Object obj) {
        int flag = TextVisibilityHelper.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                BottomBannerView bannerView;
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag < 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        bannerView = ((Stub_Standard_Portrait_Activity) obj).bottomBannerView;
                        break;
                    case 239: {
                        bannerView = null;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return bannerView;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return bannerView;
            }
            invoke = 1678;
        }
    }

    /**
     * Calls initRewardPresenter with the duration in milliseconds, obj2 as AdRequest and obj3 as
     * AdInfo, when BuilderReader.stateFlag() is zero or less.
     */
    public static void initRewardPresenterOn(Object obj, int durationMillis, Object obj2, Object obj3) {
        int flag = BuilderReader.stateFlag();
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            skip: {
                switch (invoke) {
                    case 14:
                        break skip;
                    case 49:
                        if (flag <= 0) {
                            invoke = 1709;
                            continue;
                        }
                        break skip;
                    case 204:
                        ((Stub_Standard_Portrait_Activity) obj).initRewardPresenter(durationMillis, (AdRequest) obj2, (AdInfo) obj3);
                        break;
                    case 239: {
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Sets up the ad screen or finishes. The extras, AdInfo, AdRequest, callback id and bridge are
     * checked in that order; the first one missing shows its decoded message and calls finish
     * without touching the views. With all present it attaches the bridge and reports the ad's
     * track data. It then calls initView, initDownloadPresenter, initRewardPresenter, initVolume
     * and renderAdLayout in that order, since each later step reads fields the earlier ones fill.
     * Last, it resumes a pending download for an uninstalled ad.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flags value 1152 and the content layout are applied before anything else, so
        // the views initView looks up later in this method already exist.
        ExperimentHelper.addFlags(PermissionHelper.getWindow(this), 1152);
        AdIdentifiers.setContentView(this, ParcelStringReader.getLayoutId());
        Bundle extras = ParcelStringReader.getExtras(ViewRecycler.getIntent(this));
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            hasExtras: {
                finished: switch (invoke) {
                    case 14:
                        break hasExtras;
                    case 49:
                        // 49 tests the extras for null. Missing extras go to 204, which shows the
                        // decoded slice at 86, length 39, finishes, and breaks out to the return.
                        if (extras == null) {
                            invoke = 1709;
                            continue;
                        }
                        break hasExtras;
                    case 204:
                        BreakpointHelper.showMessage(ExperimentConstants.decryptString(getEncodedShorts(), 86, 39, 3054));
                        ActivityHelper.finish(this);
                        break;
                    case 239: {
                        AdInfo adInfo = (AdInfo) StringAppender.getParcelable(extras, EXTRA_PARAMS_DATA);
                        // Decoded once here (slice 129, length 39) and shared by the exits for a
                        // missing AdInfo and a missing AdRequest.
                        String invalidMessage = DownloadCheckHelper.decryptString(getEncodedShorts(), 129, 39, 1528);
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    // A missing AdInfo reaches 500, which shows invalidMessage and
                                    // finishes; a present one falls to 471 to read the request.
                                    if (adInfo == null) {
                                        invoke2 = 1833;
                                        continue;
                                    }
                                    break;
                                case 54:
                                    break;
                                case 471: {
                                    AdRequest adRequest = (AdRequest) StringAppender.getParcelable(extras, EXTRA_PARAMS_AD_REQUEST);
                                    int invoke3 = 1864;
                                    while (true) {
                                        invoke3 ^= 0x759;
                                        switch (invoke3) {
                                            case 17:
                                                // A missing AdRequest reaches 47417 (48736 ^ 0x759).
                                                // A present one falls through 48705 to 47384, which
                                                // reads the callback id.
                                                if (adRequest == null) {
                                                    invoke3 = 48736;
                                                    continue;
                                                }
                                                break;
                                            case 47384: {
                                                int callbackId = IntWriter.getInt(extras, EXTRA_PARAMS_CALLBACK_ID,
                                                        Integer.MIN_VALUE);
                                                int invoke4 = 48767;
                                                while (true) {
                                                    invoke4 ^= 0xbe90;
                                                    switch (invoke4) {
                                                        case 14:
                                                            break;
                                                        case 45: {
                                                            // mediaOpened is set true again before the
                                                            // presenters and the player are built, so the first
                                                            // resume and icon update see it as open.
                                                            this.mediaOpened = true;
                                                            // ActivityFlags.toBridge maps the callback id to a
                                                            // bridge, and BreakpointHelper.wrapBridge wraps it.
                                                            // The result is stored before the null test, so
                                                            // onDestroy reads whatever came back.
                                                            AdCallbacks.RewardBridge bridge = BreakpointHelper.wrapBridge(ActivityFlags.toBridge(callbackId));
                                                            this.rewardBridge = bridge;
                                                            int invoke5 = 48891;
                                                            while (true) {
                                                                invoke5 ^= 0xbf0c;
                                                                switch (invoke5) {
                                                                    case 22:
                                                                        break;
                                                                    case 53: {
                                                                        // The bridge is attached and the track data reported
                                                                        // before any view work, so both happen even if
                                                                        // renderAdLayout later finishes for lack of a video.
                                                                        ViewRecycler.attachBridge(bridge);
                                                                        ViewRecycler.report(InterstitialHelper.getReporter(),
                                                                                ApkUrlInfoAccessor.getTrackData(adInfo));
                                                                        // Order matters here: initView fills the fields,
                                                                        // initDownloadPresenter must come before
                                                                        // renderBanner inside renderAdLayout, and
                                                                        // initRewardPresenter must come before
                                                                        // updateCountDownTime there.
                                                                        invokeInitView(this);
                                                                        initDownloadPresenterOn(this, adInfo);
                                                                        // The first video's duration is taken as seconds and
                                                                        // scaled to milliseconds as an int, plus one second so
                                                                        // the countdown outlasts the video, so 30 becomes
                                                                        // 31000. This assumes the ad has at least one
                                                                        // VideoInfo at index 0.
                                                                        initRewardPresenterOn(this,
                                                                                CauseCodeReader.getDuration((VideoInfo) ParcelLongWriter.get(AdInfoAccessor.getList(IntWriter.getVideos(adInfo)),
                                                                                        0)) * 1000 + 1000, adRequest, adInfo);
                                                                        invokeInitVolume(this);
                                                                        // renderAdLayout may call finish when no video URI
                                                                        // is found; the download check and the delayed task
                                                                        // below still run after such a finish.
                                                                        invokeRenderAdLayout(this, adInfo);
                                                                        // Only an ad returned by
                                                                        // AppPackageExtractor.getUninstalledAdInfo() is
                                                                        // checked. A null result skips straight to the
                                                                        // delayed task through 17 → 83.
                                                                        UninstalledAdInfo uninstalledInfo = AppPackageExtractor.getUninstalledAdInfo();
                                                                        int invoke6 = 49666;
                                                                        while (true) {
                                                                            invoke6 ^= 0xc213;
                                                                            noUninstalled: {
                                                                                resumeDownload: switch (invoke6) {
                                                                                    case 17:
                                                                                        if (uninstalledInfo != null) {
                                                                                            invoke6 = 49759;
                                                                                            continue;
                                                                                        }
                                                                                        break noUninstalled;
                                                                                    case 50:
                                                                                        break noUninstalled;
                                                                                    case 76: {
                                                                                        // Status code from CauseCodeReader.toCode on the
                                                                                        // uninstalled ad's download status. 241 tests status
                                                                                        // != 2 and 497 tests status == 3; a status of 2 or 3
                                                                                        // sends a DownloadEvent for that ad to the download
                                                                                        // presenter, and any other value skips it. Example:
                                                                                        // status 3 goes 241 → 84 → 497 → 1769 → event;
                                                                                        // status 5 goes 241 → 84 → 497 → 1736 → no event.
                                                                                        int status = CauseCodeReader.toCode(AdEventList.getDownloadStatus(ActivityHelper.getAdInfo(uninstalledInfo)));
                                                                                        int invoke7 = 49790;
                                                                                        while (true) {
                                                                                            invoke7 ^= 0xc28f;
                                                                                            statusChecked: {
                                                                                                statusMatched: switch (invoke7) {
                                                                                                    case 18:
                                                                                                        break statusChecked;
                                                                                                    case 51:
                                                                                                        break;
                                                                                                    case 84: {
                                                                                                        int invoke8 = 49914;
                                                                                                        while (true) {
                                                                                                            invoke8 ^= 0xc30b;
                                                                                                            switch (invoke8) {
                                                                                                                case 497:
                                                                                                                    if (status == 3) {
                                                                                                                        invoke8 = 50658;
                                                                                                                        continue;
                                                                                                                    }
                                                                                                                    break;
                                                                                                                case 1711:
                                                                                                                    break;
                                                                                                                case 1736:
                                                                                                                    break resumeDownload;
                                                                                                                case 1769:
                                                                                                                    break statusMatched;
                                                                                                                default:
                                                                                                                    continue;
                                                                                                            }
                                                                                                            invoke8 = 50627;
                                                                                                        }
                                                                                                    }
                                                                                                    case 241:
                                                                                                        if (status != 2) {
                                                                                                            invoke7 = 49883;
                                                                                                            continue;
                                                                                                        }
                                                                                                        break statusChecked;
                                                                                                    default:
                                                                                                        continue;
                                                                                                }
                                                                                                // The event carries the uninstalled ad's own AdInfo,
                                                                                                // not the AdInfo from the extras.
                                                                                                PresenterBinder.perform(getDownloadPresenter(this),
                                                                                                        new DownloadPresenter.DownloadEvent(ActivityHelper.getAdInfo(uninstalledInfo)));
                                                                                                break;
                                                                                            }
                                                                                            invoke7 = 49852;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                    case 83:
                                                                                        break;
                                                                                    default:
                                                                                        continue;
                                                                                }
                                                                                // The surface view is laid out again 200 ms later through
                                                                                // its message queue, after the surface
                                                                                // callback has been attached in
                                                                                // configurationMediaPlayer. This step runs whether
                                                                                // or not a download was resumed.
                                                                                AdIdentifiers.postDelayed(getSurfaceView(this),
                                                                                        new StandardPortraitSurfaceLayoutTask(this),
                                                                                        200L);
                                                                                break finished;
                                                                            }
                                                                            invoke6 = 49728;
                                                                        }
                                                                    }
                                                                    case 503:
                                                                        // A null bridge reaches 32495 (49635 ^ 0xbf0c),
                                                                        // which shows the slice at 224, length 48 and
                                                                        // finishes. A non-null one goes 48953 → 53, the
                                                                        // set-up path.
                                                                        if (bridge == null) {
                                                                            invoke5 = 49635;
                                                                            continue;
                                                                        }
                                                                        break;
                                                                    case 32495:
                                                                        BreakpointHelper.showMessage(ActionNameResolver.decryptString(getEncodedShorts(),
                                                                                224, 48, 1567));
                                                                        ActivityHelper.finish(this);
                                                                        break finished;
                                                                    default:
                                                                        continue;
                                                                }
                                                                invoke5 = 48953;
                                                            }
                                                        }
                                                        case 76:
                                                            // Reached from 239 when the callback id equals
                                                            // Integer.MIN_VALUE, the default that marks the
                                                            // extra as absent; shows the slice at 179, length 45
                                                            // and finishes.
                                                            BreakpointHelper.showMessage(BannerViewHelper.decryptString(getEncodedShorts(),
                                                                    179, 45, 1118));
                                                            ActivityHelper.finish(this);
                                                            break finished;
                                                        case 239:
                                                            if (callbackId == Integer.MIN_VALUE) {
                                                                invoke4 = 48860;
                                                                continue;
                                                            }
                                                            break;
                                                        default:
                                                            continue;
                                                    }
                                                    invoke4 = 48829;
                                                }
                                            }
                                            case 47417:
                                                // A missing AdRequest exits with the same
                                                // invalidMessage as a missing AdInfo, after the
                                                // AdInfo check has already passed.
                                                BreakpointHelper.showMessage(invalidMessage);
                                                ActivityHelper.finish(this);
                                                break finished;
                                            case 47483:
                                                break;
                                            default:
                                                continue;
                                        }
                                        invoke3 = 48705;
                                    }
                                }
                                case 500:
                                    BreakpointHelper.showMessage(invalidMessage);
                                    ActivityHelper.finish(this);
                                    break finished;
                                default:
                                    continue;
                            }
                            invoke2 = 1802;
                        }
                    }
                    default:
                        continue;
                }
                return;
            }
            invoke = 1678;
        }
    }

    /**
     * Releases the bridge first when one exists (204 falls into 239), then the player through
     * releaseMediaPlayerOn, and calls super.onDestroy last on both paths. The bridge is read
     * through getRewardBridge, so a null from a failed flag test skips only the bridge release.
     */
    @Override
    protected void onDestroy() {
        AdCallbacks.RewardBridge bridge = getRewardBridge(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            switch (invoke) {
                case 14:
                    break;
                case 49:
                    if (bridge != null) {
                        invoke = 1709;
                        continue;
                    }
                    break;
                case 204:
                    PermissionChecker.releaseBridge(bridge);
                case 239:
                    releaseMediaPlayerOn(this);
                    super.onDestroy();
                    return;
                default:
                    continue;
            }
            invoke = 1678;
        }
    }

    /**
     * Consumes the back key (keyCode 4) by returning true without calling super, so the default
     * back handling that Activity.onKeyDown starts does not run. Every other key returns false,
     * also without calling super, so this method leaves it unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            notBack: {
                boolean handled;
                switch (invoke) {
                    case 14:
                        break notBack;
                    case 49:
                        if (keyCode == 4) {
                            invoke = 1709;
                            continue;
                        }
                        break notBack;
                    case 204: {
                        handled = true;
                        int invoke2 = 1740;
                        while (true) {
                            invoke2 ^= 0x6dd;
                            switch (invoke2) {
                                case 17:
                                    invoke2 = 1771;
                                    continue;
                                case 54:
                                    return handled;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 239:
                        handled = false;
                        break;
                    default:
                        continue;
                }
                return handled;
            }
            invoke = 1678;
        }
    }

    /**
     * Pauses through pauseMediaOn after super.onPause, so when the wrapper's flag test passes the
     * icon and the PauseEvent update each time the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseMediaOn(this);
    }

    /**
     * Resumes media first, then refreshes each banner that is non-null: the bottom banner through
     * CauseCodeReader.refresh (204 falls into 239) and the portrait banner through
     * ViewRecycler.refresh (500 falls into 471). resumeMedia returns early while the abort dialog
     * is up or after completion, but the banner refresh still runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeMediaOn(this);
        BottomBannerView bMasterBanner = getBottomBannerView(this);
        int invoke = 1616;
        while (true) {
            invoke ^= 0x661;
            switch (invoke) {
                case 14:
                    break;
                case 49:
                    if (bMasterBanner != null) {
                        invoke = 1709;
                        continue;
                    }
                    break;
                case 204:
                    CauseCodeReader.refresh(bMasterBanner);
                case 239: {
                    PortraitBannerView portraitBanner = getPortraitBannerView(this);
                    int invoke2 = 1740;
                    while (true) {
                        invoke2 ^= 0x6dd;
                        switch (invoke2) {
                            case 17:
                                if (portraitBanner != null) {
                                    invoke2 = 1833;
                                    continue;
                                }
                                break;
                            case 54:
                                break;
                            case 500:
                                ViewRecycler.refresh(portraitBanner);
                            case 471:
                                return;
                            default:
                                continue;
                        }
                        invoke2 = 1802;
                    }
                }
                default:
                    continue;
            }
            invoke = 1678;
        }
    }
}
