/*
 * Dialog fragment that shows a URL in an ADWebView with back and close image buttons. newInstance
 * stores the URL and title in the arguments, and onCreateView inflates the layout. onViewCreated
 * then runs a dispatch loop that binds the web view and both buttons into fields and calls
 * initView, which wires the buttons and loads the stored URL. onStart sizes the dialog window to
 * match its parent and gives it a transparent background. Most instance access goes through static
 * wrappers that cast an Object and act only when a helper's state() check passes, so a field read
 * can yield null and a step can be skipped.
 */
package com.tapsdk.tapad.internal.ui.views.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.r.b.BaseDialogFragment;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

public class WebViewDialogFragment extends BaseDialogFragment {

    /**
     * The three key constants below are built from this table while the class initializes, so
     * getEncodedChars must return it at that moment. If ClickUtils.state() is positive, it yields
     * null instead. Each constant passes two numbers that mark adjacent ranges: 0 to 13, 14 to 25
     * and 26 to 46.
     */
    private static final short[] encodedChars = {3286,  3269,  3280,  3266,  3290,  3282,  3289,  3267,  3304,  3267,  3294,  3267,  3291,  3282,  3284,  3271, 3282,  3264,  3288,  3280,  3291,  3265, 3306,  3264,  3271, 3289,  941, 927, 920, 940, 915, 927, 909, 958, 915, 923, 918, 917, 925, 956, 904, 923, 925, 919, 927, 916, 910, 2250, 2265, 2252, 2270, 2246, 2254, 2245, 2271, 2292, 2270, 2265, 2247, 2212, 2231, 2210, 2224, 2216, 2208, 2219, 2225, 2202, 2225, 2220, 2225, 2217, 2208, 2140, 2127, 2138, 2120, 2128, 2136, 2131, 2121, 2146, 2120, 2127, 2129 };

    /**
     * Bundle key under which newInstance stores the page address; loadWebView reads the URL back
     * with this same key.
     */
    protected static final String ARGUMENT_URL = BannerViewHelper.decode(getEncodedChars(), 14, 12, 3253);
    /**
     * Bundle key for the title; newInstance writes it only when a non-empty title is given.
     */
    protected static final String ARGUMENT_TITLE = BuilderReader.decode(getEncodedChars(), 0, 14, 3255);
    public static final String TAG = ActivityLookupHelper.decode(getEncodedChars(), 26, 21, 1018);

    /**
     * Filled by bindView from the inflated layout. It is null until onViewCreated has bound the
     * views, and read through getContainer.
     */
    protected ADWebView containerWebView;

    /**
     * Back and close buttons found in bindView; initView attaches a BackClickListener and a
     * CloseClickListener to them.
     */
    protected ImageView webBackImageView;
    protected ImageView webCloseImageView;

    /**
     * Builds the fragment and attaches a fresh arguments Bundle before any entry is put into it. A
     * null or empty url or title is left out of the bundle. For example, newInstance("", "Help")
     * stores only the title, and loadWebView then works from the default value it passes for the
     * URL lookup.
     */
    public static WebViewDialogFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        BreakpointHelper.setArguments(fragment, args);

        if (!DownloadCheckHelper.isNullOrEmpty(url)) {
            BundleWriter.putString(args, ARGUMENT_URL, url);
        }

        if (!DownloadCheckHelper.isNullOrEmpty(title)) {
            BundleWriter.putString(args, ARGUMENT_TITLE, title);
        }

        return fragment;
    }

    // Each static accessor only acts when the helper's state value passes its check.
    public static ImageView getCloseImage(Object object) {
        if (ActivityLookupHelper.state() <= 0) {
            return ((WebViewDialogFragment) object).webCloseImageView;
        }
        return null;
    }

    public static ImageView getBackImage(Object object) {
        if (DownloadGroupCheck.state() <= 0) {
            return ((WebViewDialogFragment) object).webBackImageView;
        }
        return null;
    }

    public static short[] getEncodedChars() {
        if (ClickUtils.state() <= 0) {
            return encodedChars;
        }
        return null;
    }

    /**
     * Unlike the other accessors, this returns the web view only when DownloadCheckHelper.state()
     * is strictly positive. At zero or below it returns null, and loadWebView and initView pass
     * that null on to their helpers.
     */
    public static ADWebView getContainer(Object object) {
        if (DownloadCheckHelper.state() > 0) {
            return ((WebViewDialogFragment) object).containerWebView;
        }
        return null;
    }

    /**
     * callInitView, bindViewStatic and loadWebViewStatic let the dispatch loops and initView reach
     * the private and protected steps. When a wrapper's check fails, its step is skipped without
     * any signal.
     */
    public static void callInitView(Object object) {
        if (ExperimentConstants.state() >= 0) {
            ((WebViewDialogFragment) object).initView();
        }
    }

    public static void dismissFragment(Object object) {
        if (ViewVisibilityHelper.state() >= 0) {
            ((BaseDialogFragment) object).dismissIfShowing();
        }
    }

    public static void bindViewStatic(Object object, Object object1) {
        if (ActivityLookup.state() <= 0) {
            ((WebViewDialogFragment) object).bindView((View) object1);
        }
    }

    public static void loadWebViewStatic(Object object) {
        if (ActivityHelper.state() >= 0) {
            ((WebViewDialogFragment) object).loadWebView();
        }
    }

    /**
     * Looks up the web view and both image views in rootView and stores them in the fields. Each
     * switch case does one step and names the next state: it fetches an id, finds the view with
     * that id, casts it, or copies a local into its field. Case 1750598 is the only exit. Any hash
     * that is not listed falls to default, which draws an id from ViewRecycler.nextSeed(). A found
     * view of the wrong type makes its cast throw ClassCastException.
     */
    private void bindView(View rootView) {
        // The next step is chosen by the hash of the current state string.
        String stringResourceName = "\u06e4\u06e6\u06df";
        // The locals hold each found view until its own copy case runs, so each field keeps its
        // old value until then.
        ADWebView containerWebView = null;
        int viewId = 0;
        View foundView = null;
        ImageView webCloseImageView = null;
        ImageView webBackImageView = null;
        while (true) {
            switch (BreakpointHelper.hashOf(stringResourceName)) {
                case 56418:
                    foundView = ExperimentHelper.findView(rootView, viewId);
                    stringResourceName = "\u06e8\u06e8\u06e0";
                    continue;
                case 1746783:
                    foundView = ExperimentHelper.findView(rootView, viewId);
                    stringResourceName = "\u06e1\u06e5\u06e0";
                    continue;
                case 1748771:
                    this.containerWebView = containerWebView;
                    stringResourceName = "\u06e3\u06e1\u06e4";
                    continue;
                case 1748796:
                    containerWebView = (ADWebView) foundView;
                    stringResourceName = "\u06e1\u06e4\u06e6";
                    continue;
                case 1748889:
                    this.webBackImageView = webBackImageView;
                    stringResourceName = "\u06df\u06e5\u06e0";
                    continue;
                case 1750598:
                    return;
                case 1750600:
                    // This id source is distinct from the ParcelWriter and ViewRecycler seeds used
                    // by the other lookup steps.
                    viewId = PermissionHelper.webViewId();
                    stringResourceName = "\u06df\u06e2\u06e2";
                    continue;
                case 1750750:
                    foundView = ExperimentHelper.findView(rootView, viewId);
                    stringResourceName = "\u06e5\u06e6\u06df";
                    continue;
                case 1751709:
                    viewId = ParcelWriter.nextSeed();
                    stringResourceName = "\u06e3\u06e6\u06e1";
                    continue;
                case 1752670:
                    webBackImageView = (ImageView) foundView;
                    stringResourceName = "\u06e1\u06e8\u06e0";
                    continue;
                case 1755437:
                    this.webCloseImageView = webCloseImageView;
                    stringResourceName = "\u06e3\u06e1\u06e6";
                    continue;
                case 1755616:
                    webCloseImageView = (ImageView) foundView;
                    stringResourceName = "\u06e8\u06e2\u06e7";
                    continue;
                default:
                    viewId = ViewRecycler.nextSeed();
                    stringResourceName = "\u06e3\u06e5";
                    continue;
            }
        }
    }

    /**
     * Loads the stored URL only when an activity is attached, BuilderAppender.isInvalid reports it
     * as usable, arguments exist and the resolved string is non-empty. If any of these fails, the
     * web view is left without a page and no error is raised.
     */
    private void loadWebView() {
        Activity activity = AdTextHelper.getActivity(this);
        if (activity != null) {
            if (!BuilderAppender.isInvalid(activity)) {
                Bundle arguments = BuilderAppender.getArguments(this);
                if (arguments != null) {
                    String string = ActionNameResolver.getString(arguments, ARGUMENT_URL, AppPackageExtractor.getKey());
                    if (!DownloadCheckHelper.isNullOrEmpty(string)) {
                        // getContainer may return null here when its state check fails; the null
                        // is passed straight to AdInfoConverter.loadUrl.
                        AdInfoConverter.loadUrl(getContainer(this), string);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a translucent, no-action-bar theme in onCreate, before onCreateView inflates the
        // layout.
        ParcelStringReader.setStyle(this, 2, android.R.style.Theme_DeviceDefault_NoActionBar_TranslucentDecor);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Short dispatch loop with three cases. One case gets the layout id from
        // ExperimentHelper.nextSeed(). The default case inflates that id into viewGroup's context
        // with false as the last argument. Case 1752515 returns the inflated view.
        String stringResourceName = "\u06e5\u06e5\u06e1";
        View view = null;
        int layoutId = 0;
        while (true) {
            switch (BreakpointHelper.hashOf(stringResourceName)) {
                case 1752515:
                    return view;
                case 1752641:
                    layoutId = ExperimentHelper.nextSeed();
                    stringResourceName = "\u06e7\u06e6\u06e1";
                    continue;
                default:
                    view = StringAppender.inflate(layoutInflater, layoutId, viewGroup, false);
                    stringResourceName = "\u06e5\u06e1\u06df";
                    continue;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. The window is adjusted only when an activity is present and valid
        // and both the dialog and its window exist.
        Activity activity = AdTextHelper.getActivity(this);
        Dialog dialog = ActivityViewLookup.getDialog(this);
        if (activity != null) {
            if (!BuilderAppender.isInvalid(activity)) {
                if (dialog != null) {
                    Window window = AdEventList.getWindow(dialog);
                    if (window != null) {
                        // The window is fetched again on each call below; only the first fetch is
                        // null-checked.
                        WindowManager.LayoutParams attributes = ActionNameResolver.getAttributes(AdEventList.getWindow(dialog));
                        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans its
                        // parent in both width and height.
                        attributes.width = -1;
                        attributes.height = -1;
                        // ColorDrawable(0) is a fully transparent color, which removes the default
                        // dialog background behind the layout.
                        AdConstants.setBackground(AdEventList.getWindow(dialog), new ColorDrawable(0));
                        // The modified attributes are handed back to the window before the layout
                        // and flag calls run.
                        PresenterBinder.setAttributes(AdEventList.getWindow(dialog), attributes);
                        IntWriter.setLayout(AdEventList.getWindow(dialog), 1024, 1024);
                        // The dialog is looked up again here through ActivityViewLookup rather
                        // than reusing the dialog local.
                        ActivityFlags.apply(AdEventList.getWindow(ActivityViewLookup.getDialog(this)));
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs super.onViewCreated, bindViewStatic and callInitView as cases of the dispatch loop.
        // initView reads the image views and the web view, so bindView must have stored them
        // first; otherwise the listeners and the web listener are handed null views.
        String stringResourceName = "\u06e0\u06e5\u06e8";
        while (true) {
            switch (BreakpointHelper.hashOf(stringResourceName)) {
                case 1747843:
                    super.onViewCreated(view, savedInstanceState);
                    stringResourceName = "\u06e7\u06e8\u06df";
                    continue;
                case 1748644:
                    return;
                case 1755526:
                    callInitView(this);
                    stringResourceName = "\u06e1\u06e0\u06e3";
                    continue;
                default:
                    bindViewStatic(this, view);
                    stringResourceName = "\u06e8\u06e5\u06e3";
                    continue;
            }
        }
    }

    /**
     * Requires the fields that bindView fills. All wiring is skipped when no valid activity is
     * attached. Each click listener holds this fragment so it can reach the web view or dismiss
     * the dialog.
     */
    protected void initView() {
        Activity activity = AdTextHelper.getActivity(this);
        if (activity != null) {
            if (!BuilderAppender.isInvalid(activity)) {
                ActivityHelper.setOnClickListener(WebViewDialogFragment.getBackImage(this), new BackClickListener(this));
                ActivityHelper.setOnClickListener(WebViewDialogFragment.getCloseImage(this), new CloseClickListener(this));

                // All four load callbacks are empty, so page start and finish events have no
                // effect on this dialog.
                PresenterBinder.setListener(getContainer(this), new ADWebView.WebViewListener() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinish() {

                    }

                    @Override
                    public void onLoadStart(String url) {

                    }

                    @Override
                    public void onLoadFinish(String url) {

                    }
                });

                // The page is loaded last, after the buttons and the web listener are in place, so
                // no load event can arrive before the listener is set.
                loadWebViewStatic(this);
            }
        }

    }

}
