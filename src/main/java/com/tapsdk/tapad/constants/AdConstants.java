/*
 * Static one-line pass-throughs used across the SDK, each taking or casting its argument and
 * calling one method on it. These calls set listeners, post a RewardPresenter event, check a file,
 * read a Parcel float or add an OkHttp interceptor. No state is kept. Several methods do identical
 * work under different names: five string readers forward to StringDecoder.decode, six file checks
 * call File.exists, and seven int methods return the constant 1.
 */
package com.tapsdk.tapad.constants;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.l.b.AdEventCallback;
import com.tapsdk.tapad.internal.l.b.AdRequestContext;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.internal.ui.views.banner.FloatBottomPortraitBannerView;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.io.File;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AdConstants {
    /**
     * Private, so the class has no instances and is used only through its static members.
     */
    private AdConstants() {
    }

    /**
     * Returns 1 with no input or state, as getSeed, stateFlag, opaqueSeed, guardValue, nextSeed
     * and probe also do.
     */
    public static int guard() {
        return 1;
    }

    /**
     * Passes table, offset, length and key unchanged to StringDecoder.decode; decodeString,
     * decode, decodeChars and readChars do the same.
     */
    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getSeed() {
        return 1;
    }

    /**
     * The Object parameters are cast at run time, so a wrong type throws ClassCastException here,
     * and a null view throws NullPointerException.
     */
    public static void setOnClickListener(Object view, Object listener) {
        ((View) view).setOnClickListener((View.OnClickListener) listener);
    }

    /**
     * The event goes to RewardPresenter.post as given; a presenter of another type fails at the
     * cast.
     */
    public static void dispatchEvent(Object presenter, Object event) {
        ((RewardPresenter) presenter).post(event);
    }

    public static int stateFlag() {
        return 1;
    }

    /**
     * Sets the click listener of the video surface (the call site hands it a View.OnClickListener).
     */
    public static void setSurfaceClickListener(Object view, Object listener) {
        ((View) view).setOnClickListener((View.OnClickListener) listener);
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void refreshBannerState(FloatBottomPortraitBannerView view) {
        // refreshBannerState and prepare are interchangeable, since both reduce to this call.
        view.refreshState();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void prepare(FloatBottomPortraitBannerView view) {
        view.refreshState();
    }

    /**
     * Lays the view out again.
     */
    public static void requestLayout(View view) {
        // requestLayout only schedules a new layout pass; the measuring happens later on the UI
        // thread, not inside this call.
        view.requestLayout();
    }

    /**
     * Whether the APK is already downloaded.
     */
    public static boolean exists(File file) {
        // exists, isMatch, isPresent, isReady, check and matches all reduce to File.exists, which
        // is also true when a directory stands at the path.
        return file.exists();
    }

    /**
     * Whether the APK is already downloaded.
     */
    public static boolean isMatch(File file) {
        return file.exists();
    }

    /**
     * Whether the APK is already downloaded.
     */
    public static boolean isPresent(File file) {
        return file.exists();
    }

    /**
     * Whether the APK is already downloaded.
     */
    public static boolean isReady(File file) {
        return file.exists();
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int opaqueSeed() {
        return 1;
    }

    /**
     * Casts to Context and returns its application context, which outlives any activity passed in.
     */
    public static Context toAppContext(Object context) {
        return ((Context) context).getApplicationContext();
    }

    /**
     * Calls equals on expected, so expected must not be null; a null action gives false.
     */
    public static boolean matchesAction(Object action, Object expected) {
        return expected.equals(action);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static float getTapScore(TapAdResp.AppInfoMessage message) {
        return message.getTapScore();
    }

    /**
     * Reads the next float of the Parcel, so the call must come at the same position as the
     * matching writeFloat.
     */
    public static float readFloat(Parcel in) {
        return in.readFloat();
    }

    /**
     * Reads the response's code field directly, with no check on the response.
     */
    public static int getCode(AdResponse response) {
        return response.code;
    }

    /**
     * Returns what event.name returns, so a chain of calls continues on that result.
     */
    public static TrackerEvent withName(TrackerEvent event, String value) {
        return event.name(value);
    }

    public static void registerListener(AdRequestContext requestContext, AdEventCallback listener) {
        requestContext.setListener(listener);
    }

    public static Context toApplication(Context context) {
        return context.getApplicationContext();
    }

    /**
     * OkHttp returns the same builder, so calls chain; interceptors run in the order they were
     * added.
     */
    public static OkHttpClient.Builder addInterceptor(OkHttpClient.Builder builder, Interceptor interceptor) {
        return builder.addInterceptor(interceptor);
    }

    public static NetRequest.NetRequestBuilder withClient(NetRequest.NetRequestBuilder builder, OkHttpClient client) {
        return builder.client(client);
    }

    public static String packageNameOf(Context context) {
        return context.getPackageName();
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return 1;
    }

    public static int nextSeed() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    /**
     * Sets the window's background.
     */
    public static void setBackground(Window window, Drawable drawable) {
        // setBackground and setWindowBackground are interchangeable; both set the drawable behind
        // the window's decor view.
        window.setBackgroundDrawable(drawable);
    }

    /**
     * Sets the window's background.
     */
    public static void setWindowBackground(Window window, Drawable drawable) {
        window.setBackgroundDrawable(drawable);
    }

    /**
     * A pair of the two strings.
     */
    public static Pair<String, String> createPair(String first, String second) {
        // Pair keeps both references; two pairs are equal when both members are equal.
        return new Pair<>(first, second);
    }

    /**
     * Adds a frame shown for the given milliseconds.
     */
    public static void addFrame(AnimationDrawable animation, Drawable frame, int duration) {
        // Appends the frame after those already added; duration is in milliseconds, so 100 shows
        // the frame for a tenth of a second.
        animation.addFrame(frame, duration);
    }

    /**
     * Whether the file exists.
     */
    public static boolean check(File file) {
        return file.exists();
    }

    /**
     * Whether the file exists.
     */
    public static boolean matches(File file) {
        return file.exists();
    }

    /**
     * Id of the portrait interstitial's cover.
     */
    public static int getCoverImageId() {
        // getCoverImageId and getAdCoverImageViewId return the same id, so the portrait and
        // landscape layouts must both declare that view.
        return R.id.tapad_views_interstitial_cover;
    }

    /**
     * Id of the landscape interstitial's cover.
     */
    public static int getAdCoverImageViewId() {
        return R.id.tapad_views_interstitial_cover;
    }
}
