/*
 * Handles a click on the landscape interstitial. It derives interaction info from the ad and
 * branches on the click type that info yields. Type 1 first passes the ad's click-tracking URLs to
 * ViewRecycler.recycle. If PermissionChecker approves the URL built from the view's ad, it then
 * checks ConnectionUtils.isAllowed and, when that fails, hands a key built from encodedShorts to
 * BreakpointHelper. Otherwise it reads the state of the view's download presenter and binds one of
 * three tasks to it. Every other click type goes to ActivityFlags.handle.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.action.state.DownloadStates;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

/**
 * 点击事件监听：交互类型为 1 时处理应用打开或下载，否则按交互信息处理
 */
class ActionClickListener implements View.OnClickListener {

    /**
     * Both the ad passed here and the view are kept: the interaction info and tracking URLs come
     * from info, while the permission URL and every task below use the ad read back from the view.
     */
    ActionClickListener(InterstitialLandscapeView view, AdInfo info, Activity activity) {
        this.view = view;
        this.info = info;
        this.activity = activity;
    }

    final InterstitialLandscapeView view;
    final AdInfo info;
    final Activity activity;

    @Override
    public void onClick(View v) {

        InteractionInfo interactionInfo = ActivityLookupHelper.toInteractionInfo(info);
        int clickType = ClickUtils.getClickType(interactionInfo);

        // Only type 1 takes the open-or-download path; any other value falls through to default.
        switch (clickType) {
            case 1: {
                // The tracking URLs are passed before the permission check, so this runs whichever
                // sub-branch follows.
                ViewRecycler.recycle(InterstitialHelper.getTag(), AdIdentifiers.clickTrackingUrlsOf(info));

                boolean isAllowed = PermissionChecker.hasPermission(activity,
                        ConnectionUtils.getUrl(AdInfoConverter.convert(InterstitialLandscapeView.getAdInfo(view))));

                if (isAllowed) {
                    boolean isAppAllowed = ConnectionUtils.isAllowed(activity,
                            ConnectionUtils.getUrl(AdInfoConverter.convert(InterstitialLandscapeView.getAdInfo(view))));
                    if (!isAppAllowed) {
                        // The key is built from the whole array: offset 0 and length 21, with 1940
                        // as the last argument.
                        BreakpointHelper.process(ApkUrlInfoAccessor.buildKey(encodedShorts, 0, 21, 1940));
                    }
                } else {
                    DownloadPresenter.DownloadState currentState = BuilderReader.readState(InterstitialLandscapeView.getDownloadPresenter(view));
                    DownloadPresenter.DownloadState defaultState = ContextHelper.defaultState();

                    // 首先判断当前状态
                    if (currentState == defaultState || currentState == DownloadStates.getDoneState()) {
                        // Reached for the default or done state, compared by reference, so only
                        // those exact instances match; the view is prepared before a
                        // DownloadCancelTask is bound.
                        BundleWriter.prepare(view);
                        PresenterBinder.bind(InterstitialLandscapeView.getDownloadPresenter(view),
                                new DownloadPresenter.DownloadCancelTask(InterstitialLandscapeView.getAdInfo(view)));
                    } else if (AdConstants.check(ConnectionUtils.buildRequest(ContextHelper.getContext(view), info))) {
                        // Reached when AdConstants.check accepts the request built from the view's
                        // context and info.
                        PresenterBinder.bind(InterstitialLandscapeView.getDownloadPresenter(view),
                                new DownloadPresenter.DownloadEvent(InterstitialLandscapeView.getAdInfo(view)));
                    } else {
                        // Every remaining state binds a DownloadStartTask for the view's ad.
                        PresenterBinder.bind(InterstitialLandscapeView.getDownloadPresenter(view),
                                new DownloadPresenter.DownloadStartTask(InterstitialLandscapeView.getAdInfo(view)));
                    }
                }
                break;
            }

            default:
                ActivityFlags.handle(activity, interactionInfo);
                break;
        }
    }

    /**
     * Read only when the key for BreakpointHelper is built, after ConnectionUtils.isAllowed
     * returns false.
     */
    private static final short[] encodedShorts = {2006, 2043, 2016, 2016, 2043, 2041, 2006, 2037, 2042, 2042, 2033, 2022, 1986,
            2045, 2033, 2019, 1972, 26055, 22676, 22678, 22956};
}
