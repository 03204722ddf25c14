package com.tapsdk.tapad.data;

import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.internal.k.NetRequest;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Fetches the list of permissions from the ad service.
 */
public class PermissionRepository {

    /**
     * enabled tells the service whether the host lets the SDK read the device's data itself (the
     * custom controller's switch).
     */
    public Observable<List<String>> fetchPermissions(final boolean enabled) {
        return Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                JSONArray array = new JSONArray(new String(NetClientRegistry.getInstance().get(NetClientRegistry.AD_SERVICE)
                        .execute("permissions/" + enabled, NetRequest.JSON, null), "UTF-8"));
                List<String> permissions = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    permissions.add(array.getString(i));
                }
                return permissions;
            }
        });
    }
}
