/*
 * Robolectric tests that render the SDK's ad screens and check their layouts against ads served by
 * AdServiceStandIn. Before each test the service and the SDK start; ads are fetched directly
 * through AdRepository, or loaded and shown through TapAdNative for the video activities. Each
 * test builds host activities in a chosen orientation, attaches the views to their content and
 * idles. It then checks by reflection that every View field was found and that texts match the
 * ad's fields. Presenters made during a test are collected in a field so the teardown can post to
 * each before stopping the service.
 */
package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.idle;
import static com.tapsdk.tapad.example.ExampleHostApp.startSdk;
import static com.tapsdk.tapad.example.ExampleHostApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tapsdk.tapad.data.AdRepository;
import com.tapsdk.tapad.internal.DownloadCallback;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.FloatBottomLandscapeBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.FloatBottomPortraitBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.RightBannerView;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialLandscapeView;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialProtraitView;
import com.tapsdk.tapad.internal.ui.views.splash.LandscapeSplashView;
import com.tapsdk.tapad.internal.ui.views.splash.PortraitSplashView;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.standin.AdServiceStandIn;
import com.tapsdk.tapad.stub.activity.Stub_Interstitial_Landscape_Activity;
import com.tapsdk.tapad.stub.activity.Stub_Interstitial_Portrait_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 7: the embedded banners, the interstitial and splash views and the video interstitial activities
 * open in their orientation with their layout, find every view they look up and show the stand-in ad's values
 * (the job tests check what these screens do, not their layouts).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private AdServiceStandIn standIn;
    /**
     * Filled by presenter() only; read in stopStandIn.
     */
    private final List<DownloadPresenter> presenters = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        // A fresh service per test, started from the stub data relative to the working directory.
        standIn = AdServiceStandIn.start(new File("stubs/ads.json"));
        startSdk(standIn);
    }

    @After
    public void stopStandIn() {
        for (DownloadPresenter presenter : presenters) {
            // Each collected presenter gets a new DownloadCallback posted while the service still
            // runs; the service stops last.
            presenter.post(new DownloadCallback());
        }
        standIn.stop();
    }

    /**
     * The four banners the video screens embed, rendered with the screen's download presenter.
     */
    @Test
    public void embeddedBannersShowTheAd() {
        // Space 1002's ad, used for all four banners.
        AdInfo ad = ad(1002);
        Activity portrait = host("port");
        // Each banner is attached to the content view before it is filled. The floating portrait
        // one uses bindAd and refreshState instead of render and updateInteractionLayout. Each
        // gets its own presenter.
        BottomBannerView bottom = show(portrait, new BottomBannerView(portrait));
        bottom.render(portrait, ad, presenter(portrait));
        bottom.updateInteractionLayout();
        FloatBottomPortraitBannerView floatPortrait = show(portrait, new FloatBottomPortraitBannerView(portrait));
        floatPortrait.bindAd(portrait, ad, presenter(portrait));
        floatPortrait.refreshState();
        Activity landscape = host("land");
        RightBannerView right = show(landscape, new RightBannerView(landscape));
        right.render(landscape, ad, presenter(landscape));
        right.updateInteractionLayout();
        FloatBottomLandscapeBannerView floatLandscape = show(landscape, new FloatBottomLandscapeBannerView(landscape));
        floatLandscape.render(landscape, ad, presenter(landscape));
        floatLandscape.updateInteractionLayout();
        // Lets posted UI work finish before the texts are read.
        idle(100);

        // Fields all four banners share.
        for (View banner : new View[] {bottom, floatPortrait, right, floatLandscape}) {
            assertViewsFound(banner);
            assertText(ad.materialInfo.title, banner, R.id.tapad_banner_title);
            assertText(ad.materialInfo.description, banner, R.id.tapad_banner_description);
            // The expected version text is formatted from the same string resource with
            // appVersion, using the banner's own context, so its orientation's resources apply.
            assertText(banner.getContext().getString(R.string.tapad_banner_version_format, ad.appInfo.appVersion),
                    banner, R.id.tapad_banner_privacy_version);
            assertText(ad.appInfo.appDeveloper, banner, R.id.tapad_banner_supplier);
            assertEquals(View.VISIBLE, banner.findViewById(R.id.tapad_banner_score_row).getVisibility());
            assertText(banner.getContext().getString(R.string.tapad_banner_download), banner, R.id.tapad_banner_interaction);
        }
        // Only the bottom and right banners carry the ad logo that is checked here.
        for (View banner : new View[] {bottom, right}) {
            assertText(ad.logoText, banner, R.id.tapad_banner_ad_logo_text);
            assertEquals(View.VISIBLE, banner.findViewById(R.id.tapad_banner_ad_logo_image).getVisibility());
        }
    }

    /**
     * The image interstitial's two views, each with the presenter it makes itself.
     */
    @Test
    public void interstitialViewsShowTheAd() {
        AdInfo ad = ad(1003);
        Activity portrait = host("port");
        InterstitialProtraitView portraitView = show(portrait, new InterstitialProtraitView(portrait));
        // Rendered with nulls for the last two arguments; the view makes its own presenter.
        portraitView.render(portrait, ad, null, null);
        Activity landscape = host("land");
        InterstitialLandscapeView landscapeView = show(landscape, new InterstitialLandscapeView(landscape));
        landscapeView.render(landscape, ad, null, null);
        idle(100);

        for (View view : new View[] {portraitView, landscapeView}) {
            assertViewsFound(view);
            assertText(ad.materialInfo.title, view, R.id.tapad_views_interstitial_title);
            assertText(view.getContext().getString(R.string.tapad_views_interstitial_version, ad.appInfo.appVersion),
                    view, R.id.tapad_views_interstitial_version);
            assertText(ad.appInfo.appDeveloper, view, R.id.tapad_views_interstitial_supplier);
            assertText(view.getContext().getString(R.string.tapad_views_interstitial_download),
                    view, R.id.tapad_views_interstitial_interaction);
        }
        // Only the portrait view's description is compared.
        assertText(ad.materialInfo.description, portraitView, R.id.tapad_views_interstitial_description);
    }

    /**
     * Both splash views, once attached and their content loaded.
     */
    @Test
    public void splashViewsShowTheAd() {
        AdInfo ad = ad(1001);
        TapSplashAd.AdInteractionListener listener = noop(TapSplashAd.AdInteractionListener.class);
        Activity portrait = host("port");
        PortraitSplashView portraitView = new PortraitSplashView(portrait);
        // config comes before show: the content is given to the view before it is attached.
        portraitView.config(ad, listener);
        show(portrait, portraitView);
        Activity landscape = host("land");
        LandscapeSplashView landscapeView = new LandscapeSplashView(landscape);
        landscapeView.config(ad, listener);
        show(landscape, landscapeView);
        idle(100);

        // After its checks, each view is removed from its host.
        for (View view : new View[] {portraitView, landscapeView}) {
            assertViewsFound(view);
            assertText(ad.btnName, view, R.id.tapad_views_splash_interaction_text);
            assertEquals(View.VISIBLE, view.findViewById(R.id.tapad_views_splash_interaction).getVisibility());
            assertText(ad.logoText, view, R.id.tapad_views_splash_ad_logo_text);
            assertEquals(View.VISIBLE, view.findViewById(R.id.tapad_views_splash_ad_logo_image).getVisibility());
            // The ad frame's ratio height for a 1080 px width does not fit in 600 px: it takes the 600.
            View frame = view.findViewById(R.id.tapad_views_splash_aspect);
            frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
            assertEquals(600, frame.getMeasuredHeight());
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The two video interstitial activities that TapInterstitialAd.show starts (1006 portrait, 1007
     * landscape), with the banners they render.
     */
    @Test
    public void videoInterstitialActivitiesShowTheAd() {
        // Space 1006 opens the portrait activity and 1007 the landscape one, each from a host in
        // that orientation.
        ActivityController<? extends Activity> portrait = openVideoInterstitial(host("port"), 1006);
        Stub_Interstitial_Portrait_Activity portraitActivity = (Stub_Interstitial_Portrait_Activity) portrait.get();
        // The expected values are the ad the activity received in its Intent extra, so they match
        // what it rendered.
        AdInfo portraitAd = portraitActivity.getIntent().getParcelableExtra(Stub_Interstitial_Portrait_Activity.EXTRA_PARAMS_DATA);
        ActivityController<? extends Activity> landscape = openVideoInterstitial(host("land"), 1007);
        Stub_Interstitial_Landscape_Activity landscapeActivity = (Stub_Interstitial_Landscape_Activity) landscape.get();
        AdInfo landscapeAd = landscapeActivity.getIntent().getParcelableExtra(Stub_Interstitial_Landscape_Activity.EXTRA_PARAMS_DATA);

        assertViewsFound(portraitActivity);
        assertText(portraitAd.materialInfo.title, Stub_Interstitial_Portrait_Activity.getPortraitBannerView(portraitActivity), R.id.tapad_banner_title);
        assertText(portraitAd.materialInfo.title, Stub_Interstitial_Portrait_Activity.getBottomBannerView(portraitActivity), R.id.tapad_banner_title);
        assertViewsFound(landscapeActivity);
        assertText(landscapeAd.materialInfo.title, Stub_Interstitial_Landscape_Activity.accessLandscapeBannerView(landscapeActivity), R.id.tapad_banner_title);
        assertText(landscapeAd.materialInfo.title, Stub_Interstitial_Landscape_Activity.accessRightBannerView(landscapeActivity), R.id.tapad_banner_title);
        // Each activity must still be running after setup, then its lifecycle is ended within the
        // test.
        for (ActivityController<? extends Activity> controller : new ActivityController<?>[] {portrait, landscape}) {
            assertFalse(controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
    }

    /**
     * The ad of a space as the SDK's load call gets it from the stand-in (the loaded ads keep it private).
     */
    private static AdInfo ad(int spaceId) {
        // blockingFirst waits for the first ad the request emits, the same AdInfo the load call
        // would get.
        return new AdRepository().requestAd(new AdRequest.Builder().withSpaceId(spaceId).build(),
                TapAdManager.get().tapAdConfig).blockingFirst();
    }

    /**
     * A host activity in the given orientation ("port" or "land").
     */
    private static Activity host(String orientation) {
        // The "+" prefix adds the orientation to the current qualifiers rather than replacing
        // them. The change applies to activities built after it, so each host gets that
        // orientation's resources.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    /**
     * Attaches the view to the activity's content and returns it, so construction and attachment
     * fit in one expression.
     */
    private static <V extends View> V show(Activity host, V view) {
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    /**
     * The presenter a video screen hands its embedded banners; released after the test.
     */
    private DownloadPresenter presenter(Activity activity) {
        // Registered for teardown.
        DownloadPresenter presenter = new DownloadPresenter(activity, noop(DownloadPresenter.DownloadListener.class));
        presenters.add(presenter);
        return presenter;
    }

    /**
     * Loads the space's interstitial, shows it and starts the activity it asks for, as Android would.
     */
    private static ActivityController<? extends Activity> openVideoInterstitial(Activity host, int spaceId) {
        TapAdNative adNative = TapAdManager.get().createAdNative(host);
        TapInterstitialAd[] loaded = new TapInterstitialAd[1];
        // onError turns a failed load into an AssertionError naming the space, code and message.
        adNative.loadInterstitialAd(new AdRequest.Builder().withSpaceId(spaceId).build(), new TapAdNative.AdListener<TapInterstitialAd>() {
            @Override
            public void onAdLoad(TapInterstitialAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(spaceId + ": " + code + " " + message);
            }
        });
        // If no ad arrives within the 10_000 limit, loaded[0] stays null and the show call throws
        // NullPointerException.
        waitFor(() -> loaded[0] != null, 10_000);
        loaded[0].show(host, noop(TapInterstitialAd.InterstitialAdInteractionListener.class));
        // show only asks for an activity; Robolectric records the Intent rather than launching it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(spaceId + " started no activity", intent);
        ActivityController<? extends Activity> controller;
        try {
            // The activity class comes from the Intent's component, and the same Intent is passed
            // on so its extras reach the activity.
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle(500);
        // The ad native is released only after the activity has been set up and idled.
        TapAdManager.get().releaseAdNative(adNative);
        return controller;
    }

    /**
     * Every view field of the screen's class is set: each view it looks up in its layout was found.
     */
    private static void assertViewsFound(Object screen) {
        // getDeclaredFields covers only the screen's own class, not its superclasses, so inherited
        // view fields go unchecked.
        for (Field field : screen.getClass().getDeclaredFields()) {
            // Fields of any View subclass count.
            if (View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                try {
                    assertNotNull(screen.getClass().getSimpleName() + "." + field.getName() + " not found", field.get(screen));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private static void assertText(String expected, View root, int id) {
        TextView textView = root.findViewById(id);
        // The resource entry name in the messages tells which view failed.
        assertNotNull(root.getResources().getResourceEntryName(id) + " missing", textView);
        assertEquals(root.getResources().getResourceEntryName(id), expected, textView.getText().toString());
    }

    /**
     * A listener that does nothing.
     */
    private static <T> T noop(Class<T> type) {
        // Object's own methods get identity semantics so the listener behaves in maps and sets;
        // every other call returns null. That fits methods returning void or an object, but a
        // method returning a primitive would throw when null is unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
                    return null;
            }
        }));
    }
}
