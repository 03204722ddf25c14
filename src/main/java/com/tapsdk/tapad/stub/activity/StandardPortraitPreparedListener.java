/*
 * Handles a MediaPlayer finishing preparation for the portrait ad activity that this listener
 * holds. onPrepared runs a string-keyed state loop that fetches the activity and, step by step,
 * its player, video surface and cover image, flags the media as ready, attaches a completion
 * listener, and builds a view animator on the cover image. It also binds an event list built from
 * the AdInfo to a newly created view holder. Every field read and every activity call goes through
 * static accessors that act only when an external guard value has the right sign. When a guard
 * fails, the local stays null or the call is skipped.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.SurfaceViewHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.d.StateFlags;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.util.List;

class StandardPortraitPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * Opaque table read only through getEncodedTable. All 30 entries are passed to
     * ActionNameResolver.decode with offset 0, length 30 and key 1847, so the length must match if
     * the table changes.
     */
    private static final short[] encodedTable = {1882, 1874, 1875, 1886, 1878, 1895, 1883, 1878, 1870, 1874, 1861, 1815, 1912, 1881, 1895, 1861, 1874, 1863, 1878, 1861, 1874, 1875, 1915, 1886, 1860, 1859, 1874, 1881, 1874, 1861};
    /**
     * Target of every getActivity call in onPrepared and in the completion listener. Both fields
     * are final and set once at construction.
     */
    final Stub_Standard_Portrait_Activity activity;
    final AdInfo info;

    /**
     * Keeps the activity and AdInfo for later use, because onPrepared runs after the player
     * finishes preparing, not when the listener is built.
     */
    StandardPortraitPreparedListener(Stub_Standard_Portrait_Activity activity, AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    // Each accessor below only does its work when the guard value has the expected sign.
    public static ImageView getImageView(Object o) {
        if (BundleWriter.guardValue() < 0) {
            return Stub_Standard_Portrait_Activity.getCoverImageView((Stub_Standard_Portrait_Activity) o);
        }
        return null;
    }

    public static void openVolume(Object o) {
        if (PermissionHelper.guardValue() <= 0) {
            Stub_Standard_Portrait_Activity.invokeOpenVolume((Stub_Standard_Portrait_Activity) o);
        }
    }

    public static void dismissAbortRewardDialog(Object o) {
        if (DownloadGroupCheck.guardValue() < 0) {
            Stub_Standard_Portrait_Activity.invokeAbortRewardDialogDismiss((Stub_Standard_Portrait_Activity) o);
        }
    }

    public static MediaPlayer getPlayer(Object o) {
        if (ViewVisibilityHelper.guardValue() >= 0) {
            return Stub_Standard_Portrait_Activity.getMediaPlayer((Stub_Standard_Portrait_Activity) o);
        }
        return null;
    }

    public static short[] getEncodedTable() {
        if (ActivityViewLookup.guardValue() > 0) {
            return StandardPortraitPreparedListener.encodedTable;
        }
        return null;
    }

    public static Stub_Standard_Portrait_Activity getActivity(Object o) {
        if (AdConstants.guardValue() > 0) {
            return ((StandardPortraitPreparedListener) o).activity;
        }
        return null;
    }

    /**
     * Returns the value it stores. When the guard is not positive, it leaves
     * isMediaReady unchanged and returns false, so the return value alone cannot tell a stored
     * false from a skipped write.
     */
    public static boolean setMediaReady(Object o, boolean value) {
        if (AppPackageExtractor.guardValue() > 0) {
            return ((Stub_Standard_Portrait_Activity) o).isMediaReady = value;
        }
        return false;
    }

    public static VideoSurfaceView getVideoSurface(Object o) {
        if (ClickUtils.guardValue() <= 0) {
            return Stub_Standard_Portrait_Activity.getSurfaceView((Stub_Standard_Portrait_Activity) o);
        }
        return null;
    }

    public static AdInfo getAdInfo(Object o) {
        if (StateFlags.guardValue() < 0) {
            return ((StandardPortraitPreparedListener) o).info;
        }
        return null;
    }

    /**
     * Each case does one step and assigns the key for the next one, so the order of steps is set
     * only by those assignments. Case 1748609 is the only exit from the loop.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // State machine: the hash of stateKey selects the next step.
        String stateKey = "\u06e5\u06e3\u06e1";
        // Every local is declared before the loop because each step runs in its own iteration and
        // reads values left by earlier steps.
        String message = null;
        Stub_Standard_Portrait_Activity hostActivity = null;
        TrackReporter tracker = null;
        AdInfo adInfo = null;
        List adTrackUrls = null;
        VideoSurfaceView surfaceView = null;
        ImageView previewImage = null;
        ViewPropertyAnimator viewPropertyAnimator = null;
        ViewPropertyAnimator viewPropertyAnimator2 = null;
        ProgressAnimationListener progressAnimationListener = null;
        MediaPlayer player = null;
        MediaPlayer.OnCompletionListener completionListener = null;
        short[] table = null;
        while (true) {
            switch (BreakpointHelper.stateKey(stateKey)) {
                case 56419:
                    // Finishes the animator chain started from the cover image: animateView, then
                    // the update listener, then alpha 0, then a duration of 500. Each step reads
                    // the animator produced by the one before it.
                    viewPropertyAnimator = AdInfoAccessor.setDuration(viewPropertyAnimator2, 500L);
                    stateKey = "\u06e1\u06e5\u06e6";
                    continue;
                case 1746695:
                    hostActivity = getActivity(this);
                    stateKey = "\u06e8\u06e5\u06e3";
                    continue;
                case 1746751:
                    // Needs hostActivity already set by a getActivity step. Without it, the player
                    // lookup gets null, and so does the later setCompletionListener call.
                    player = getPlayer(hostActivity);
                    stateKey = "\u06e0\u06e7\u06e4";
                    continue;
                case 1746784:
                    // Passes 0, which equals View.VISIBLE, for the surface that getVideoSurface
                    // returned from hostActivity.
                    SurfaceViewHelper.setVisibility(surfaceView, 0);
                    stateKey = "\u06e6\u06e6";
                    continue;
                case 1746848:
                    hostActivity = getActivity(this);
                    stateKey = "\u06e2\u06e3\u06e7";
                    continue;
                case 1747867:
                    hostActivity = getActivity(this);
                    stateKey = "\u06df\u06e1\u06e1";
                    continue;
                case 1747870:
                    // Reads the cover image from hostActivity. That image is the start of the
                    // animator chain built in case 1753664.
                    previewImage = getImageView(hostActivity);
                    stateKey = "\u06e6\u06e7\u06e1";
                    continue;
                case 1747901:
                    // Built inside onPrepared so it captures this listener. Its fields and
                    // accessors are reached only through the enclosing instance.
                    completionListener = new MediaPlayer.OnCompletionListener() {
                        final StandardPortraitPreparedListener listener;

                        {
                            listener = StandardPortraitPreparedListener.this;
                        }

                        public AdCallbacks.RewardBridge getCallback(Object o) {
                            if (ApkUrlInfoAccessor.guardValue() <= 0) {
                                return Stub_Standard_Portrait_Activity.getRewardBridge((Stub_Standard_Portrait_Activity) o);
                            }
                            return null;
                        }

                        public StandardPortraitPreparedListener getListener() {
                            if (BundleWriter.guardValue() <= 0) {
                                return listener;
                            }
                            return null;
                        }

                        public Stub_Standard_Portrait_Activity getHostActivity(Object o) {
                            if (ContextHelper.guardValue() >= 0) {
                                return ((StandardPortraitPreparedListener) o).activity;
                            }
                            return null;
                        }

                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Follows listener, then host activity, then callback, through three
                            // guarded accessors. If any guard fails, the chain yields null and
                            // nothing is dispatched.
                            AdCallbacks.RewardBridge callbackFindCallback = getCallback(getHostActivity(getListener()));
                            if (callbackFindCallback != null) {
                                // Looks up the callback a second time instead of reusing
                                // callbackFindCallback. This dispatch runs only when the first
                                // lookup returned non-null.
                                BannerViewHelper.dispatch(getCallback(getHostActivity(getListener())));
                            }
                        }
                    };
                    stateKey = "\u06e4\u06e5\u06e1";
                    continue;
                // The loop's only exit, so every other case must eventually assign a key that
                // leads here.
                case 1748609:
                    return;
                case 1748802:
                    // Passed to ViewRecycler.setUpdateListener in case 1752704, so it must exist
                    // before that step runs.
                    progressAnimationListener = new ProgressAnimationListener(this);
                    stateKey = "\u06e5\u06e7\u06e2";
                    continue;
                case 1749698:
                    tracker = InterstitialHelper.create();
                    stateKey = "\u06e8\u06e0\u06e2";
                    continue;
                case 1749702:
                    openVolume(hostActivity);
                    stateKey = "\u06df\u06df\u06e7";
                    continue;
                case 1749733:
                    hostActivity = getActivity(this);
                    stateKey = "\u06e6\u06e7\u06e8";
                    continue;
                case 1750817:
                    // Combines the holder from InterstitialHelper.create with the list built from
                    // adInfo. Both steps must have run first, or null is passed in.
                    ViewRecycler.bind(tracker, adTrackUrls);
                    stateKey = "\u06e4\u06e1\u06e4";
                    continue;
                case 1751523:
                    // Reports the string that decode produced from the table. If the
                    // getEncodedTable guard failed, table is null when decode runs.
                    BreakpointHelper.report(message);
                    stateKey = "\u06e2\u06e4\u06e7";
                    continue;
                case 1751559:
                    hostActivity = getActivity(this);
                    stateKey = "\u06e4\u06e2\u06e6";
                    continue;
                case 1751592:
                    surfaceView = getVideoSurface(hostActivity);
                    stateKey = "\u06df\u06e2\u06e3";
                    continue;
                case 1751594:
                    // Reads viewPropertyAnimator and writes viewPropertyAnimator2. The two locals
                    // alternate through the chain, so swapping their roles breaks the hand-off.
                    viewPropertyAnimator2 = ExperimentConstants.animateToAlpha(viewPropertyAnimator, 0.0f);
                    stateKey = "\u06e3\u06e6";
                    continue;
                case 1751680:
                    // Attaches the anonymous listener built in case 1747901 to the player fetched
                    // in case 1746751.
                    AdTextHelper.setCompletionListener(player, completionListener);
                    stateKey = "\u06e1\u06df\u06df";
                    continue;
                case 1752579:
                    table = getEncodedTable();
                    stateKey = "\u06e6\u06df\u06e5";
                    continue;
                case 1752704:
                    // Registers the ProgressAnimationListener on the animator that came from the
                    // cover image.
                    viewPropertyAnimator2 = ViewRecycler.setUpdateListener(viewPropertyAnimator, progressAnimationListener);
                    stateKey = "\u06e0\u06e6\u06e1";
                    continue;
                case 1752736:
                    // Depends on adInfo from case 1755370. The result is later bound by
                    // ViewRecycler.bind.
                    adTrackUrls = AdEventList.createList(adInfo);
                    stateKey = "\u06e3\u06e8\u06e6";
                    continue;
                case 1753420:
                    // Decodes the whole 30-entry table. The range 0 to 30 must cover exactly the
                    // array length.
                    message = ActionNameResolver.decode(table, 0, 30, 1847);
                    stateKey = "\u06e4\u06e0\u06df";
                    continue;
                case 1753664:
                    // Starts the animator chain from previewImage, which is null if the
                    // getImageView guard failed.
                    viewPropertyAnimator = AppInfoHelper.animateView(previewImage);
                    stateKey = "\u06e4\u06e2\u06e8";
                    continue;
                case 1753671:
                    // Marks the activity's media as ready. The flag is written only when the
                    // AppPackageExtractor guard is positive.
                    setMediaReady(hostActivity, true);
                    stateKey = "\u06df\u06e4\u06e5";
                    continue;
                case 1755370:
                    // Reads the AdInfo given at construction. It is read only when the StateFlags
                    // guard is negative.
                    adInfo = getAdInfo(this);
                    stateKey = "\u06e5\u06e8\u06e3";
                    continue;
                case 1755526:
                    dismissAbortRewardDialog(hostActivity);
                    stateKey = "\u06e2\u06e3\u06e3";
                    continue;
                // Any key whose hash matches no case lands here. It refetches the activity and
                // moves to a fixed next key, so an unknown key still enters the sequence.
                default:
                    hostActivity = getActivity(this);
                    stateKey = "\u06e0\u06e6\u06e4";
                    continue;
            }
        }
    }
}
