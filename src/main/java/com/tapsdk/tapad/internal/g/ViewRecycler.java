/*
 * Static forwarders that take untyped Object or SDK arguments, cast them to the matching SDK or
 * Android type and make one call on them. The calls read an interstitial presenter's state, redraw
 * a portrait banner's interaction layout, report lists of tracking URLs, attach reward bridges,
 * set animator listeners, show dialog fragments and read fields of ad models. Other members return
 * fixed numbers or resource ids. The class holds no state, so its calls can be made in any order.
 */
package com.tapsdk.tapad.internal.g;

import android.animation.Animator;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.base.popup.PopupDelegate;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
import com.tapsdk.tapad.internal.ui.views.web.ADWebView;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewRecycler {
    /**
     * The private constructor keeps the class from being instantiated, so every member is reached
     * statically.
     */
    private ViewRecycler() {
    }

    /**
     * Always returns -1 and takes no input; seed, stateFlag, guardValue and probe return the same
     * value.
     */
    public static int getFlag() {
        return -1;
    }

    /**
     * The cast throws ClassCastException when the argument is not an InterstitialPresenter;
     * stateOf makes the same call.
     */
    public static InterstitialPresenter.InterstitialState modeOf(Object presenter) {
        return ((InterstitialPresenter) presenter).getState();
    }

    public static void updatePortraitBanner(Object banner) {
        ((PortraitBannerView) banner).updateInteractionLayout();
    }

    /**
     * Passes table, offset, length and key unchanged to StringDecoder, so the result depends only
     * on that decoder; decodeString does the same.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int seed() {
        return -1;
    }

    /**
     * Same call as registerBridge: both cast the argument to AdCallbacks.RewardBridge and hand it
     * to AdCallbacks.attach.
     */
    public static void attachBridge(Object bridge) {
        AdCallbacks.attach((AdCallbacks.RewardBridge) bridge);
    }

    public static void registerBridge(Object bridge) {
        AdCallbacks.attach((AdCallbacks.RewardBridge) bridge);
    }

    /**
     * ViewPropertyAnimator.setListener returns the same animator, so the result can be chained
     * into further animation calls; a null listener clears the one set before.
     */
    public static ViewPropertyAnimator setListener(Object animator, Object listener) {
        return ((ViewPropertyAnimator) animator).setListener((Animator.AnimatorListener) listener);
    }

    /**
     * Returns the Intent that started the activity, read through a cast from Object.
     */
    public static Intent getIntent(Object activity) {
        return ((Activity) activity).getIntent();
    }

    public static InterstitialPresenter.InterstitialState stateOf(Object presenter) {
        return ((InterstitialPresenter) presenter).getState();
    }

    /**
     * The cast to List<String> is unchecked: a list holding other element types passes it, and the
     * mismatch shows only when the reporter reads an element as a String.
     */
    public static void applyEvents(Object reporter, Object urls) {
        ((TrackReporter) reporter).report((List<String>) urls);
    }

    public static void setEvents(Object reporter, Object urls) {
        ((TrackReporter) reporter).report((List<String>) urls);
    }

    public static void setStatus(Object reporter, Object urls) {
        ((TrackReporter) reporter).report((List<String>) urls);
    }

    public static void track(Object reporter, Object urls) {
        ((TrackReporter) reporter).report((List<String>) urls);
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * Cover shown on the reward-complete layout.
     */
    public static int verticalCoverImageId() {
        return R.id.actp_vertical_cover_image;
    }

    /**
     * Sets the animator's end listener (the call site hands it an AnimatorListenerAdapter).
     */
    public static ViewPropertyAnimator setUpdateListener(Object animator, Object listener) {
        // The animator holds one listener, so this call replaces any listener set earlier.
        return ((ViewPropertyAnimator) animator).setListener((Animator.AnimatorListener) listener);
    }

    /**
     * Refreshes the banner's interaction layout.
     */
    public static void refresh(Object banner) {
        ((PortraitBannerView) banner).updateInteractionLayout();
    }

    /**
     * DialogFragment.show commits the dialog through a transaction on the given manager, and the
     * tag is the name under which the fragment can later be found.
     */
    public static void showDialog(Object dialog, Object fragmentManager, String tag) {
        ((DialogFragment) dialog).show((FragmentManager) fragmentManager, tag);
    }

    public static void bind(Object reporter, Object urls) {
        ((TrackReporter) reporter).report((List<String>) urls);
    }

    /**
     * The banner layouts' id of the ad logo text.
     */
    public static int getAdLogoTextId() {
        return R.id.tapad_banner_ad_logo_text;
    }

    /**
     * The view's tree observer.
     */
    public static ViewTreeObserver getLayoutObserver(View view) {
        // The same observer is returned by getObserver and resolve; an observer kept past a layout
        // change may no longer be alive, so callers check isAlive before they use it again.
        return view.getViewTreeObserver();
    }

    /**
     * The view's tree observer.
     */
    public static ViewTreeObserver getObserver(View view) {
        return view.getViewTreeObserver();
    }

    /**
     * The view's tree observer.
     */
    public static ViewTreeObserver resolve(View view) {
        return view.getViewTreeObserver();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void recycle(PortraitBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void release(PortraitBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Reports the tracking URLs.
     */
    public static void record(TrackReporter reporter, List<String> urls) {
        reporter.report(urls);
    }

    /**
     * Reports the tracking URLs.
     */
    public static void dispatch(TrackReporter reporter, List<String> urls) {
        reporter.report(urls);
    }

    /**
     * Reports the tracking URLs.
     */
    public static void recycle(TrackReporter reporter, List<String> urls) {
        reporter.report(urls);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Reads the payedUserStatus int straight off the CustomUser, with no check that the argument
     * is one.
     */
    public static int readField(Object user) {
        return ((CustomUser) user).payedUserStatus;
    }

    public static String getSubTitle(TapAdResp.Material message) {
        return message.getSubTitle();
    }

    /**
     * Returns the image count the message reports; getVideoCount does the same for videos.
     */
    public static int getImageCount(TapAdResp.Material message) {
        return message.getImagesCount();
    }

    public static int getVideoCount(TapAdResp.Material message) {
        return message.getVideosCount();
    }

    public static long getAppId(AppInfo appInfo) {
        return appInfo.appId;
    }

    /**
     * Sets the language on the event in place and returns nothing, unlike the chaining calls on
     * TrackerEvent.
     */
    public static void setAppLanguage(TrackerEvent event, String value) {
        event.setAppLanguage(value);
    }

    /**
     * String.valueOf returns the same string for a non-null id, so "42" stays "42", and it returns
     * the four-letter text "null" when the id is null.
     */
    public static String encode(String id) {
        return String.valueOf(id);
    }

    public static int guardValue() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    /**
     * The builder a popup's delegate works for.
     */
    public static BasePopupBuilder getHost(PopupDelegate delegate) {
        // Goes from a popup's delegate to the builder it belongs to.
        return delegate.getBuilder();
    }

    /**
     * Id of the web dialog's close button.
     */
    public static int nextSeed() {
        return R.id.tapad_views_web_close;
    }

    /**
     * Goes back one page in the web view.
     */
    public static void goBack(ADWebView webView) {
        webView.goBack();
    }

    /**
     * Id of the ShakeView's image.
     */
    public static int nextIndex() {
        return R.id.tapad_views_shake_image;
    }

    /**
     * Reports the tracking URLs.
     */
    public static void report(Object tracker, Object urls) {
        ((TrackReporter) tracker).report((List<String>) urls);
    }
}
