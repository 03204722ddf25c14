package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;

// Toggles the media state of the activity on click.
class LandscapeSurfaceClickListener implements View.OnClickListener {
    final Stub_Interstitial_Landscape_Activity activity;

    LandscapeSurfaceClickListener(Stub_Interstitial_Landscape_Activity activity) {
        this.activity = activity;
    }

    // Yields false when the state check does not allow access.
    public static boolean getMediaOpened(Object obj) {
        if (ViewVisibilityHelper.visibilityState() > 0) {
            return Stub_Interstitial_Landscape_Activity.accessMediaOpened((Stub_Interstitial_Landscape_Activity) obj);
        }
        return false;
    }

    public static void resumeMedia(Object obj) {
        // Resuming needs a strictly negative state, while pausing below also
        // accepts zero.
        if (BuilderAppender.appenderState() < 0) {
            Stub_Interstitial_Landscape_Activity.accessResumeMedia((Stub_Interstitial_Landscape_Activity) obj);
        }
    }

    public static void pauseMedia(Object obj) {
        if (BuilderAppender.appenderState() <= 0) {
            Stub_Interstitial_Landscape_Activity.accessPauseMedia((Stub_Interstitial_Landscape_Activity) obj);
        }
    }

    // Leaves the field untouched and yields false when the state check does not allow access.
    public static boolean setMediaOpened(Object obj, boolean opened) {
        if (ExperimentConstants.experimentState() > 0) {
            // The assignment expression yields the new value, so a successful set returns the
            // requested flag.
            return ((Stub_Interstitial_Landscape_Activity) obj).mediaOpened = opened;
        }
        return false;
    }

    // Yields null when the state check does not allow access.
    public static InterstitialPresenter getPresenter(Object obj) {
        if (AdTextHelper.textState() > 0) {
            return Stub_Interstitial_Landscape_Activity.accessInterstitialPresenter((Stub_Interstitial_Landscape_Activity) obj);
        }
        return null;
    }

    // Yields null when the state check does not allow access.
    public static Stub_Interstitial_Landscape_Activity getActivity(Object obj) {
        if (ActivityViewLookup.lookupState() > 0) {
            return ((LandscapeSurfaceClickListener) obj).activity;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // A click does nothing while the presenter's state matches the locked state.
        boolean ignored = DownloadCheckHelper.matches(ViewRecycler.stateOf(getPresenter(getActivity(this))),
                ClickUtils.lockedState());
        if (ignored) {
            return;
        }
        Stub_Interstitial_Landscape_Activity activity = getActivity(this);
        // This flips the flag, but setMediaOpened only writes when the experiment state is
        // positive. Otherwise the flag keeps its old value.
        setMediaOpened(activity, !getMediaOpened(activity));
        // This re-reads the stored field rather than trusting the setter's return, so the branch
        // follows what was actually kept.
        if (getMediaOpened(getActivity(this))) {
            resumeMedia(getActivity(this));
        } else {
            pauseMedia(getActivity(this));
        }
    }
}
