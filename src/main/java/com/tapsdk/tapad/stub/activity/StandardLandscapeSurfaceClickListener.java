/*
 * Handles clicks on the landscape activity's surface by flipping its mediaOpened flag, then
 * pausing or resuming the media to match. Each static helper touches the activity only when a
 * separate guardValue() check passes; otherwise it returns false or null, or does nothing. onClick
 * runs these helpers in a set order: read, write, read again, then pause or resume.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

/**
 * 点击切换 mediaOpened 状态
 */
class StandardLandscapeSurfaceClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and read only through getActivity.
     */
    final Stub_Standard_Landscape_Activity activity;

    StandardLandscapeSurfaceClickListener(Stub_Standard_Landscape_Activity activity) {
        this.activity = activity;
    }

    /**
     * When ViewVisibilityHelper.guardValue() is negative this reports false, which onClick treats
     * as closed.
     */
    public static boolean isMediaOpened(Object o) {
        if (ViewVisibilityHelper.guardValue() >= 0) {
            return Stub_Standard_Landscape_Activity.isMediaOpened((Stub_Standard_Landscape_Activity) o);
        }
        return false;
    }

    /**
     * Returns the held activity only when ActivityLookup.guardValue() is negative; otherwise null,
     * which is then passed into every later helper call in onClick.
     */
    public static Stub_Standard_Landscape_Activity getActivity(Object o) {
        if (ActivityLookup.guardValue() < 0) {
            return ((StandardLandscapeSurfaceClickListener) o).activity;
        }
        return null;
    }

    public static RewardPresenter getPresenter(Object o) {
        if (ParcelWriter.guardValue() <= 0) {
            return Stub_Standard_Landscape_Activity.getRewardPresenter((Stub_Standard_Landscape_Activity) o);
        }
        return null;
    }

    public static void resumeMedia(Object o) {
        if (ParcelableReader.guardValue() < 0) {
            Stub_Standard_Landscape_Activity.invokeResumeMedia((Stub_Standard_Landscape_Activity) o);
        }
    }

    /**
     * Returns the value just assigned, so setMediaOpened(a, true) gives true when the guard passes
     * and false otherwise.
     */
    public static boolean setMediaOpened(Object o, boolean value) {
        if (ClickUtils.guardValue() <= 0) {
            return ((Stub_Standard_Landscape_Activity) o).mediaOpened = value;
        }
        return false;
    }

    /**
     * Does nothing when AdInfoAccessor.guardValue() is positive.
     */
    public static void pauseMedia(Object o) {
        if (AdInfoAccessor.guardValue() <= 0) {
            Stub_Standard_Landscape_Activity.invokePauseMedia((Stub_Standard_Landscape_Activity) o);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores the click when the presenter's reward state matches ClickUtils.referenceValue(),
        // leaving the media state unchanged.
        boolean matched = DownloadCheckHelper.matches(PermissionHelper.rewardStateOf(getPresenter(getActivity(this))),
                ClickUtils.referenceValue());
        if (matched) {
            return;
        }

        Stub_Standard_Landscape_Activity current = getActivity(this);
        // Toggles mediaOpened. The new state is read back through isMediaOpened, which reports
        // false when its guard fails, so a failed guard leads to pauseMedia.
        setMediaOpened(current, !isMediaOpened(current));

        // Closed after the toggle pauses the video (pauseMedia). Open resumes it (resumeMedia).
        if (!isMediaOpened(getActivity(this))) {
            pauseMedia(getActivity(this));
            return;
        }

        resumeMedia(getActivity(this));
    }
}
