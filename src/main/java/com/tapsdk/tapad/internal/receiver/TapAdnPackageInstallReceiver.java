/*
 * Handles package broadcasts by comparing the intent's action with two strings decoded from the
 * shared short table. On the first match, it takes the scheme-specific part of the intent's data
 * string as a package name and passes it, with the current presenters, to
 * ClickUtils.onPackageAdded. On the second match, it does the same with
 * BundleWriter.onPackageRemoved. getShortTable gates every access to the table through
 * BuilderReader.readLength, and any Throwable raised while handling is swallowed.
 */
package com.tapsdk.tapad.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.o.BuilderReader;

public class TapAdnPackageInstallReceiver extends BroadcastReceiver {
    /**
     * Three encoded segments share this table, each addressed by offset and length: entries 0 to
     * 14 hold TAG, 14 to 49 the first action and 49 to 86 the second, and each decode call passes
     * its own key.
     */
    private static final short[] shortTable = {675, 658, 656, 664, 658, 660, 662, 698, 669, 640, 647, 658, 671, 671, 2166,
            2169, 2163, 2149, 2168, 2174, 2163, 2105, 2174, 2169, 2147, 2162, 2169, 2147, 2105, 2166, 2164, 2147, 2174,
            2168, 2169, 2105, 2119, 2134, 2132, 2140, 2134, 2128, 2130, 2120, 2134, 2131, 2131, 2130, 2131, 2784, 2799,
            2789, 2803, 2798, 2792, 2789, 2735, 2792, 2799, 2805, 2788, 2799, 2805, 2735, 2784, 2786, 2805, 2792, 2798,
            2799, 2735, 2769, 2752, 2754, 2762, 2752, 2758, 2756, 2782, 2771, 2756, 2764, 2766, 2775, 2756, 2757};
    /**
     * TAG is decoded once, when the class loads, from the first fourteen entries.
     */
    private static final String TAG = ActivityHelper.decodeString(getShortTable(), 0, 14, 755);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Because of the catch-all, a failure in decoding, in action matching or in either handler
        // leaves the broadcast ignored without an error.
        try {
            boolean isFirstAction = AdConstants.matchesAction(ViewVisibilityHelper.getAction(intent),
                    DownloadCheckHelper.decodeString(getShortTable(), 14, 35, 2071));
            if (isFirstAction) {
                // The package name comes from the data string, not from an extra, so an intent
                // without data reaches the handler through whatever getSchemeSpecificPart yields
                // for it.
                String packageName = ActionNameResolver.getSchemeSpecificPart(CauseCodeReader.getDataString(intent));
                ClickUtils.onPackageAdded(AppPackageExtractor.getPresenters(), packageName);
                // Returning here makes the branches exclusive, so one broadcast triggers either
                // onPackageAdded or onPackageRemoved, never both.
                return;
            }
            // The second action is only tested when the first did not match, and it is decoded
            // from entries 49 to 86 with a different key.
            boolean isSecondAction = AdConstants.matchesAction(ViewVisibilityHelper.getAction(intent),
                    AdTextHelper.decodeString(getShortTable(), 49, 37, 2689));
            if (isSecondAction) {
                String packageName = ActionNameResolver.getSchemeSpecificPart(CauseCodeReader.getDataString(intent));
                BundleWriter.onPackageRemoved(AppPackageExtractor.getPresenters(), packageName);
            }
        } catch (Throwable ignored) {
        }
    }

    // Encoded string table; withheld when the guard value is positive.
    public static short[] getShortTable() {
        // The guard is read again on every call, so each decode in onReceive checks it
        // independently.
        int length = BuilderReader.readLength();
        if (length <= 0) {
            return shortTable;
        }
        return null;
    }
}
