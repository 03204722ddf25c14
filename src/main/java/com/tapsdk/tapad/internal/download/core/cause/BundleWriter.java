package com.tapsdk.tapad.internal.download.core.cause;

import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialLandscapeView;
import java.util.Set;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BundleWriter {
    private BundleWriter() {
    }

    public static int getMediaPlayerImageId() {
        return R.id.actl_media_player_image;
    }

    public static int mediaPlayerImageViewId() {
        return R.id.actl_media_player_image;
    }

    public static void pause(Object player) {
        ((MediaPlayer) player).pause();
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * Paused-video icon of the reward-video activity.
     */
    public static int mediaPlayerImageId() {
        return R.id.actp_media_player_image;
    }

    public static int getBundleFlag() {
        return -1;
    }

    public static void addAction(Object intentFilter, Object action) {
        ((IntentFilter) intentFilter).addAction((String) action);
    }

    public static String getBatchSize(ExpTdsTrackerConfig config) {
        return config.batchSize;
    }

    /**
     * The package receiver's package-removed broadcast.
     */
    public static void onPackageRemoved(Object presenters, String packageName) {
        DownloadPresenter.onPackageRemoved((Set<DownloadPresenter>) presenters, packageName);
    }

    public static int guardValue() {
        return -1;
    }

    public static int readCount() {
        return 0;
    }

    /**
     * Puts the string into the bundle under the key.
     */
    public static void putString(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }

    /**
     * Id of the header item's text.
     */
    public static int initialIndex() {
        return R.id.tapad_views_permissions_item_header;
    }

    /**
     * Index of the ratio height in the FixedAspectRatioFrameLayout styleable.
     */
    public static int readFlags() {
        return R.styleable.tapad_views_FixedAspectRatioFrameLayout_tapad_views_ratioHeight;
    }

    /**
     * Index of the ratio height in the PortraitSplashFixedAspectRatioFrameLayout styleable.
     */
    public static int nextInt() {
        return R.styleable.tapad_views_PortraitSplashFixedAspectRatioFrameLayout_tapad_views_ratioHeight;
    }

    /**
     * The measure spec's size.
     */
    public static int getSize(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }

    /**
     * Brings the view's interaction button up to date.
     */
    public static void updateInteractionLayout(InterstitialLandscapeView view) {
        view.updateInteractionLayout();
    }

    /**
     * Brings the view's interaction button up to date.
     */
    public static void refreshView(InterstitialLandscapeView view) {
        view.updateInteractionLayout();
    }

    /**
     * Brings the view's interaction button up to date.
     */
    public static void prepare(InterstitialLandscapeView view) {
        view.updateInteractionLayout();
    }
}
