package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.modal.action.ActionDialog;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

class StandardPortraitAbortDialogCallback implements ActionDialog.Listener {

    final Stub_Standard_Portrait_Activity activity;

    StandardPortraitAbortDialogCallback(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
    }

    // Only dismisses while the guard value allows it.
    public static void dismissAbortRewardDialog(Object o) {
        // Runs at zero or below, while getActivity needs a strictly negative value, so at zero the
        // dismiss receives null.
        if (ApkUrlInfoAccessor.guardValue() <= 0) {
            Stub_Standard_Portrait_Activity.invokeAbortRewardDialogDismiss((Stub_Standard_Portrait_Activity) o);
        }
    }

    public static Stub_Standard_Portrait_Activity getActivity(Object o) {
        if (AdInfoAccessor.guardValue() < 0) {
            return ((StandardPortraitAbortDialogCallback) o).activity;
        }
        return null;
    }

    @Override
    public void onExit() {
        // When the guard blocks getActivity, finish receives null.
        ActivityHelper.finish(getActivity(this));
    }

    @Override
    public void onDismiss() {
        dismissAbortRewardDialog(getActivity(this));
    }
}
