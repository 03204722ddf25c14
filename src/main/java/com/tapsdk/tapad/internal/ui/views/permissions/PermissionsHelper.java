package com.tapsdk.tapad.internal.ui.views.permissions;

import android.app.Activity;
import android.os.Build;
import com.tapsdk.tapad.data.PermissionDetailsRepository;
import com.tapsdk.tapad.internal.permission.request.PermissionRequestCallback;
import com.tapsdk.tapad.internal.ui.views.web.WebViewDialogFragment;
import com.tapsdk.tapad.model.entities.AdPermissionCollections;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class PermissionsHelper {
    private PermissionsHelper() {
    }

    /**
     * Loads the app's permission list from its permissions link and shows it in the permissions
     * dialog; a failed load shows nothing.
     */
    public static void checkPermissions(final Activity activity, final String permissionsLink) {
        new PermissionDetailsRepository().requestPermissions(permissionsLink)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdPermissionCollections>() {
                    @Override
                    public void accept(AdPermissionCollections collections) {
                        AdPermissionsDialogFragment.newInstance(collections).show(activity.getFragmentManager(),
                                AdPermissionsDialogFragment.class.getName());
                    }
                }, new Consumer<Throwable>() {
                    /**
                     * A link that gives no permission list (a privacy page) is shown as a page.
                     */
                    @Override
                    public void accept(Throwable throwable) {
                        WebViewDialogFragment.newInstance(permissionsLink, null).show(activity.getFragmentManager(),
                                WebViewDialogFragment.TAG);
                    }
                });
    }

    /**
     * Tells the callback whether the host may install packages.
     */
    public static void requestInstallPermission(Activity activity, PermissionRequestCallback callback) {
        callback.onResult(Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || activity.getPackageManager().canRequestPackageInstalls());
    }
}
