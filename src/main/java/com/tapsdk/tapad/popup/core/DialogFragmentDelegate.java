package com.tapsdk.tapad.popup.core;

import android.app.Activity;
import android.app.FragmentManager;

import com.tapsdk.tapad.base.popup.PopupDelegate;
import com.tapsdk.tapad.popup.core.view.PopupView;

/**
 * Delegate of a DialogFragmentConfig popup: shows a PopupView through the config's FragmentManager
 * (the activity's own when none is attached) under the config's tag.
 */
public class DialogFragmentDelegate extends PopupDelegate<DialogFragmentConfig, PopupView> {

    /**
     * Popup creates the delegate by reflection, so this constructor stays public.
     */
    public DialogFragmentDelegate(DialogFragmentConfig config) {
        super(config);
    }

    @Override
    protected PopupView show() {
        FragmentManager manager = builder.getFragmentManager();
        if (manager == null) {
            manager = ((Activity) builder.getContext()).getFragmentManager();
        }
        PopupView view = new PopupView();
        view.show(manager, builder.getTag());
        return view;
    }
}
