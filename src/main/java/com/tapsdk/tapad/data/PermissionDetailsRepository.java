package com.tapsdk.tapad.data;

import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.model.entities.AdPermissionCollections;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Fetches the permissions an ad's app asks for, from the permissions link of its app info.
 */
public class PermissionDetailsRepository {

    public Observable<AdPermissionCollections> requestPermissions(final String permissionsLink) {
        return Observable.fromCallable(new Callable<AdPermissionCollections>() {
            @Override
            public AdPermissionCollections call() throws Exception {
                return new AdPermissionCollections(NetClientRegistry.getInstance().get(NetClientRegistry.AD_SERVICE)
                        .getJson(permissionsLink));
            }
        });
    }
}
