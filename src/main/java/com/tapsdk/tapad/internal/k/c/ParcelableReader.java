/*
 * Stateless static forwarders: most take one object, read one of its fields or make one call on
 * it, and return the result, while the rest return a fixed -1 or an Android resource id. Arguments
 * typed as Object are cast inside, so a value of the wrong type fails with ClassCastException
 * before any call is made. Many methods are exact twins of others (same field or same call), so
 * callers may use any of them.
 */
package com.tapsdk.tapad.internal.k.c;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.ui.views.splash.ShakeView;
import com.tapsdk.tapad.model.entities.AdExpoInfo;
import com.tapsdk.tapad.model.entities.AdPermissionCollections;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;
import com.tapsdk.tapad.model.entities.MaterialInfo;
import com.tapsdk.tapad.model.entities.PermissionGroup;
import com.tapsdk.tapad.model.entities.VideoInfo;
import java.util.Collection;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ParcelableReader {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private ParcelableReader() {
    }

    public static String readString(short[] table, int offset, int length, int key) {
        // Hands the four arguments to StringDecoder.decode unchanged and returns its string;
        // decodeString, extractString and decodeText do exactly the same.
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int gateValue() {
        // A fixed -1 that reads no state; seed, stateCode, stateFlag, readSeed, flag,
        // getCheckValue, guardValue and state all return this same constant.
        return -1;
    }

    public static int seed() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static Uri getDataSource(Object uriString) {
        // Casts to String and parses with Uri.parse; parseUri is an identical forward, and a
        // non-String argument throws ClassCastException.
        return Uri.parse((String) uriString);
    }

    public static Uri parseUri(Object uriString) {
        return Uri.parse((String) uriString);
    }

    public static String getUrl(Object videoInfo) {
        // Reads VideoInfo.videoUrl of the cast argument; getVideoUrl makes the same read.
        return ((VideoInfo) videoInfo).videoUrl;
    }

    public static int stateFlag() {
        return -1;
    }

    public static int readSeed() {
        return -1;
    }

    /**
     * Casts to RewardPresenter and calls skip on it, the same call RewardConsumer.consume makes.
     */
    public static void markComplete(Object presenter) {
        ((RewardPresenter) presenter).skip();
    }

    public static String getVideoUrl(Object videoInfo) {
        return ((VideoInfo) videoInfo).videoUrl;
    }

    /**
     * The material's description.
     */
    public static String formatDesc(MaterialInfo materialInfo) {
        // getLabel, wrapDescription, getDescription and formatDescription return this same field
        // untouched; none of them formats or wraps it.
        return materialInfo.description;
    }

    /**
     * The material's description.
     */
    public static String getLabel(MaterialInfo materialInfo) {
        return materialInfo.description;
    }

    /**
     * The material's description.
     */
    public static String wrapDescription(MaterialInfo materialInfo) {
        return materialInfo.description;
    }

    public static boolean add(Object collection, Object item) {
        // Returns Collection.add's result, which is false when the collection did not change, e.g.
        // a Set that already held the item. A List-typed first argument makes the compiler pick
        // the void add(List, Object) overload instead, so the boolean is only returned when the
        // collection is passed as Object.
        return ((Collection) collection).add(item);
    }

    public static int intValue(Object number) {
        // Unboxes after a cast to Integer, so null throws NullPointerException and a Long or other
        // Number throws ClassCastException.
        return ((Integer) number).intValue();
    }

    public static int readField(Object user) {
        // Reads CustomUser.beginMissionFinished of the cast argument.
        return ((CustomUser) user).beginMissionFinished;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getSubTitle(MaterialInfo materialInfo) {
        return materialInfo.subTitle;
    }

    public static String getDescription(MaterialInfo materialInfo) {
        return materialInfo.description;
    }

    public static PermissionGroup getSensitivePermissionGroup(AdPermissionCollections adPermissionCollections) {
        // getPrimaryGroup returns this same field.
        return adPermissionCollections.sensitivePermissionGroup;
    }

    public static int getExpoStatus(AdExpoInfo adExpoInfo) {
        return adExpoInfo.expoStatus;
    }

    public static void readTypedList(Parcel in, List list, Parcelable.Creator creator) {
        // Parcel.readTypedList fills the list using the creator; it has to run at the same point,
        // and with the same element type, as the matching write, or every later read from the
        // parcel is misaligned.
        in.readTypedList(list, creator);
    }

    public static Parcelable readParcelable(Parcel in, ClassLoader loader) {
        // Reads the next Parcelable and looks its class up through the loader; read is an
        // identical forward.
        return in.readParcelable(loader);
    }

    public static Parcelable read(Parcel in, ClassLoader loader) {
        return in.readParcelable(loader);
    }

    /** The class loader of AppInfo's APK URL list. */
    public static ClassLoader getClassLoader() {
        return ApkUrlInfo.class.getClassLoader();
    }

    /** The creator of ApkInfoDetails' URL list. */
    public static Parcelable.Creator<ApkUrlInfo> getCreator() {
        return ApkUrlInfo.CREATOR;
    }

    public static void addToList(List list, Object item) {
        // addToList, add(List, Object) and addItem all call List.add and drop its boolean result.
        list.add(item);
    }

    public static void add(List list, Object item) {
        list.add(item);
    }

    public static int unboxInt(Integer value) {
        // Auto-unboxes the Integer, so null throws NullPointerException.
        return value;
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Casts to RewardPresenter and calls finish on it.
     */
    public static void finish(Object rewardPresenter) {
        ((RewardPresenter) rewardPresenter).finish();
    }

    public static void notifyListener(Object progressListener, int progress) {
        ((DownloadPresenter.ProgressListener) progressListener).onDownloadProgress(progress);
    }

    public static void notifyProgress(Object downloadListener, int progress) {
        ((DownloadPresenter.DownloadListener) downloadListener).onDownloadProgress(progress);
    }

    public static void notifySuccess(Object downloadListener) {
        ((DownloadPresenter.DownloadListener) downloadListener).onInstallComplete();
    }

    public static int flag() {
        return -1;
    }

    public static int getCheckValue() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Layout of the permissions dialog.
     */
    public static int probeValue() {
        return R.layout.tapad_views_permissions_dialog;
    }

    /**
     * The sensitive permission group, listed first.
     */
    public static PermissionGroup getPrimaryGroup(AdPermissionCollections collections) {
        return collections.sensitivePermissionGroup;
    }

    /**
     * Adds the item to the list.
     */
    public static void addItem(List list, Object item) {
        list.add(item);
    }

    /**
     * Fourth shake frame.
     */
    public static int pickValue() {
        return R.drawable.tapad_views_shake_frame_3;
    }

    /**
     * Sets the listener told of a shake; the shake view starts listening to its sensor.
     */
    public static void setShakeListener(ShakeView shakeView, ShakeView.OnShakeListener listener) {
        shakeView.setOnShakeListener(listener);
    }

    /**
     * Layout of the portrait interstitial.
     */
    public static int getBannerLayoutId() {
        return R.layout.tapad_views_interstitial_portrait;
    }

    /**
     * The material's description.
     */
    public static String formatDescription(MaterialInfo materialInfo) {
        return materialInfo.description;
    }

    /**
     * The material's title.
     */
    public static String getTitle(MaterialInfo materialInfo) {
        return materialInfo.title;
    }
}
