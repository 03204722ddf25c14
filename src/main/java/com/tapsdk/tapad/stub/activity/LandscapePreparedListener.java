/*
 * Handles the moment the player is ready. It logs a decoded message, marks the host activity's
 * media as ready, opens the volume, resumes playback and makes the video surface visible. It then
 * applies the ad's tracking events to a tracking holder, animates the cover image over 500 ms and
 * registers a completion listener. The activity and ad info come from the constructor, and every
 * read of them goes through a static accessor with its own seed check. The nested completion
 * listener walks from itself to this listener, then to the activity, then to a reward bridge, and
 * notifies that bridge when playback ends.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.List;

class LandscapePreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Holds the encoded text for the log line in onPrepared. It is only passed to
     * PresenterBinder.decode with offset 0, count 30 and key 1947, and those match its 30 entries.
     */
    private static final short[] shortTable = {2038, 2046, 2047, 2034, 2042, 1995, 2039, 2042, 2018, 2046, 2025, 1979, 2004,
            2037, 1995, 2025, 2046, 2027, 2042, 2025, 2046, 2047, 2007, 2034, 2024, 2031, 2046, 2037, 2046, 2025};
    /**
     * Host activity that the accessors reach for the media player, surface, cover image and flags;
     * it is set once in the constructor.
     */
    final Stub_Interstitial_Landscape_Activity activity;
    /**
     * Ad whose tracking events are applied once playback is prepared.
     */
    final AdInfo adInfo;

    LandscapePreparedListener(Stub_Interstitial_Landscape_Activity activity, AdInfo adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    // Each accessor only does its work when the seed check passes; otherwise it returns a default value.
    public static MediaPlayer getMediaPlayer(Object target) {
        int seed = JsonStringReader.seed();
        if (seed <= 0) {
            return Stub_Interstitial_Landscape_Activity.accessMediaPlayer((Stub_Interstitial_Landscape_Activity) target);
        }
        return null;
    }

    /**
     * An assignment yields the stored value, so a passing check returns value itself. A negative
     * seed leaves the flag unchanged and returns false.
     */
    public static boolean setMediaReady(Object target, boolean value) {
        int seed = AdInfoConverter.seed();
        if (seed >= 0) {
            return ((Stub_Interstitial_Landscape_Activity) target).isMediaReady = value;
        }
        return false;
    }

    public static AdInfo getInfo(Object target) {
        int seed = AppPackageExtractor.seed();
        if (seed >= 0) {
            return ((LandscapePreparedListener) target).adInfo;
        }
        return null;
    }

    public static VideoSurfaceView getVideoView(Object target) {
        int seed = ParcelableReader.seed();
        if (seed <= 0) {
            return Stub_Interstitial_Landscape_Activity.accessSurfaceView((Stub_Interstitial_Landscape_Activity) target);
        }
        return null;
    }

    /**
     * The checks differ in sign and source. This one needs a strictly negative InterstitialHelper
     * seed, while resumeMedia needs a strictly positive ConnectionUtils seed, so a zero seed skips
     * either step.
     */
    public static void openVolume(Object target) {
        int seed = InterstitialHelper.seed();
        if (seed < 0) {
            Stub_Interstitial_Landscape_Activity.accessOpenVolume((Stub_Interstitial_Landscape_Activity) target);
        }
    }

    public static Stub_Interstitial_Landscape_Activity getActivity(Object target) {
        int seed = CauseCodeReader.seed();
        if (seed >= 0) {
            return ((LandscapePreparedListener) target).activity;
        }
        return null;
    }

    public static void resumeMedia(Object target) {
        int seed = ConnectionUtils.seed();
        if (seed > 0) {
            Stub_Interstitial_Landscape_Activity.accessResumeMedia((Stub_Interstitial_Landscape_Activity) target);
        }
    }

    /**
     * Returns the shared array itself rather than a copy, so writing into it would change what
     * later decodes read.
     */
    public static short[] getShortTable() {
        int seed = ViewRecycler.seed();
        if (seed < 0) {
            return LandscapePreparedListener.shortTable;
        }
        return null;
    }

    public static ImageView getImageView(Object target) {
        int seed = ParcelWriter.seed();
        if (seed < 0) {
            return Stub_Interstitial_Landscape_Activity.accessCoverImageView((Stub_Interstitial_Landscape_Activity) target);
        }
        return null;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        short[] table = getShortTable();
        // The table, offset, count and key together produce the text that is logged next.
        String message = PresenterBinder.decode(table, 0, 30, 1947);
        BreakpointHelper.logText(message);
        // The activity is fetched again through the checked accessor before each step instead of
        // being read once into a local variable.
        Stub_Interstitial_Landscape_Activity hostActivity = getActivity(this);
        // The ready flag is set before the volume and resume steps, so both run with the media
        // already marked ready.
        setMediaReady(hostActivity, true);
        hostActivity = getActivity(this);
        openVolume(hostActivity);
        hostActivity = getActivity(this);
        resumeMedia(hostActivity);
        hostActivity = getActivity(this);
        VideoSurfaceView videoView = getVideoView(hostActivity);
        // The video surface is shown once playback can start.
        ActivityHelper.setVisibility(videoView, View.VISIBLE);
        // The ad's event list from AdEventList is applied to the tracking holder returned by
        // InterstitialHelper.getHolder.
        TrackReporter holder = InterstitialHelper.getHolder();
        AdInfo info = getInfo(this);
        List events = AdEventList.getEvents(info);
        ViewRecycler.applyEvents(holder, events);
        hostActivity = getActivity(this);
        ImageView imageView = getImageView(hostActivity);
        // The cover image's animator is driven toward the value 0.0 with a 500 ms duration and is
        // given an end listener built from this instance.
        ViewPropertyAnimator animator = AppInfoHelper.animate(imageView);
        ViewPropertyAnimator valueAnimator = ExperimentConstants.animateValue(animator, 0.0F);
        animator = AdInfoAccessor.setDuration(valueAnimator, 500L);
        InterstitialLandscapeAnimationEndListener endListener =
                new InterstitialLandscapeAnimationEndListener(this);
        ViewRecycler.setListener(animator, endListener);
        hostActivity = getActivity(this);
        // The completion listener is attached last, after the surface, tracking and animation
        // setup are done.
        MediaPlayer player = getMediaPlayer(hostActivity);
        MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
        AdTextHelper.setOnCompletionListener(player, completionListener);
    }

    /**
     * Reports the end of playback to the host activity's reward bridge, which it reaches through
     * the listener kept in host.
     */
    private static class CompletionListener implements MediaPlayer.OnCompletionListener {
        final LandscapePreparedListener host;

        CompletionListener(LandscapePreparedListener host) {
            this.host = host;
        }

        /**
         * Reads the activity field of a LandscapePreparedListener, not of a CompletionListener. A
         * negative ExperimentHelper seed yields null.
         */
        public static Stub_Interstitial_Landscape_Activity getActivityOf(Object target) {
            int seed = ExperimentHelper.seed();
            if (seed >= 0) {
                return ((LandscapePreparedListener) target).activity;
            }
            return null;
        }

        public static LandscapePreparedListener getHostOf(Object target) {
            int seed = ConnectionUtils.seed();
            if (seed > 0) {
                return ((CompletionListener) target).host;
            }
            return null;
        }

        /**
         * Needs a seed of zero or below, while getHostOf needs one above zero; each seed comes
         * from a different source.
         */
        public static AdCallbacks.RewardBridge getCallbackOf(Object target) {
            int seed = BuilderReader.seed();
            if (seed <= 0) {
                return Stub_Interstitial_Landscape_Activity.accessRewardBridge((Stub_Interstitial_Landscape_Activity) target);
            }
            return null;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // The chain runs this, then the host listener, then its activity, then the reward
            // bridge. A failed check anywhere along it yields null, and then no notification is
            // sent.
            AdCallbacks.RewardBridge callback = getCallbackOf(getActivityOf(getHostOf(this)));
            if (callback != null) {
                // The whole chain is walked a second time rather than reusing callback.
                BannerViewHelper.notifyCompletion(getCallbackOf(getActivityOf(getHostOf(this))));
            }
        }
    }
}
