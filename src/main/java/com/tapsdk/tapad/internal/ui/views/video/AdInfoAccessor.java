package com.tapsdk.tapad.internal.ui.views.video;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.model.entities.MaterialInfo;
import com.tapsdk.tapad.model.entities.VideoInfo;
import java.util.Iterator;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AdInfoAccessor {
    private AdInfoAccessor() {
    }

    public static int guard() {
        return -1;
    }

    public static int readState() {
        return -1;
    }

    public static int videoHeightOf(Object player) {
        return ((MediaPlayer) player).getVideoHeight();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int accessorState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int getLandscapeBannerId() {
        return R.id.actl_landscape_banner;
    }

    public static int landscapeBannerViewId() {
        return R.id.actl_landscape_banner;
    }

    public static int getVideoHeight(Object player) {
        return ((MediaPlayer) player).getVideoHeight();
    }

    public static Resources getResources(Object context) {
        return ((Context) context).getResources();
    }

    public static ViewPropertyAnimator setDuration(Object animator, long duration) {
        return ((ViewPropertyAnimator) animator).setDuration(duration);
    }

    public static ViewPropertyAnimator applyDuration(Object animator, long duration) {
        return ((ViewPropertyAnimator) animator).setDuration(duration);
    }

    public static List getVideoInfoList(Object materialInfo) {
        return ((MaterialInfo) materialInfo).videoInfoList;
    }

    public static void notifySkippedVideo(Object bridge) {
        ((AdCallbacks.RewardBridge) bridge).onSkippedVideo();
    }

    public static List<VideoInfo> getList(Object materialInfo) {
        return ((MaterialInfo) materialInfo).videoInfoList;
    }

    /**
     * The banner layouts' id of the privacy link text.
     */
    public static int getPrivacyTextId() {
        return R.id.tapad_banner_privacy;
    }

    /**
     * The banner layouts' id of the privacy link text.
     */
    public static int getPrivacyTextViewId() {
        return R.id.tapad_banner_privacy;
    }

    /**
     * The view's height; the layout listeners hide the score row when the master column is lower than the bottom of the button frame.
     */
    public static int getHeight(View view) {
        return view.getHeight();
    }

    /**
     * The view's height; the layout listeners hide the score row when the master column is lower than the bottom of the button frame.
     */
    public static int heightOf(View view) {
        return view.getHeight();
    }

    public static Iterator iteratorOf(Object iterable) {
        return ((Iterable) iterable).iterator();
    }

    public static List<VideoInfo> getVideoInfos(MaterialInfo materialInfo) {
        return materialInfo.videoInfoList;
    }

    public static Iterator iterator(List list) {
        return list.iterator();
    }

    public static TrackerEvent withCount(TrackerEvent event, long value) {
        return event.count(value);
    }

    public static TrackerEvent withError(TrackerEvent event, String value) {
        return event.error(value);
    }

    public static String formatTimeout(int value) {
        return String.valueOf(value);
    }

    public static List<VideoInfo> getVideo(Object materialInfo) {
        return ((MaterialInfo) materialInfo).videoInfoList;
    }

    public static Iterator iterator(Object iterable) {
        return ((Iterable) iterable).iterator();
    }

    public static int getFlag() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int seed() {
        return -1;
    }

    /**
     * Inflates the layout into the root and returns the root.
     */
    public static View inflateView(Context context, int layoutId, ViewGroup root) {
        return View.inflate(context, layoutId, root);
    }
}
