/*
 * Routes the action dialog's two outcomes back to the activity. Exit finishes it through
 * ActivityFinisher, and dismissal goes to the activity's onAbortRewardDialogDismiss handler.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.internal.helper.ActivityFinisher;
import com.tapsdk.tapad.internal.modal.action.ActionDialog;

class AbortDialogCallback implements ActionDialog.Listener {

    final Stub_Standard_Landscape_Activity activity;

    AbortDialogCallback(Stub_Standard_Landscape_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        ActivityFinisher.finishActivity(activity);
    }

    @Override
    public void onDismiss() {
        Stub_Standard_Landscape_Activity.invokeOnAbortRewardDialogDismiss(activity);
    }
}
