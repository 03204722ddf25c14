/*
 * Handles a click by fetching the owning activity, setting its gotoComplete flag to true and
 * passing the activity to ActivityHelper.processClick. Both static helpers and the click handler
 * are built as state loops, in which a state value or string key picks each step and names the
 * next one. The helpers return the field value only when their guard check passes, and return null
 * or false otherwise.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;

class LandscapeSkipClickListener implements View.OnClickListener {
    /**
     * Activity that the click steps act on; it is set once at construction.
     */
    final Stub_Interstitial_Landscape_Activity activity;

    LandscapeSkipClickListener(Stub_Interstitial_Landscape_Activity activity) {
        this.activity = activity;
    }

    // Returns the owning activity when the guard value is positive, otherwise null.
    public static Stub_Interstitial_Landscape_Activity getActivity(Object listener) {
        // The guard is read once, before the loop, so one call sees a single value.
        int guard = AnimationStarter.getGuardValue();
        // Trace: 1616 XOR 0x661 gives 49, the guard check. A positive guard sets 1709, which XORs
        // to 204 and reads the field. Otherwise the block exit sets 1678, which XORs to 239 and
        // returns null.
        int state = 1616;
        while (true) {
            state ^= 0x661;
            stateBlock: {
                Stub_Interstitial_Landscape_Activity result;
                switch (state) {
                    case 14:
                        break stateBlock;
                    case 49:
                        if (guard > 0) {
                            state = 1709;
                            continue;
                        }
                        break stateBlock;
                    case 204:
                        // The cast throws if the argument is not a LandscapeSkipClickListener, and a
                        // null argument throws on the field read.
                        result = ((LandscapeSkipClickListener) listener).activity;
                        break;
                    case 239:
                        {
                            result = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    // Result stays null while the inner loop steps from 1740 to
                                    // 17, then from 1771 to 54, where it returns.
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return result;
            }
            state = 1678;
        }
    }

    // Sets gotoComplete on the activity when the guard state is non-negative, otherwise returns false.
    public static boolean setGotoComplete(Object activity, boolean value) {
        // Follows the same state sequence as getActivity, but this check accepts zero, so a guard
        // of 0 reaches the write at case 204.
        int guard = ExperimentConstants.getGuardState();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            stateBlock: {
                boolean result;
                switch (state) {
                    case 14:
                        break stateBlock;
                    case 49:
                        if (guard >= 0) {
                            state = 1709;
                            continue;
                        }
                        break stateBlock;
                    case 204:
                        // The value of the assignment is returned, so a passing call yields value.
                        result = ((Stub_Interstitial_Landscape_Activity) activity).gotoComplete = value;
                        break;
                    case 239:
                        {
                            result = false;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return result;
            }
            state = 1678;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Starts as null and is filled in by a fetch case before the steps that use it.
        Stub_Interstitial_Landscape_Activity activity = null;
        String stateKey = "\u06df\u06e3\u06e2";
        while (true) {
            // Each case does one step and sets the key whose hash picks the next case. Only case
            // 1750755 leaves the loop, and the default case fetches the activity just like case
            // 1746814.
            switch (BreakpointHelper.hashState(stateKey)) {
                case 56323:
                    setGotoComplete(activity, true);
                    stateKey = "\u06df\u06e7\u06e3";
                    break;
                case 1746814:
                    activity = getActivity(this);
                    stateKey = "\u06e0\u06e3";
                    break;
                case 1750755:
                    return;
                case 1754630:
                    ActivityHelper.processClick(activity);
                    stateKey = "\u06e3\u06e6\u06e6";
                    break;
                default:
                    activity = getActivity(this);
                    stateKey = "\u06e7\u06e7\u06e6";
                    break;
            }
        }
    }
}
