/*
 * Robolectric tests for the dialogs an ad opens from its banner and for a popup tied to an
 * activity's lifecycle. The first two tests call showBanner, which starts AdServiceStandIn and the
 * SDK, stores both in fields and shows banner 1002. They then click a banner text, poll the host's
 * fragment manager with waitForFragment and inspect the dialog's views. The popup test uses a bare
 * activity of its own and never touches the fields. stopStandIn runs after every test.
 */
package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.idle;
import static com.tapsdk.tapad.example.ExampleHostApp.startSdk;
import static com.tapsdk.tapad.example.ExampleHostApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tapsdk.tapad.internal.ui.views.permissions.AdPermissionsDialogFragment;
import com.tapsdk.tapad.internal.ui.views.web.WebViewDialogFragment;
import com.tapsdk.tapad.popup.core.DialogFragmentConfig;
import com.tapsdk.tapad.popup.core.Popup;
import com.tapsdk.tapad.standin.AdServiceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages an ad opens over the host (its privacy page and its app's permissions) and a popup
 * bound to its activity's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Set only by showBanner, so it stays null in the popup test.
     */
    private AdServiceStandIn standIn;
    /**
     * The activity startSdk returned; waitForFragment searches its fragment manager, so showBanner
     * must run first.
     */
    private Activity host;

    @After
    public void stopStandIn() {
        // The popup test starts no AdServiceStandIn, so there may be nothing to stop.
        if (standIn != null) {
            standIn.stop();
        }
    }

    @Test
    public void privacyTextOpensTheAdsPrivacyPage() throws Exception {
        View banner = showBanner();

        // The dialog is added after the click rather than during it, hence the polling in
        // waitForFragment.
        banner.findViewById(R.id.tapad_banner_privacy).performClick();
        WebViewDialogFragment page = waitForFragment(WebViewDialogFragment.class);

        assertNotNull("privacy page shown", page);
        WebView webView = findView(page.getView(), WebView.class);
        // The page is a file AdServiceStandIn serves under files/, so the expected URL is
        // baseUrl() plus files/privacy.html. The shadow reports the last URL the WebView was asked
        // to load.
        assertEquals(standIn.baseUrl() + "files/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void permissionTextListsTheAppsPermissions() throws Exception {
        View banner = showBanner();

        banner.findViewById(R.id.tapad_banner_permission).performClick();
        AdPermissionsDialogFragment dialog = waitForFragment(AdPermissionsDialogFragment.class);

        assertNotNull("permissions dialog shown", dialog);
        View content = dialog.getView();
        // Laid out, the dialog's list binds its rows.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        // Collects every TextView's text in the view tree's depth-first order; String.valueOf
        // turns a null text into "null" instead of throwing.
        List<String> texts = new ArrayList<>();
        for (TextView text : findViews(content, TextView.class, new ArrayList<>())) {
            texts.add(String.valueOf(text.getText()));
        }
        // The stand-in's app_permissions of stubs/ads.json: a sensitive and a general group of one item each.
        List<String> items = List.of("Location", "Reads the coarse location", "Network", "Opens network sockets");
        // retainAll keeps only the four expected strings in their on-screen order, so the equality
        // also checks order and count: a repeated row or a swapped group fails.
        texts.retainAll(items);
        assertEquals(items, texts);
    }

    @Test
    public void popupShowsOverItsActivityAndIsReleasedWithIt() {
        // setup() takes the activity through create, start and resume, so a dialog fragment can be
        // shown over it.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        activity.setContentView(new FrameLayout(activity));

        // The popup is created for this activity; idle(100) gives the posted work time to run
        // before the checks.
        Popup<?> popup = DialogFragmentConfig.create(activity).createPopup();
        idle(100);

        assertSame(activity, popup.getContext());
        assertTrue(popup.getPopupView().isAdded());
        assertTrue(popup.getPopupView().getDialog().isShowing());
        // Ending the activity's lifecycle should make the popup release its delegate, which the
        // null check after the next idle confirms.
        controller.pause().stop().destroy();
        idle(100);
        assertNull(popup.getDelegate());
    }

    /**
     * Starts the SDK on the stand-in and shows its banner 1002 in the host.
     */
    private View showBanner() throws Exception {
        // The stub path is relative to the test's working directory.
        standIn = AdServiceStandIn.start(new File("stubs/ads.json"));
        host = startSdk(standIn);
        ViewGroup container = host.findViewById(android.R.id.content);
        AdTypesTest.load(host, 1002, TapBannerAd.class).show(host, container, null);
        idle(100);
        // show adds the banner last, so it is the content view's final child.
        return container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * Only fragments of the type that already have a view count, so the dialog's layout exists
     * when returned. waitFor stops on the first poll that finds one, so found holds matches from
     * that poll alone. After the 10_000 limit with no match the result is null, which the callers'
     * assertNotNull reports.
     */
    private <F extends Fragment> F waitForFragment(Class<F> type) {
        final List<F> found = new ArrayList<>();
        waitFor(() -> {
            for (Fragment fragment : host.getFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found.add(type.cast(fragment));
                }
            }
            return !found.isEmpty();
        }, 10_000);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The first match in depth-first order, the root itself included; null when there is none.
     */
    private static <V extends View> V findView(View root, Class<V> type) {
        List<V> views = findViews(root, type, new ArrayList<>());
        return views.isEmpty() ? null : views.get(0);
    }

    /**
     * Walks the tree in pre-order, root before children, and appends to the caller's list, which
     * it returns so a call can sit inside an expression.
     */
    private static <V extends View> List<V> findViews(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findViews(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}
