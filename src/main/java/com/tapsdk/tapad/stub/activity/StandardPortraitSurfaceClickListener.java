/*
 * Handles a click by calling DownloadCheckHelper.isAllowed twice on the activity's presenter,
 * resolved through PermissionHelper: once with the ClickUtils click flag and once with the
 * PermissionHelper flag. If either call returns true, the click stops there. Otherwise it flips
 * the activity's mediaOpened field, then pauses playback if the state now reads closed or resumes
 * it if it reads open. Each static helper reaches the activity only after a seed check;
 * when the check fails it returns null or false, or skips its call.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.d.SeedProvider;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class StandardPortraitSurfaceClickListener implements View.OnClickListener {

    final Stub_Standard_Portrait_Activity activity;

    StandardPortraitSurfaceClickListener(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
    }

    public static Stub_Standard_Portrait_Activity activityOf(Object obj) {
        int seed = ActivityHelper.seed();
        if (seed <= 0) {
            return ((StandardPortraitSurfaceClickListener) obj).activity;
        }
        return null;
    }

    /**
     * Assigns mediaOpened and returns the assigned value only when BreakpointHelper.seed() is
     * positive; otherwise the field is left untouched and false is returned.
     */
    public static boolean setMediaOpened(Object obj, boolean value) {
        int seed = BreakpointHelper.seed();
        if (seed > 0) {
            return ((Stub_Standard_Portrait_Activity) obj).mediaOpened = value;
        }
        return false;
    }

    public static void resumeMediaOf(Object obj) {
        int seed = BreakpointHelper.seed();
        if (seed >= 0) {
            Stub_Standard_Portrait_Activity.resumeMediaOn((Stub_Standard_Portrait_Activity) obj);
        }
    }

    /**
     * Like activityOf and unlike setMediaOpened, this reads the state only when its seed is zero or
     * negative, and reports false otherwise.
     */
    public static boolean checkMediaOpened(Object obj) {
        int seed = ActivityLookupHelper.seed();
        if (seed <= 0) {
            return Stub_Standard_Portrait_Activity.isMediaOpened((Stub_Standard_Portrait_Activity) obj);
        }
        return false;
    }

    public static RewardPresenter presenterOf(Object obj) {
        int seed = IntWriter.seed();
        if (seed <= 0) {
            return Stub_Standard_Portrait_Activity.getRewardPresenter((Stub_Standard_Portrait_Activity) obj);
        }
        return null;
    }

    public static void pauseMediaOf(Object obj) {
        int seed = SeedProvider.seed();
        if (seed <= 0) {
            Stub_Standard_Portrait_Activity.pauseMediaOn((Stub_Standard_Portrait_Activity) obj);
        }
    }

    @Override
    public void onClick(View view) {
        // A true result from either isAllowed check ends the click before any media state is
        // touched.
        boolean clickFlagAllowed = DownloadCheckHelper.isAllowed(PermissionHelper.resolve(presenterOf(activityOf(this))),
                ClickUtils.getClickFlag());
        if (clickFlagAllowed) {
            return;
        }
        boolean permissionFlagAllowed = DownloadCheckHelper.isAllowed(PermissionHelper.resolve(presenterOf(activityOf(this))),
                PermissionHelper.getFlag());
        if (permissionFlagAllowed) {
            return;
        }
        // Toggle the media state, then pause or resume playback accordingly.
        Stub_Standard_Portrait_Activity current = activityOf(this);
        setMediaOpened(current, !checkMediaOpened(current));
        // The branch uses a fresh read rather than the value just written, so whenever
        // checkMediaOpened reports false the click ends in pauseMediaOf.
        boolean opened = checkMediaOpened(activityOf(this));
        if (!opened) {
            pauseMediaOf(activityOf(this));
            return;
        }
        // Reached only when the state reads open after the toggle.
        resumeMediaOf(activityOf(this));
    }
}
