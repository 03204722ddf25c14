package com.tapsdk.tapad.internal.modal.action;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.r.b.BaseDialogFragment;

/**
 * Asks whether to leave a reward video before the reward: exit or go on watching.
 */
public class ActionDialog extends BaseDialogFragment {

    /**
     * Receives the choice.
     */
    public interface Listener {
        /** Leave the video. */
        void onExit();

        /** Go on watching; also on back. */
        void onDismiss();
    }

    long seconds;
    Listener listener;

    /**
     * @param seconds  the seconds still to watch for the reward
     * @param listener receives the choice
     */
    public static ActionDialog newInstance(long seconds, Listener listener) {
        ActionDialog dialog = new ActionDialog();
        dialog.seconds = seconds;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.tapad_presenters_abort_message, seconds))
                .setPositiveButton(R.string.tapad_presenters_abort_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDismiss();
                    }
                })
                .setNegativeButton(R.string.tapad_presenters_abort_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onDismiss();
    }
}
