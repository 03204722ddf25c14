/*
 * Turns a successful user-action upload into a callback notification. accept forwards to
 * onSuccess, which reads the stored callback through the static getCallback and passes it to
 * AdTextHelper.notifySuccess. The UserActionResult itself is not forwarded.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.model.entities.UserActionResult;

import io.reactivex.functions.Consumer;

class ActionResultConsumer implements Consumer<UserActionResult> {

    final TapAdManager manager;
    final Callback callback;

    ActionResultConsumer(TapAdManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onSuccess(UserActionResult result) throws Exception {
        AdTextHelper.notifySuccess(getCallback(this));
    }

    @Override
    public void accept(UserActionResult result) throws Exception {
        onSuccess(result);
    }

    /**
     * Casts its argument, so anything other than an ActionResultConsumer throws
     * ClassCastException.
     */
    public static Callback getCallback(Object consumer) {
        return ((ActionResultConsumer) consumer).callback;
    }

}
