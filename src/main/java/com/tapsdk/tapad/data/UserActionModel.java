/*
 * Turns the host's user actions into one JSON array, posts it with the config's media id to the ad
 * service's user_action path, and wraps the answer in a UserActionResult. The request only runs
 * when the Observable is subscribed to, on the scheduler the caller subscribes on.
 */
package com.tapsdk.tapad.data;

import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.UserAction;
import com.tapsdk.tapad.internal.k.c.AdRequestException;
import com.tapsdk.tapad.model.entities.UserActionResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Uploads the host's user actions to the ad service.
 */
public class UserActionModel {

    /**
     * An answer with a code other than 0 ends the Observable with an AdRequestException of that
     * code and message.
     */
    public Observable<UserActionResult> requestActions(final UserAction[] userActions, final TapAdConfig config) {
        // fromCallable runs the request again for each subscriber, so subscribing twice posts the
        // same actions twice.
        return Observable.fromCallable(new Callable<UserActionResult>() {
            @Override
            public UserActionResult call() throws Exception {
                JSONArray actions = new JSONArray();
                // An empty array posts an empty actions list, while a null array throws a
                // NullPointerException that ends the Observable with an error.
                for (UserAction action : userActions) {
                    actions.put(new JSONObject().put("action_time", action.actionTime)
                            .put("action_type", action.actionType).put("amount", action.amount)
                            .put("win_status", action.winStatus));
                }
                JSONObject body = new JSONObject().put("media_id", config.mMediaId).put("actions", actions);
                UserActionResult result = new UserActionResult(NetClientRegistry.getInstance()
                        .get(NetClientRegistry.AD_SERVICE).postJson("user_action", body));
                if (result.code != 0) {
                    throw new AdRequestException(result.code, result.message);
                }
                // Only an answer with code 0 reaches the subscriber's onNext.
                return result;
            }
        });
    }
}
