package com.tapsdk.tapad.data;

import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Fetches an app's download info (name, size, md5, versions, APK URLs) from the URL its ad names.
 */
public class ApkInfoRepository {

    public Observable<ApkInfoDetails> requestApkInfo(final String downloadInfoUrl) {
        return Observable.fromCallable(new Callable<ApkInfoDetails>() {
            @Override
            public ApkInfoDetails call() throws Exception {
                return new ApkInfoDetails(NetClientRegistry.getInstance().get(NetClientRegistry.AD_SERVICE)
                        .getJson(downloadInfoUrl));
            }
        });
    }
}
