/*
 * Sets up the SDK once per process and then serves ad instances and user-action uploads. init runs
 * under a class-wide lock and sets the static initialized flag only after every step. Those steps
 * are: store the config, prepare ParcelStringReader, start the config and permission fetches,
 * apply the custom controller's location and key settings, and register the package-install
 * receiver. Network work uses one RxJava pattern: work on the io scheduler, results on the Android
 * main thread. uploadUserAction reuses that pattern and reports to the caller's Callback through
 * ActionResultConsumer and ErrorConsumer. Every text value is built by a decode call over the
 * shared stringData table instead of from literals.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.content.IntentFilter;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.data.AdConfigRepository;
import com.tapsdk.tapad.data.PermissionRepository;
import com.tapsdk.tapad.data.UserActionModel;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.context.ContextDelegate;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.receiver.TapAdnPackageInstallReceiver;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TapAdManager {

    /**
     * Static and volatile, so every instance shares one flag and readers on other threads see the
     * write from init. It is set only as the last step of a completed init, so an early return or
     * an exception leaves it false and init can run again.
     */
    private volatile static boolean initialized = false;

    /**
     * Created per instance in the constructor and read by uploadUserAction through
     * getUserActionModel.
     */
    private final UserActionModel userActionModel;
    /**
     * Keeps every TapAdNative from createAdNative referenced until releaseAdNative removes it.
     * Being a HashSet, adding the same object twice stores it once.
     */
    private final Set<TapAdNative> tapAdNativeSet;

    /**
     * Stays null until init receives a non-null config. It is assigned before any later init step
     * reads it.
     */
    volatile public TapAdConfig tapAdConfig;

    /**
     * The JVM creates this instance the first time InstanceHolder is loaded. The field is public
     * and not final, so other code can replace it.
     */
    public static class InstanceHolder {
        public static TapAdManager instance = new TapAdManager();
    }

    /**
     * Delegates entirely to ActivityViewLookup.managerInstance.
     */
    public static TapAdManager get() {
        return ActivityViewLookup.managerInstance();
    }

    /**
     * The constructor is public, so more than one manager can exist. Each one still shares the
     * static initialized flag.
     */
    public TapAdManager() {
        userActionModel = new UserActionModel();
        tapAdNativeSet = new HashSet<>();
    }

    /**
     * 注册应用安装状态的广播接收器
     *
     * @param context Context 上下文
     */
    private void registerPackageInstallReceiver(Context context) {
        // Any Throwable during filter setup or registration is swallowed, so init still finishes
        // and still sets initialized to true.
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Three actions are added to one filter, so a single receiver instance handles all
            // three broadcasts.
            BundleWriter.addAction(intentFilter, ActionNameResolver.decode(getStringData(), 0, 35, 1178));
            BundleWriter.addAction(intentFilter, AdEventList.decode(getStringData(), 35, 37, 2870));
            PermissionChecker.addAction(intentFilter, PermissionChecker.decode(getStringData(), 72, 7, 1273));
            PermissionHelper.registerReceiver(AdConstants.toAppContext(context), new TapAdnPackageInstallReceiver(), intentFilter);
        } catch (Throwable ignore) {
        }
    }

    /**
     * 初始化 sdk
     *
     * @param context      Context 上下文
     * @param tapAdConfig 广告配置
     */
    public void init(Context context, TapAdConfig tapAdConfig) {
        // Locking on the class object rather than on this makes concurrent init calls on different
        // instances run one at a time. Only the first successful one does the setup.
        synchronized (TapAdManager.class) {
            if (isInitialized()) {
                return;
            }
            // A null config returns without touching state, leaving the SDK uninitialized.
            if (tapAdConfig == null) {
                return;
            }

            this.tapAdConfig = tapAdConfig;

            // In debug mode ActivityLookup is reset before any of the setup below runs.
            final boolean debug = JsonStringReader.isDebug(tapAdConfig);
            if (debug) {
                ActivityLookup.reset();
            }

            ParcelStringReader.init(ExperimentConstants.getDefault(), context);
            ParcelStringReader.setup(new ContextDelegate(context), AdTextHelper.decode(getStringData(), 79, 21, 1592),
                    BannerViewHelper.decode(getStringData(), 100, 1, 3261));

            // The config request runs on the io scheduler and delivers on the main thread. Both
            // consumers are empty, so the result and any error are dropped here. Passing an
            // explicit error consumer keeps RxJava from treating a failure as an unhandled error.
            // The returned Disposable is discarded, so this request is never cancelled from here.
            subscribe(
                    observeOn(
                            subscribeOn(requestConfig(ActivityFlags.adConfigRepository(), tapAdConfig), ioScheduler()),
                            mainScheduler()
                    ),
                    new Consumer<AdConfiguration>() {
                        @Override
                        public void accept(AdConfiguration adConfiguration) throws Exception {

                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }
            );

            // Stays false when the config has no custom controller. That false value is what the
            // permission fetch below receives.
            boolean isProviderEnabled = false;
            TapAdCustomController customController = BannerViewUtils.extract(tapAdConfig);
            if (customController != null) {
                isProviderEnabled = AppPackageExtractor.checkEnabled(BannerViewUtils.extract(tapAdConfig));
            }
            // Same io-then-main pipeline as the config fetch, with results and errors likewise
            // ignored.
            subscribe(
                    observeOn(
                            subscribeOn(permissionsFor(AppPackageExtractor.permissionRepository(), isProviderEnabled), ioScheduler()),
                            mainScheduler()
                    ),
                    new Consumer<List<String>>() {
                        @Override
                        public void accept(List<String> strings) throws Exception {

                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }
            );

            // The location and key steps run only when a custom controller is configured.
            TapAdCustomController controller = BannerViewUtils.extract(tapAdConfig);
            if (controller != null) {
                final boolean trackingEnabled = BannerViewHelper.canUseLocation(BannerViewUtils.extract(tapAdConfig));

                // When location use is allowed, location is read from the device info. Otherwise
                // the device info and the config-derived value from PermissionHelper.fromConfig go
                // to ExperimentHelper.track instead.
                if (trackingEnabled) {
                    BannerViewHelper.readLocation(ActivityViewLookup.deviceInfo());
                } else {
                    ExperimentHelper.track(ActivityViewLookup.deviceInfo(), PermissionHelper.fromConfig(BannerViewUtils.extract(tapAdConfig)));
                }

                String key = CauseCodeReader.extractKey(BannerViewUtils.extract(tapAdConfig));
                // A null key and a key whose lengthOf is 0 both take the BuilderAppender.record
                // branch. For example, "" gives size 0 and is recorded, while a non-empty key is
                // passed to ParcelStringReader.write.
                if (key != null) {
                    int size = PresenterBinder.lengthOf(CauseCodeReader.extractKey(BannerViewUtils.extract(tapAdConfig)));
                    if (size == 0) {
                        BuilderAppender.record(ActivityHelper.getDefault());
                    } else {
                        ParcelStringReader.write(ActivityHelper.getDefault(), CauseCodeReader.extractKey(BannerViewUtils.extract(tapAdConfig)));
                    }
                } else {
                    BuilderAppender.record(ActivityHelper.getDefault());
                }
            }

            // The receiver is registered last, and the flag is set even if that registration
            // failed inside its own try.
            registerPackageInstallReceiver(context);
            initialized = true;
        }
    }

    /**
     * @return 推广 API 实例 {@link TapAdNativeImpl}
     */
    public TapAdNative createAdNative(Context context) {
        // The new instance gets the config from ActivityFlags.configOf(this) and is kept in
        // tapAdNativeSet until released.
        TapAdNative tapAdNative = new TapAdNativeImpl(context, ActivityFlags.configOf(this));
        tapAdNativeSet.add(tapAdNative);
        return tapAdNative;
    }

    /**
     * 释放广告产生的资源
     *
     * @param tapAdNative 推广 API {@link TapAdNativeImpl}
     */
    public void releaseAdNative(TapAdNative tapAdNative) {
        // Removal goes through BannerViewHelper.removeNative on this manager's set.
        BannerViewHelper.removeNative(getTapAdNativeSet(this), tapAdNative);
    }

    /**
     * 请求尚未授予的权限
     */
    public void requestPermissionIfNecessary(Context context) {
        // Collects which of the two permissions are not yet granted. Each one that hasPermission
        // reports as granted is skipped.
        ArrayList<String> list = new ArrayList<>();
        Iterator<String> iterator = AdInfoAccessor.iteratorOf(PermissionHelper.asList(new String[]{
                AnimationStarter.decode(getStringData(), 101, 35, 772),
                DownloadCheckHelper.decode(getStringData(), 136, 39, 2052)
        }));
        while (JsonStringReader.hasNext(iterator)) {
            String permission = (String) PermissionHelper.next(iterator);
            boolean hasPermission = BannerViewUtils.hasPermission(context, permission);
            if (hasPermission) {
                continue;
            }
            ParcelableReader.add(list, permission);
        }
        // If both permissions are already granted the list is empty and nothing is requested.
        if (BannerViewUtils.size(list) <= 0) {
            return;
        }
        // A failure while requesting permissions does not propagate.
        try {
            AppInfoHelper.collect(ClickUtils.contextOf(context), list);

        } catch (Throwable throwable) {
            // The error text is a decoded prefix followed by the throwable's text, then handed to
            // BuilderAppender.apply.
            StringBuilder builder = new StringBuilder();
            StringAppender.append(builder, ApkUrlInfoAccessor.decode(getStringData(), 175, 25, 1925));
            StringAppender.appendThrowable(builder, throwable);

            BuilderAppender.apply(BuilderReader.toText(builder));
        }
    }

    /**
     * 上报用户动作
     *
     * @param userActions 用户动作 {@link UserAction}
     * @param callback    回调方法
     */
    public void uploadUserAction(UserAction[] userActions, Callback callback) {
        // The config comes from the manager returned by ClickUtils.currentManager, while the model
        // and both consumers are bound to this instance.
        TapAdManager tapAdManager = ClickUtils.currentManager();
        TapAdConfig tapAdConfig = ActivityFlags.configOf(tapAdManager);
        UserActionModel userActionModel = getUserActionModel(this);
        ActionResultConsumer onSuccess = new ActionResultConsumer(this, callback);
        ErrorConsumer onError = new ErrorConsumer(this, callback);
        // The upload runs on the io scheduler and the result reaches the callback on the main
        // thread: success via ActionResultConsumer and failure via ErrorConsumer.
        subscribe(
                observeOn(
                        subscribeOn(
                                requestUserActions(userActionModel, userActions, tapAdConfig),
                                ioScheduler()
                        ),
                        mainScheduler()
                ),
                onSuccess,
                onError
        );
    }

    /**
     * @return 是否已经初始化
     */
    public static boolean isInitialized() {
        return initialized;
    }

    public static Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Returns the shared array itself, not a copy, so every decode call reads the same data.
     */
    public static short[] getStringData() {
        return stringData;
    }

    /**
     * This and the other static helpers below take Object and cast it, so a wrong argument type
     * fails at runtime with ClassCastException.
     */
    public static UserActionModel getUserActionModel(Object manager) {
        return ((TapAdManager) manager).userActionModel;
    }

    public static Observable permissionsFor(Object repository, boolean enabled) {
        return ((PermissionRepository) repository).fetchPermissions(enabled);
    }

    public static Observable requestUserActions(Object model, Object actions, Object config) {
        return ((UserActionModel) model).requestActions((UserAction[]) actions, (TapAdConfig) config);
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    /**
     * subscribeOn chooses the thread on which the upstream work starts.
     */
    public static Observable subscribeOn(Object observable, Object scheduler) {
        return ((Observable) observable).subscribeOn((Scheduler) scheduler);
    }

    /**
     * observeOn chooses the thread on which downstream consumers receive items and errors.
     */
    public static Observable observeOn(Object observable, Object scheduler) {
        return ((Observable) observable).observeOn((Scheduler) scheduler);
    }

    /**
     * Returns the Disposable, but every caller in this class discards it.
     */
    public static Disposable subscribe(Object observable, Object onNext, Object onError) {
        return ((Observable) observable).subscribe((Consumer) onNext, (Consumer) onError);
    }

    public static Set getTapAdNativeSet(Object manager) {
        return ((TapAdManager) manager).tapAdNativeSet;
    }

    public static Observable requestConfig(Object repository, Object config) {
        return ((AdConfigRepository) repository).fetchConfig((TapAdConfig) config);
    }

    /**
     * Shared input for every decode call in this class. Each call passes it with different numeric
     * arguments, so editing its contents or length changes the text that those calls produce.
     */
    private static final short[] stringData = {1275, 1268, 1278, 1256, 1269, 1267, 1278, 1204, 1267, 1268, 1262, 1279, 1268, 1262, 1204, 1275, 1273, 1262, 1267, 1269, 1268, 1204, 1226, 1243, 1241, 1233, 1243, 1245, 1247, 1221, 1243, 1246, 1246, 1247, 1246, 2903, 2904, 2898, 2884, 2905, 2911, 2898, 2840, 2911, 2904, 2882, 2899, 2904, 2882, 2840, 2903, 2901, 2882, 2911, 2905, 2904, 2840, 2918, 2935, 2933, 2941, 2935, 2929, 2931, 2921, 2916, 2931, 2939, 2937, 2912, 2931, 2930, 1161, 1176, 1178, 1170, 1176, 1182, 1180, 1611, 1629, 1612, 1612, 1617, 1622, 1631, 1611, 1639, 1614, 1623, 1620, 1613, 1621, 1629, 1639, 1611, 1612, 1625, 1612, 1629, 3213, 869, 874, 864, 886, 875, 877, 864, 810, 884, 865, 886, 873, 877, 887, 887, 877, 875, 874, 810, 854, 833, 837, 832, 859, 852, 844, 843, 842, 833, 859, 855, 848, 837, 848, 833, 2149, 2154, 2144, 2166, 2155, 2157, 2144, 2090, 2164, 2145, 2166, 2153, 2157, 2167, 2167, 2157, 2155, 2154, 2090, 2117, 2119, 2119, 2113, 2135, 2135, 2139, 2114, 2125, 2122, 2113, 2139, 2120, 2123, 2119, 2117, 2128, 2125, 2123, 2122, 2039, 2016, 2036, 2032, 2016, 2038, 2033, 1957, 2037, 2016, 2039, 2024, 2028, 2038, 2038, 2028, 2026, 2027, 1957, 2016, 2039, 2039, 2026, 2039, 1983};
}
