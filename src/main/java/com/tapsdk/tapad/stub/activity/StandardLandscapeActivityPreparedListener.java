/*
 * Handles the media player's prepared event for a landscape ad activity. onPrepared gathers the
 * activity, its player, video surface, cover image and ad info. It then calls into the activity to
 * mark media ready, open the volume and resume playback, sets the surface's visibility, builds an
 * animator on the cover image, attaches a completion listener and gives a new reporter the ad's
 * event list. Every read of the activity or listener goes through a static helper that acts only
 * when a state check passes, and otherwise yields null, false or no action. CompletionListener
 * keeps a link back to this listener and, when playback ends, passes completion to the activity's
 * reward bridge.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.util.List;

/**
 * Both fields are final and set only in the constructor, so one instance serves a single activity
 * and ad pair for its whole life.
 */
class StandardLandscapeActivityPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * Thirty entries, read in full from index 0 by the decodeString step in onPrepared; the
     * decoded text is only passed to logMessage.
     */
    private static final short[] shortTable = {783, 775, 774, 779, 771, 818, 782, 771, 795, 775, 784, 834, 813, 780, 818,
            784, 775, 786, 771, 784, 775, 774, 814, 779, 785, 790, 775, 780, 775, 784};

    /**
     * Read through getActivity, both by onPrepared and by CompletionListener, which reaches the
     * activity through this field.
     */
    final Stub_Standard_Landscape_Activity activity;

    /**
     * Read through getAdInfo, whose result supplies the event list handed to the reporter.
     */
    final AdInfo adInfo;

    StandardLandscapeActivityPreparedListener(Stub_Standard_Landscape_Activity activity, AdInfo adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    // Each accessor only reads its value when the state check passes; otherwise it yields the default.
    public static ImageView getImageView(Object obj) {
        // The argument is cast to the activity type, so passing anything else throws
        // ClassCastException once the check passes.
        if (DownloadCheckHelper.stateCode() >= 0) {
            return Stub_Standard_Landscape_Activity.getCoverImageView((Stub_Standard_Landscape_Activity) obj);
        }
        return null;
    }

    public static VideoSurfaceView getVideoSurfaceView(Object obj) {
        // Unlike getImageView, this reads only when the state code is negative.
        if (ActivityLookupHelper.stateCode() < 0) {
            return Stub_Standard_Landscape_Activity.getSurfaceView((Stub_Standard_Landscape_Activity) obj);
        }
        return null;
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * what every later decode reads.
     */
    public static short[] getShortTable() {
        if (InterstitialHelper.stateCode() < 0) {
            return shortTable;
        }
        return null;
    }

    public static void openVolume(Object obj) {
        // Requires a strictly positive state code; the caller gets no sign when the call is
        // skipped.
        if (AdInfoConverter.stateCode() > 0) {
            Stub_Standard_Landscape_Activity.invokeOpenVolume((Stub_Standard_Landscape_Activity) obj);
        }
    }

    public static boolean setMediaReady(Object obj, boolean value) {
        if (ParcelableReader.stateCode() < 0) {
            // The assignment yields value, so a stored true returns true; a skipped write returns
            // false, the same as storing false.
            return ((Stub_Standard_Landscape_Activity) obj).isMediaReady = value;
        }
        return false;
    }

    public static Stub_Standard_Landscape_Activity getActivity(Object obj) {
        // onPrepared calls this again in several states instead of keeping one activity reference
        // across them.
        if (AdInfoConverter.stateCode() >= 0) {
            return ((StandardLandscapeActivityPreparedListener) obj).activity;
        }
        return null;
    }

    public static void resumeMedia(Object obj) {
        // Does nothing when the state code is negative.
        if (ParcelLongWriter.stateCode() >= 0) {
            Stub_Standard_Landscape_Activity.invokeResumeMedia((Stub_Standard_Landscape_Activity) obj);
        }
    }

    public static MediaPlayer getMediaPlayer(Object obj) {
        // Returns the activity's own player; onPrepared attaches the completion listener to this
        // player, not to the one passed to onPrepared.
        if (ConnectionUtils.stateCode() >= 0) {
            return Stub_Standard_Landscape_Activity.getMediaPlayer((Stub_Standard_Landscape_Activity) obj);
        }
        return null;
    }

    public static AdInfo getAdInfo(Object obj) {
        // Requires a strictly positive state code, unlike getActivity, which also accepts zero.
        if (ExperimentHelper.stateCode() > 0) {
            return ((StandardLandscapeActivityPreparedListener) obj).adInfo;
        }
        return null;
    }

    /**
     * Each case does one step and sets the next state string; BreakpointHelper.stateKey turns that
     * string into the next key, so the run order follows the state strings, not the order of the
     * cases here.
     */
    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Every local starts as null because it is set in one pass of the loop and read in a later
        // pass, which Java's definite-assignment rules cannot track.
        short[] table = null;
        String decodeString = null;
        Stub_Standard_Landscape_Activity activity = null;
        VideoSurfaceView videoSurfaceView = null;
        TrackReporter viewHolder = null;
        AdInfo info = null;
        List events = null;
        ImageView imageView = null;
        ViewPropertyAnimator anim = null;
        ViewPropertyAnimator alphaAnim = null;
        ViewHideListener hidelistener = null;
        MediaPlayer player = null;
        MediaPlayer.OnCompletionListener completionListener = null;
        // Each state string selects the next step through its state key.
        String state = "\u06e3\u06e6\u06e5";
        // The loop leaves only through the case that returns; any key that matches no case goes to
        // default.
        while (true) {
            switch (BreakpointHelper.stateKey(state)) {
                case 56479:
                    activity = getActivity(this);
                    state = "\u06e3\u06e7\u06e6";
                    continue;
                case 56537:
                    anim = AdInfoAccessor.applyDuration(alphaAnim, 500L);
                    state = "\u06e7\u06e7\u06e0";
                    continue;
                case 1746941:
                    player = getMediaPlayer(activity);
                    state = "\u06e5\u06e7\u06e7";
                    continue;
                case 1747653:
                    // Decodes all 30 entries from index 0; when getShortTable yielded null, table
                    // is still null here.
                    decodeString = ApkUrlInfoAccessor.decodeString(table, 0, 30, 866);
                    state = "\u06e1\u06e0\u06e4";
                    continue;
                case 1747743:
                    // The value 0 matches View.VISIBLE.
                    ActivityHelper.setVisibility(videoSurfaceView, 0);
                    state = "\u06e7\u06e2\u06e5";
                    continue;
                case 1748645:
                    BreakpointHelper.logMessage(decodeString);
                    state = "\u06e5\u06e4";
                    continue;
                case 1748706:
                    activity = getActivity(this);
                    state = "\u06df\u06e4\u06df";
                    continue;
                case 1748860:
                    // The animator steps chain: this result feeds applyAlpha, then setListener,
                    // then applyDuration, so they must run in that order.
                    anim = AppInfoHelper.createAnimator(imageView);
                    state = "\u06e3\u06e0\u06df";
                    continue;
                // The only exit from onPrepared.
                case 1749575:
                    return;
                case 1749638:
                    // Acts on whichever activity reference the preceding getActivity step stored.
                    resumeMedia(activity);
                    state = "\u06e8\u06e5\u06e3";
                    continue;
                case 1749672:
                    activity = getActivity(this);
                    state = "\u06df\u06e7\u06e5";
                    continue;
                case 1750562:
                    // Gives 0.0 as the alpha to the animator built from the cover image.
                    alphaAnim = ExperimentConstants.applyAlpha(anim, 0.0F);
                    state = "\u06e7\u06e0";
                    continue;
                case 1750600:
                    // Attaches to the player fetched from the activity; the listener holds this
                    // instance, so it can reach the activity later.
                    AdTextHelper.setOnCompletionListener(player, completionListener);
                    state = "\u06e2\u06df\u06e4";
                    continue;
                case 1750628:
                    // When getAdInfo yielded null, info is null here and is passed on as is.
                    events = AdEventList.getEvents(info);
                    state = "\u06e5\u06e4\u06e7";
                    continue;
                case 1750629:
                    openVolume(activity);
                    state = "\u06e6\u06e3\u06e2";
                    continue;
                case 1750754:
                    table = getShortTable();
                    state = "\u06e0\u06df\u06e4";
                    continue;
                case 1750786:
                    // The returned flag is ignored, so a skipped write goes unnoticed here.
                    setMediaReady(activity, true);
                    state = "\u06e7\u06e4\u06e2";
                    continue;
                case 1752616:
                    // Hands the new reporter the event list read from the ad info in the step
                    // before.
                    ViewRecycler.setEvents(viewHolder, events);
                    state = "\u06e1\u06e2\u06e3";
                    continue;
                case 1752709:
                    // Built with this instance so onCompletion can walk back to the activity
                    // through the activity field.
                    completionListener = new CompletionListener(this);
                    state = "\u06e3\u06e1\u06e6";
                    continue;
                case 1753541:
                    activity = getActivity(this);
                    state = "\u06e7\u06e5\u06e0";
                    continue;
                case 1754474:
                    viewHolder = InterstitialHelper.createViewHolder();
                    state = "\u06e8\u06e2\u06e0";
                    continue;
                case 1754533:
                    activity = getActivity(this);
                    state = "\u06e2\u06e1\u06e5";
                    continue;
                case 1754562:
                    videoSurfaceView = getVideoSurfaceView(activity);
                    state = "\u06e0\u06e2\u06e1";
                    continue;
                case 1754624:
                    // Built with this instance, then attached to the animator in the setListener
                    // step.
                    hidelistener = new ViewHideListener(this);
                    state = "\u06e8\u06e7\u06e7";
                    continue;
                case 1755430:
                    info = getAdInfo(this);
                    state = "\u06e3\u06e2\u06e3";
                    continue;
                case 1755526:
                    activity = getActivity(this);
                    state = "\u06e3\u06e2\u06e4";
                    continue;
                case 1755592:
                    // anim must already hold the result of applyAlpha, because setListener's
                    // result is what applyDuration then extends.
                    alphaAnim = ViewRecycler.setListener(anim, hidelistener);
                    state = "\u06e2\u06e2\u06e8";
                    continue;
                default:
                    // Runs for every key that matches no case above, and fetches the cover image
                    // that the animator steps use.
                    imageView = getImageView(activity);
                    state = "\u06e1\u06e7\u06e2";
                    continue;
            }
        }
    }

    /**
     * Forwards the end of playback to the activity's reward bridge, reaching it through the
     * listener it was built with.
     */
    static class CompletionListener implements MediaPlayer.OnCompletionListener {

        /**
         * Set once in the constructor; onCompletion reaches the activity only through it.
         */
        final StandardLandscapeActivityPreparedListener listener;

        CompletionListener(StandardLandscapeActivityPreparedListener listener) {
            this.listener = listener;
        }

        public static Stub_Standard_Landscape_Activity getActivity(Object obj) {
            if (AdInfoConverter.stateCode() >= 0) {
                return ((StandardLandscapeActivityPreparedListener) obj).activity;
            }
            return null;
        }

        public static AdCallbacks.RewardBridge getAdCallbacks(Object obj) {
            // Requires a strictly positive state code; otherwise no bridge is returned and
            // onCompletion dispatches nothing.
            if (ContextHelper.stateCode() > 0) {
                return Stub_Standard_Landscape_Activity.getRewardBridge((Stub_Standard_Landscape_Activity) obj);
            }
            return null;
        }

        public static StandardLandscapeActivityPreparedListener getListener(Object obj) {
            // Returns the stored listener only when the state code is strictly positive.
            if (AnimationStarter.stateCode() > 0) {
                return ((CompletionListener) obj).listener;
            }
            return null;
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            // The chain runs listener, then activity, then bridge; any step whose check fails
            // yields null at that point.
            AdCallbacks.RewardBridge callbacks = getAdCallbacks(getActivity(getListener(this)));
            if (callbacks != null) {
                // Looks the bridge up again through the same chain instead of passing callbacks,
                // so dispatch receives a fresh lookup.
                BannerViewHelper.dispatchCompletion(getAdCallbacks(getActivity(getListener(this))));
            }
        }
    }
}
