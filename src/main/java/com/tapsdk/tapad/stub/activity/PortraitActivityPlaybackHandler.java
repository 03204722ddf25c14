/*
 * Handles the moment the portrait interstitial's video player becomes ready. When onPrepared
 * fires, it logs a decoded message and marks the activity's media ready. It then restores the volume
 * and resumes playback, reports the ad's track URLs through the shared tracker, and shows the
 * video surface. Next it fades the cover image out and registers a completion listener that
 * notifies the activity's callback when playback ends. Each step reaches the activity through
 * getActivity and the static helpers below, which cast an Object argument and read a field or call
 * one of the activity's static finders.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.List;

class PortraitActivityPlaybackHandler implements MediaPlayer.OnPreparedListener {
    /**
     * The array holds exactly 30 entries, matching the length 30 that onPrepared passes to
     * decodeString along with offset 0 and key 1644.
     */
    private static final short[] ENCODED_CHARS = {1537, 1545, 1544, 1541, 1549, 1596, 1536, 1549, 1557, 1545, 1566, 1612, 1571,
            1538, 1596, 1566, 1545, 1564, 1549, 1566, 1545, 1544, 1568, 1541, 1567, 1560, 1545, 1538, 1545, 1566};

    final Stub_Interstitial_Portrait_Activity activity;
    final AdInfo adInfo;

    /**
     * Neither argument is checked, so a null activity or ad only fails later, at its first use
     * inside onPrepared.
     */
    PortraitActivityPlaybackHandler(Stub_Interstitial_Portrait_Activity activity, AdInfo adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        String message = AdConstants.decodeString(getEncodedChars(), 0, 30, 1644);
        BreakpointHelper.logDebug(message);

        Stub_Interstitial_Portrait_Activity activity = getActivity(this);
        // The flag is written directly on the activity; setMediaReady returns the assigned value,
        // which is ignored here.
        setMediaReady(activity, true);
        activity = getActivity(this);
        openVolume(activity);
        activity = getActivity(this);
        resumeMedia(activity);

        // Report the ad's tracking urls now that playback is ready
        TrackReporter holder = InterstitialHelper.getTracker();
        AdInfo adInfo = getAdInfo(this);
        // The raw List of URLs from the ad goes unchanged to the tracker's report call.
        List bannersOf = AdEventList.getTrackUrls(adInfo);
        holder.report(bannersOf);

        activity = getActivity(this);
        VideoSurfaceView videoView = getVideoView(activity);
        // The surface is shown only after the player has reported it is prepared.
        videoView.setVisibility(View.VISIBLE);

        // Fade out the cover image over the video
        activity = getActivity(this);
        ImageView coverImage = getCoverImage(activity);
        ViewPropertyAnimator animation = coverImage.animate();
        // The cover goes from its current alpha to fully transparent over 500 ms, and the end
        // listener receives this handler so it can reach the activity and ad afterwards.
        ViewPropertyAnimator animate = animation.alpha(0.0F);
        animation = animate.setDuration(500L);
        AnimationEndListener endListener = new AnimationEndListener(this);
        animate = animation.setListener(endListener);

        activity = getActivity(this);
        // The completion listener is attached to the player found on the activity, not to the
        // mediaPlayer argument of onPrepared.
        MediaPlayer player = getMediaPlayer(activity);
        MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
            final PortraitActivityPlaybackHandler owner = PortraitActivityPlaybackHandler.this;

            private Stub_Interstitial_Portrait_Activity getActivityOf(Object o) {
                return ((PortraitActivityPlaybackHandler) o).activity;
            }

            private AdCallbacks.RewardBridge getCallback(Object o) {
                return Stub_Interstitial_Portrait_Activity.getRewardBridge((Stub_Interstitial_Portrait_Activity) o);
            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                AdCallbacks.RewardBridge callback = getCallback(getActivityOf(owner));
                // When the activity has no callback, completion does nothing; otherwise the
                // callback is looked up again and handed to notifyCallback.
                if (callback != null) {
                    BannerViewHelper.notifyCallback(getCallback(getActivityOf(owner)));
                }
            }
        };
        player.setOnCompletionListener(onCompletionListener);
    }

    /**
     * The return value is always the ready argument, because the assignment expression yields
     * the value just stored.
     */
    public static boolean setMediaReady(Object activity, boolean ready) {
        return ((Stub_Interstitial_Portrait_Activity) activity).isMediaReady = ready;
    }

    public static AdInfo getAdInfo(Object handler) {
        return ((PortraitActivityPlaybackHandler) handler).adInfo;
    }

    public static short[] getEncodedChars() {
        return ENCODED_CHARS;
    }

    public static void openVolume(Object activity) {
        Stub_Interstitial_Portrait_Activity.invokeOpenVolume((Stub_Interstitial_Portrait_Activity) activity);
    }

    public static VideoSurfaceView getVideoView(Object activity) {
        return Stub_Interstitial_Portrait_Activity.findVideoView((Stub_Interstitial_Portrait_Activity) activity);
    }

    public static ImageView getCoverImage(Object activity) {
        return Stub_Interstitial_Portrait_Activity.findCoverImage((Stub_Interstitial_Portrait_Activity) activity);
    }

    /**
     * Every static helper casts its Object argument, so passing a different type throws
     * ClassCastException.
     */
    public static Stub_Interstitial_Portrait_Activity getActivity(Object handler) {
        return ((PortraitActivityPlaybackHandler) handler).activity;
    }

    public static MediaPlayer getMediaPlayer(Object activity) {
        return Stub_Interstitial_Portrait_Activity.findPlayer((Stub_Interstitial_Portrait_Activity) activity);
    }

    public static void resumeMedia(Object activity) {
        Stub_Interstitial_Portrait_Activity.invokeResumeMedia((Stub_Interstitial_Portrait_Activity) activity);
    }
}
