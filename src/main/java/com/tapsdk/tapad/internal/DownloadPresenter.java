package com.tapsdk.tapad.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.tapsdk.tapad.internal.ui.views.permissions.PermissionsHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.UninstalledAdInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the app download of an ad for one screen: a click ({@link DownloadAction}) installs the
 * file already downloaded, else starts the download in the default or failed state, pauses it
 * while it runs and resumes it otherwise. The download takes the ad's APK URL, and when that is
 * missing or refused it asks the ad's download-info URL for fresh details first. A finished
 * download is checked, handed to the installer and kept as the {@link UninstalledAdInfo} record
 * until the package is added.
 */
public class DownloadPresenter {

    /**
     * The states of a download; {@link #getTaskState(AdInfo)} gives their ordinal as the status.
     */
    public enum DownloadState {
        DEFAULT, DOWNLOADING, DOWNLOADED, INSTALLING, FAILED, PAUSED
    }

    /**
     * Receives the download progress in percent.
     */
    public interface ProgressListener {
        void onDownloadProgress(int progress);
    }

    /**
     * Receives every change of the presenter's download.
     */
    public interface DownloadListener extends ProgressListener {
        /** The download runs. */
        void onDownloadStart();

        /** The download is paused. */
        void onDownloadPause();

        /** The download or the install failed. */
        void onDownloadError();

        /** The file is downloaded and checked; post a {@link DownloadEvent} to install it. */
        void onDownloadComplete();

        /** The installer took the file, or the app was added or removed. */
        void onInstallComplete();
    }

    public static class DownloadEvent extends DownloadAction {
        public DownloadEvent(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static class DownloadStartTask extends DownloadAction {
        public DownloadStartTask(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static class DownloadReadyTask extends DownloadAction {
        public DownloadReadyTask(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static class DownloadCancelTask extends DownloadAction {
        public DownloadCancelTask(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static class StartAction extends DownloadAction {
        public StartAction(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static class ReadyAction extends DownloadAction {
        public ReadyAction(AdInfo adInfo) {
            super(adInfo);
        }
    }

    public static class FallbackAction extends DownloadAction {
        public FallbackAction(AdInfo adInfo) {
            super(adInfo);
        }
    }

    /** The presenters alive, told by the package receiver when an app is added or removed. */
    static final Set<DownloadPresenter> presenters = Collections.newSetFromMap(new WeakHashMap<DownloadPresenter, Boolean>());
    /** The last state of each app's download, by package name. */
    static final Map<String, DownloadState> taskStates = new HashMap<>();
    /** The download handed to the installer whose package has not been added yet. */
    static UninstalledAdInfo uninstalledAdInfo;
    static Context appContext;

    final Context context;
    final List<DownloadListener> listeners = new ArrayList<>();
    final Set<DownloadCallback> callbacks = new HashSet<>();
    DownloadState state = DownloadState.DEFAULT;
    AdInfo adInfo;
    Disposable detailsRequest;
    /** The last progress in percent. */
    public int progress;
    /** Set once the installer has been started. */
    public boolean handled;

    public DownloadPresenter(Context context, DownloadListener listener) {
        this.context = context;
        listeners.add(listener);
        appContext = context.getApplicationContext();
        presenters.add(this);
    }

    /**
     * Takes a click ({@link DownloadAction}) or a release request ({@link DownloadCallback}).
     */
    public void post(Object event) {
        if (event instanceof DownloadAction) {
            handleAction(((DownloadAction) event).adInfo);
        } else if (event instanceof DownloadCallback) {
            release();
        }
    }

    public DownloadState getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    void handleAction(AdInfo info) {
        adInfo = info;
        File file = getApkFile(context, info);
        if (file.exists()) {
            install(info, file);
        } else if (state == DownloadState.DOWNLOADING) {
            for (DownloadCallback callback : new ArrayList<>(callbacks)) {
                callback.release();
            }
            changeState(this, state, DownloadState.PAUSED);
        } else {
            DownloadCallback callback = new DownloadCallback(info, file);
            callback.bind(callbacks);
            callback.setListener(new PresenterDownloadListener(this, new DownloadCancelTask(info), callback));
            callback.start();
            changeState(this, state, DownloadState.DOWNLOADING);
        }
    }

    /**
     * Asks the ad's download-info URL for the APK details; {@link DetailsConsumer} then starts
     * the download with them.
     */
    void fetchDetails(AdInfo info) {
        DownloadCallback callback = new DownloadCallback(info, getApkFile(context, info));
        detailsRequest = new com.tapsdk.tapad.data.ApkInfoRepository().requestApkInfo(info.appInfo.downloadInfoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailsConsumer(this, info, callback), new DownloadErrorHandler(this, callback));
    }

    /**
     * Records the file as not installed yet and hands it to the installer once the host may
     * install packages; {@link DownloadPermissionCallback} reports the outcome.
     */
    void install(AdInfo info, File file) {
        uninstalledAdInfo = new UninstalledAdInfo(info, file.getAbsolutePath());
        changeState(this, state, DownloadState.INSTALLING);
        PermissionsHelper.requestInstallPermission((Activity) context,
                new DownloadPermissionCallback(this, (Activity) context, file));
    }

    void release() {
        for (DownloadCallback callback : new ArrayList<>(callbacks)) {
            callback.release();
        }
        if (detailsRequest != null) {
            detailsRequest.dispose();
        }
        presenters.remove(this);
    }

    /**
     * Moves the presenter to the state {@code to} and tells its listeners; the state is also kept
     * for the ad's package.
     */
    public static void changeState(DownloadPresenter presenter, DownloadState from, DownloadState to) {
        presenter.state = to;
        if (presenter.adInfo != null) {
            taskStates.put(presenter.adInfo.appInfo.packageName, to);
        }
        for (DownloadListener listener : new ArrayList<>(presenter.listeners)) {
            if (to == DownloadState.DOWNLOADING && from != DownloadState.DOWNLOADING) {
                listener.onDownloadStart();
            } else if (to == DownloadState.PAUSED) {
                listener.onDownloadPause();
            } else if (to == DownloadState.FAILED) {
                listener.onDownloadError();
            } else if (to == DownloadState.DOWNLOADED) {
                listener.onDownloadComplete();
            } else if (to == DownloadState.DEFAULT) {
                listener.onInstallComplete();
            }
        }
    }

    /**
     * Fetches fresh APK details for the ad and downloads again with them.
     */
    public static void handleAdInfo(DownloadPresenter presenter, AdInfo info) {
        presenter.fetchDetails(info);
    }

    public static DownloadState getCurrentState(DownloadPresenter presenter) {
        return presenter.state;
    }

    public static List<DownloadListener> getListeners(DownloadPresenter presenter) {
        return presenter.listeners;
    }

    /**
     * The running downloads.
     */
    public static Set<DownloadCallback> getCallbacks(DownloadPresenter presenter) {
        return presenter.callbacks;
    }

    /**
     * Where the checked APK of the ad goes; it exists only once a download is complete.
     */
    public static File getApkFile(Context context, AdInfo info) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, String.valueOf(info.appInfo.appId));
    }

    /**
     * The download handed to the installer whose package has not been added yet, or null.
     */
    public static UninstalledAdInfo getUninstalledAdInfo() {
        return uninstalledAdInfo;
    }

    /**
     * The last state of the ad's app download, DEFAULT when there is none.
     */
    public static DownloadState getTaskState(AdInfo info) {
        DownloadState taskState = taskStates.get(info.appInfo.packageName);
        return taskState != null ? taskState : DownloadState.DEFAULT;
    }

    /**
     * The presenters alive, for the package receiver.
     */
    public static Set<DownloadPresenter> getPresenters() {
        return presenters;
    }

    /**
     * An app was added: each presenter of it refreshes, and the app of the download on record is
     * opened and the record dropped.
     */
    public static void onPackageAdded(Set<DownloadPresenter> presenters, String packageName) {
        if (uninstalledAdInfo != null && packageName.equals(uninstalledAdInfo.adInfo.appInfo.packageName)) {
            uninstalledAdInfo = null;
            Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        }
        onPackageRemoved(presenters, packageName);
    }

    /**
     * An app was added or removed: each presenter of it goes back to the default state.
     */
    public static void onPackageRemoved(Set<DownloadPresenter> presenters, String packageName) {
        taskStates.remove(packageName);
        for (DownloadPresenter presenter : new ArrayList<>(presenters)) {
            if (presenter.adInfo != null && packageName.equals(presenter.adInfo.appInfo.packageName)) {
                changeState(presenter, presenter.state, DownloadState.DEFAULT);
            }
        }
    }
}
