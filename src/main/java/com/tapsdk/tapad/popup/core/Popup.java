/*
 * Wraps a popup delegate built reflectively from a builder and ties it to an Android lifecycle.
 * The constructor creates the delegate, registers this object as an observer on the host's
 * lifecycle when one is available, then passes itself to BreakpointHelper.attach. Controller calls
 * such as cancel, dismiss and getContext reach the delegate through static accessor helpers. Each
 * helper acts only when a flag read from another class falls in a set range, and otherwise returns
 * null, 0 or does nothing. Lifecycle callbacks forward start, resume, pause, stop and destroy to
 * helpers keyed by the state read from the delegate's host.
 */
package com.tapsdk.tapad.popup.core;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.base.popup.PopupDelegate;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.text.view.ViewLookupHelper;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.PopupView;

public class Popup<Delegate extends PopupDelegate<?, ?>> implements PopupController, LifecycleObserver {

    private static final short[] ENCODED_TAG = {1183, 1184, 1215, 1210, 1215};

    /**
     * Static initializers run in textual order, so ENCODED_TAG must stay declared above this line
     * or getShorts would see an unset array.
     */
    private static final String TAG = ClickUtils.decodeString(getShorts(), 0, 5, 1231);
    private int popupId;
    private Delegate delegate;

    protected <Config extends BasePopupBuilder<Config, Delegate>> Popup(Config builder, Class<Delegate> delegate, int popupId) {
        super();
        this.popupId = popupId;
        // The delegate may be null here, either because createDelegate caught an exception or
        // because the flag gate in createDelegateOf returned null.
        this.delegate = (Delegate) createDelegateOf(this, delegate, builder);
        Lifecycle lifecycle = lifecycleOf(ViewRecycler.getHost(this.delegate));
        // Observer registration is attempted only when the host exposes a lifecycle, and any
        // failure is logged rather than thrown, so construction still completes.
        if (lifecycle != null) {
            try {
                addObserver(lifecycleOf(ViewRecycler.getHost(delegateOf(this))), this);
            } catch (Exception e) {
                ActionNameResolver.logError(AdEventList.getTag(ViewRecycler.getHost(delegateOf(this))), ActivityLookup.unwrap(e));
            }
        }
        // Runs whether or not a lifecycle observer was registered.
        BreakpointHelper.attach(delegateOf(this), this);
    }

    /**
     * Returns the builder's lifecycle only when the flag is positive; callers treat null as having
     * no lifecycle to observe.
     */
    public static Lifecycle lifecycleOf(Object builder) {
        int flag = AdTextHelper.getFlag();
        if (flag > 0) {
            return ((BasePopupBuilder) builder).getLifecycle();
        }
        return null;
    }

    /**
     * Yields the stored delegate only when the flag is zero or negative; otherwise it returns
     * null, which turns cancel, dismiss and every lifecycle callback into no-ops.
     */
    public static PopupDelegate delegateOf(Object popup) {
        int flag = PresenterBinder.getFlag();
        if (flag <= 0) {
            return ((Popup) popup).delegate;
        }
        return null;
    }

    public static void addObserver(Object lifecycle, Object observer) {
        int flag = AdInfoAccessor.getFlag();
        if (flag <= 0) {
            ((Lifecycle) lifecycle).addObserver((LifecycleObserver) observer);
        }
    }

    /**
     * For a popup built with id 7, this returns 7 only while the flag is positive, and 0
     * otherwise.
     */
    public static int popupIdOf(Object popup) {
        int flag = ViewVisibilityHelper.getFlag();
        if (flag > 0) {
            return ((Popup) popup).popupId;
        }
        return 0;
    }

    /**
     * Returns null unless the flag is negative, in which case the instance method createDelegate
     * is used.
     */
    public static PopupDelegate createDelegateOf(Object popup, Object delegateClass, Object builder) {
        int flag = InterstitialHelper.getFlag();
        if (flag < 0) {
            return ((Popup) popup).createDelegate((Class) delegateClass, (BasePopupBuilder) builder);
        }
        return null;
    }

    /**
     * Supplies the array that TAG is decoded from only when the flag is negative, and null
     * otherwise.
     */
    public static short[] getShorts() {
        int flag = PermissionHelper.getFlag();
        if (flag < 0) {
            return ENCODED_TAG;
        }
        return null;
    }

    /**
     * Unregisters the observer only when the flag is negative.
     */
    public static void removeObserver(Object lifecycle, Object observer) {
        int flag = ViewLookupHelper.getFlag();
        if (flag < 0) {
            ((Lifecycle) lifecycle).removeObserver((LifecycleObserver) observer);
        }
    }

    /**
     * Builds a proxy class from cls and the interface tied to the config, then instantiates it
     * with the config as its sole constructor argument. Any exception is reported and yields null.
     */
    protected <Config extends BasePopupBuilder<Config, Delegate>> Delegate createDelegate(Class<Delegate> cls, Config config) {
        try {
            return (Delegate) AppPackageExtractor.newInstance(ConnectionUtils.buildProxy(cls, new Class[]{IntWriter.getConfigInterface(config)}), new Object[]{config});
        } catch (Exception e) {
            ActivityLookupHelper.reportError(e);
            return null;
        }
    }

    @Override
    public void cancel() {
        // Skipped when no delegate is reachable, so cancelling a reset popup has no effect.
        if (delegateOf(this) != null) {
            DownloadCheckHelper.cancelPopup(ViewLookupHelper.getView(this));
        }
    }

    @Override
    public Delegate getDelegate() {
        return (Delegate) delegateOf(this);
    }

    @Override
    public Context getContext() {
        return DownloadCheckHelper.getContext(ViewRecycler.getHost(delegateOf(this)));
    }

    @Override
    public int getPopupId() {
        return popupIdOf(this);
    }

    @Override
    public void dismiss() {
        // Guarded the same way as cancel.
        if (delegateOf(this) != null) {
            PresenterBinder.dismissPopup(ViewLookupHelper.getView(this));
        }
    }

    @Override
    public PopupView getPopupView() {
        return ActivityFlags.asPopupView(ViewLookupHelper.getView(this));
    }

    /**
     * After this call, delegateOf returns null and popupId reads 0, so later controller and
     * lifecycle calls do nothing.
     */
    public void reset() {
        this.delegate = null;
        this.popupId = 0;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        // Cleanup happens in order: first the observer is unregistered, then either the host state
        // is disposed, or, when there is no state but the host is active, the popup is released.
        PopupDelegate current = delegateOf(this);
        if (current != null) {
            Lifecycle lifecycle = lifecycleOf(ViewRecycler.getHost(current));
            if (lifecycle != null) {
                removeObserver(lifecycleOf(ViewRecycler.getHost(delegateOf(this))), this);
            }
            if (CauseCodeReader.getState(ViewRecycler.getHost(delegateOf(this))) != null) {
                IntWriter.dispose(CauseCodeReader.getState(ViewRecycler.getHost(delegateOf(this))), this);
            } else if (ConnectionUtils.isActive(ViewRecycler.getHost(delegateOf(this)))) {
                ActivityFlags.release(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {
        // Forwards only when both a delegate and host state exist; onResume, onStart and onStop
        // follow the same guard with their own helpers.
        PopupDelegate current = delegateOf(this);
        if (current != null && CauseCodeReader.getState(ViewRecycler.getHost(current)) != null) {
            PermissionChecker.pause(CauseCodeReader.getState(ViewRecycler.getHost(delegateOf(this))), this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
        PopupDelegate current = delegateOf(this);
        if (current != null && CauseCodeReader.getState(ViewRecycler.getHost(current)) != null) {
            ActivityLookupHelper.resume(CauseCodeReader.getState(ViewRecycler.getHost(delegateOf(this))), this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart() {
        PopupDelegate current = delegateOf(this);
        if (current != null && CauseCodeReader.getState(ViewRecycler.getHost(current)) != null) {
            ViewVisibilityHelper.onStart(CauseCodeReader.getState(ViewRecycler.getHost(delegateOf(this))), this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        PopupDelegate current = delegateOf(this);
        if (current != null && CauseCodeReader.getState(ViewRecycler.getHost(current)) != null) {
            ActivityHelper.stop(CauseCodeReader.getState(ViewRecycler.getHost(delegateOf(this))), this);
        }
    }
}
