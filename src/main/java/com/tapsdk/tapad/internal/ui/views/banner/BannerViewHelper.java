/*
 * Gathers static forwarders that take untyped Object arguments, cast each one to the type it
 * expects and call a single method on it, so callers need not name those types themselves. A wrong
 * argument type fails with ClassCastException at the cast. Several methods only return a fixed
 * constant, and three string methods all pass their arguments unchanged to StringDecoder.decode.
 * No state is kept, so calls can come in any order.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import java.util.List;
import java.util.Set;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BannerViewHelper {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private BannerViewHelper() {
    }

    public static int bannerState() {
        return -1;
    }

    /**
     * notifyCallback, dispatchCompletion, notifyCompletion and dispatch all make this same cast
     * and onVideoComplete call.
     */
    public static void notifyCallback(Object bridge) {
        ((AdCallbacks.RewardBridge) bridge).onVideoComplete();
    }

    public static int getOffset() {
        return -1;
    }

    public static void dispatchCompletion(Object bridge) {
        ((AdCallbacks.RewardBridge) bridge).onVideoComplete();
    }

    public static void notifyCompletion(Object bridge) {
        ((AdCallbacks.RewardBridge) bridge).onVideoComplete();
    }

    /**
     * bindRightBanner and render are identical, casting all four arguments before calling
     * RightBannerView.render.
     */
    public static void bindRightBanner(Object view, Object activity, Object adInfo, Object presenter) {
        ((RightBannerView) view).render((Activity) activity, (AdInfo) adInfo, (DownloadPresenter) presenter);
    }

    public static void render(Object view, Object activity, Object adInfo, Object presenter) {
        ((RightBannerView) view).render((Activity) activity, (AdInfo) adInfo, (DownloadPresenter) presenter);
    }

    /**
     * decryptString, decode and decodeText all pass table, offset, length and key to
     * StringDecoder.decode without checking them.
     */
    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static void dispatch(Object bridge) {
        ((AdCallbacks.RewardBridge) bridge).onVideoComplete();
    }

    public static int flowGuard() {
        return -1;
    }

    /**
     * Always returns -1. The download listener's getViewInfo tests getBannerFlag() <= 0, and -1 <=
     * 0 holds, so it returns the view's AdInfo.
     */
    public static int getBannerFlag() {
        return -1;
    }

    public static int readCheck() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static boolean canUseLocation(Object controller) {
        return ((TapAdCustomController) controller).isCanUseLocation();
    }

    public static void readLocation(Object deviceInfo) {
        ((DeviceInfo) deviceInfo).readLocation();
    }

    /**
     * Drops an ad native from the manager's set.
     */
    public static boolean removeNative(Object tapAdNativeSet, Object tapAdNative) {
        // Set.remove returns true only when the native was present, so removing it twice gives
        // false the second time.
        return ((Set) tapAdNativeSet).remove(tapAdNative);
    }

    /**
     * The SDK keeps no debug-only behaviour, so the debug switch changes nothing.
     */
    public static void logResult(boolean debug) {
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /** Reads a list written by ActivityHelper.writeList, with the class loader of the elements' creator. */
    public static <T> List<T> readList(Parcel in, Parcelable.Creator<T> creator) {
        // The creator's own class loader resolves the element classes while the parcel is read.
        return in.readArrayList(creator.getClass().getClassLoader());
    }

    /** Reads a list written by ActivityHelper.writeList. */
    public static <T> List<T> readList(Parcel in, ClassLoader loader) {
        return in.readArrayList(loader);
    }

    public static NetRequest toNetRequest(NetRequest.NetRequestBuilder builder) {
        return builder.build();
    }

    public static void finish(Object interstitialPresenter) {
        ((InterstitialPresenter) interstitialPresenter).finish();
    }

    /**
     * Marks the second as reported.
     */
    public static boolean addReportedSecond(Object reportedSeconds, Object second) {
        // Set.add returns false when the second is already present, so a caller can act only on
        // the first report of each second.
        return ((Set) reportedSeconds).add(second);
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * Unlike the other constant methods, which return -1, this one returns 0.
     */
    public static int state() {
        return 0;
    }

    /**
     * The interaction type (1: download; in a splash, 1 also shows the shake view).
     */
    public static int typeOf(InteractionInfo info) {
        // Reads the field directly, so a null info throws NullPointerException.
        return info.interactionType;
    }
}
