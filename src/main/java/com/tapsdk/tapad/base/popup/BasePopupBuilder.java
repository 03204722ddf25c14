package com.tapsdk.tapad.base.popup;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.os.Bundle;

import com.tapsdk.tapad.popup.core.Popup;
import com.tapsdk.tapad.popup.core.PopupController;

/**
 * Builds a popup over an activity. The builder's lifecycle follows that activity, so the popup it
 * creates is bound to it.
 *
 * @param <C> the builder's own type
 * @param <D> the delegate type its popup creates
 */
public abstract class BasePopupBuilder<C extends BasePopupBuilder<C, D>, D extends PopupDelegate<?, ?>>
        implements LifecycleOwner {

    protected Context context;
    protected State state;
    private LifecycleRegistry lifecycle;

    /**
     * A builder without an activity (as restored from a Parcel) has no context and no lifecycle.
     */
    protected BasePopupBuilder() {
    }

    protected BasePopupBuilder(final Activity activity) {
        this.context = activity;
        this.lifecycle = new LifecycleRegistry(this);
        // The builder is made over an activity already shown.
        lifecycle.markState(Lifecycle.State.RESUMED);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                if (a == activity) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a == activity) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * The activity's lifecycle, or null for a builder without an activity.
     */
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The callbacks that take the popup's lifecycle events, or null when the popup is only released
     * with its activity.
     */
    public State getState() {
        return state;
    }

    /**
     * Whether the builder is bound to an activity; its popup is then released when that activity is
     * destroyed.
     */
    public boolean isActive() {
        return context != null;
    }

    /**
     * The tag the builder's popup is known and logged by.
     */
    public abstract String getTag();

    public abstract Popup<D> createPopup();

    /**
     * Lifecycle events of the activity, passed on with the popup they concern.
     */
    public interface State {
        void onStart(PopupController popup);

        void onResume(PopupController popup);

        void onPause(PopupController popup);

        void onStop(PopupController popup);

        void onDestroy(PopupController popup);
    }
}
