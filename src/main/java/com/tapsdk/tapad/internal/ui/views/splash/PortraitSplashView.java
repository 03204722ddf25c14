/*
 * Builds and runs a portrait splash ad view that inflates its layout, shows a cover image,
 * background, ad logo and countdown text, and lets the user skip, tap or shake to open the ad's
 * interaction. The constructors inflate the layout and bind the child views into fields. config
 * then stores the ad and listener and chooses between shake mode and a tappable interaction
 * button. Attaching to a window hands a ContentLoader to a post helper; when it runs it creates
 * the presenter, reports a display event, loads images through Glide and wires the three click
 * listeners. Detaching logs a message and sends a DetachRequest to the presenter. Every field is
 * read through guarded static accessors that return null when their guard check fails.
 */
package com.tapsdk.tapad.internal.ui.views.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.tapsdk.tapad.TapSplashAd;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DetachRequest;
import com.tapsdk.tapad.internal.SplashPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.layout.display.ViewParentHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.PortraitSplashFixedAspectRatioFrameLayout;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

/**
 * Also acts as the ShakeView's listener, so a shake arrives through onShake. config must be called
 * before the posted ContentLoader runs, because the loader and all click handlers read adInfo from
 * this view.
 */
public class PortraitSplashView extends RelativeLayout implements ShakeView.OnShakeListener {
    /**
     * Root of the ad area; its aspect ratio can be changed through resetExpectedAspectRatio, and
     * the whole area opens the ad's click interaction when tapped.
     */
    private PortraitSplashFixedAspectRatioFrameLayout portraitSplashFixedAspectRatioFrameLayout;
    private ImageView portraitSplashBackgroundImageView;
    private TextView portraitSplashInteractionTextView;
    private ImageView portraitSplashCoverImageView;
    private ImageView adLogoImageView;
    private TextView adLogoTextView;
    private TextView portraitSplashCountDownTextView;
    private FrameLayout portraitSplashInteractionFrameLayout;
    private FrameLayout portraitSplashSkipFrameLayout;
    /**
     * Only SkipClickListener reads this listener; it may stay null, and then skipping removes the
     * view without notifying anyone.
     */
    private TapSplashAd.AdInteractionListener adInteractionListener;
    private ShakeView shakeView;
    /**
     * Set only by config; it stays null until then, and onShake checks for that null.
     */
    private AdInfo adInfo;

    /**
     * Stays null until ContentLoader runs initPresenter, so a detach before that point hands a
     * null presenter to ClickUtils.bind.
     */
    SplashPresenter splashPresenter;

    public PortraitSplashView(Context context) {
        super(context);
        // Inflates the layout and binds the child fields; if the guard in initViewOf fails, every
        // child field stays null.
        initViewOf(this);
    }

    public PortraitSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewOf(this);
    }

    public PortraitSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewOf(this);
    }

    /**
     * Stores the ad and listener, then switches between shake mode and button mode according to
     * the interaction type read from the ad's InteractionInfo.
     */
    public void config(AdInfo adInfo, TapSplashAd.AdInteractionListener adInteractionListener) {
        this.adInfo = adInfo;
        this.adInteractionListener = adInteractionListener;

        // the shake view is only shown and started for interaction type 1
        final ShakeView shakeView = shakeViewOf(this);
        // The shake view and the interaction frame get opposite visibilities: type 1 gives shake
        // VISIBLE and frame GONE, and a type of 2 gives shake GONE and frame VISIBLE.
        ParcelWriter.setVisibility(shakeView,
                BannerViewHelper.typeOf(ActivityLookupHelper.interactionInfoOf(adInfo)) == 1 ? VISIBLE : GONE);

        FrameLayout portraitSplashInteractionFrameLayout = interactionFrameLayoutOf(this);
        CauseCodeReader.setLayoutVisibility(portraitSplashInteractionFrameLayout,
                BannerViewHelper.typeOf(ActivityLookupHelper.interactionInfoOf(adInfo)) == 1 ?
                        GONE : VISIBLE);

        if (BannerViewHelper.typeOf(ActivityLookupHelper.interactionInfoOf(adInfo)) == 1) {
            // The listener is registered before the shake is started, so no shake event is lost
            // between the two calls.
            ParcelableReader.setShakeListener(shakeViewOf(this), this);
            ExperimentHelper.startShake(shakeViewOf(this));
        } else {
            // Any type other than 1 disables shaking, so onShake is not expected to fire in button
            // mode.
            PermissionHelper.disableShake(shakeViewOf(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cover image view is read here and not in config, so initView must already have bound
        // it, which the constructors do.
        ImageView coverImageView = coverImageViewOf(this);
        Runnable contentLoader = new ContentLoader(this);
        // The loader is not run inside this callback; it is handed, together with the cover image
        // view, to a post helper. Because the loader creates the presenter, splashPresenter stays
        // null until it runs.
        ExperimentHelper.post(coverImageView, contentLoader);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Builds the log message at run time from all 39 entries of encodedChars, starting at
        // offset 0, with 2910 as the last argument.
        short[] chars = encodedCharsOf();
        String message = AdInfoConverter.decode(chars, 0, 39, 2910);
        BreakpointHelper.log(message);
        super.onDetachedFromWindow();
        // Presenter teardown follows the superclass call. The presenter read here is null if the
        // view detaches before ContentLoader has run.
        SplashPresenter presenter = splashPresenterOf(this);
        DetachRequest request = new DetachRequest();
        ClickUtils.bind(presenter, request);
    }

    /**
     * Does nothing when the view has no parent, so repeated skips are harmless. Otherwise it
     * releases the shake view first, then removes this view from its parent, which is cast to
     * ViewGroup.
     */
    private void tryToRemoveSelf() {
        if (ConnectionUtils.parentOf(this) != null) {
            PresenterBinder.releaseShake(shakeViewOf(this));
            ViewParentHelper.removeView((ViewGroup) ConnectionUtils.parentOf(this), this);
        }
    }

    /**
     * Handles a shake the same way the interaction button handles a tap. It reports the click
     * event, resolves the Activity from this view's context, and opens the InteractionInfo if
     * there is one. The degree value plays no part in the decision.
     */
    @Override
    public void onShake(double degree) {
        // With no ad configured, a shake is ignored entirely, with no report and no navigation.
        if (adInfoOf(this) != null) {
            ViewRecycler.report(InterstitialHelper.eventTracker(), AdIdentifiers.clickEventOf(adInfoOf(this)));
            Activity activity = ClickUtils.activityOf(ContextHelper.contextOf(this));
            InteractionInfo interactionInfo = ActivityLookupHelper.interactionInfoOf(adInfoOf(this));
            if (interactionInfo != null) {
                ActivityFlags.openInteraction(activity, interactionInfo);
            }
        }
    }

    /**
     * A -1 in either argument leaves the current ratio unchanged. For example, (9, 16) is applied,
     * while (-1, 16) or (9, -1) does nothing.
     */
    public void resetExpectedAspectRatio(int widthRatio, int heightRatio) {
        if (widthRatio != -1 && heightRatio != -1) {
            BreakpointHelper.setAspectRatio(aspectRatioLayoutOf(this), widthRatio, heightRatio);
        }
    }

    /**
     * Inflates the layout into this view, then looks up each child by an id supplied by a helper.
     * The casts assume each id names a view of that exact type.
     */
    private void initView() {
        Context context = ContextHelper.contextOf(this);
        View view = PermissionChecker.inflateView(
                context,
                AdTextHelper.inflateIdValue(),
                this
        );

        portraitSplashCountDownTextView = (TextView) ExperimentHelper.findView(view,
                AdTextHelper.countDownIdValue());
        portraitSplashCoverImageView = (ImageView) ExperimentHelper.findView(view,
                DownloadCheckHelper.coverIdValue());
        portraitSplashInteractionFrameLayout = (FrameLayout) ExperimentHelper.findView(view,
                ExperimentHelper.interactionFrameIdValue());
        portraitSplashInteractionTextView = (TextView) ExperimentHelper.findView(view,
                ContextHelper.interactionTextIdValue());
        portraitSplashSkipFrameLayout = (FrameLayout) ExperimentHelper.findView(view,
                AnimationStarter.skipIdValue());
        adLogoTextView = (TextView) ExperimentHelper.findView(view,
                ContextHelper.adLogoTextIdValue());
        portraitSplashBackgroundImageView = (ImageView) ExperimentHelper.findView(view,
                DownloadCheckHelper.backgroundIdValue());
        adLogoImageView = (ImageView) ExperimentHelper.findView(view,
                ConnectionUtils.adLogoIdValue());
        portraitSplashFixedAspectRatioFrameLayout = (PortraitSplashFixedAspectRatioFrameLayout) ExperimentHelper.findView(view,
                JsonStringReader.aspectIdValue());
        // Unlike the other children, the shake view is looked up from this view rather than from
        // the inflated root.
        shakeView = (ShakeView) ActivityLookup.findView(this, ActivityLookup.shakeIdValue());
    }

    /**
     * Read only through encodedCharsOf, for the log message built in onDetachedFromWindow; its 39
     * entries match the length passed there.
     */
    private static final short[] encodedChars = {2830, 2865, 2860, 2858, 2860, 2879, 2871, 2858, 2829, 2862, 2866,
            2879, 2861, 2870, 2824, 2871, 2875, 2857, 2942, 2865, 2864, 2842, 2875, 2858, 2879, 2877, 2870, 2875, 2874,
            2840, 2860, 2865, 2867, 2825, 2871, 2864, 2874, 2865, 2857};

    /**
     * Creates the presenter with a PortraitSplashListener that refers back to this view, then
     * binds an AdInfoRequest carrying the ad as it is at that moment, so the request holds null if
     * config has not yet run.
     */
    private void initPresenter() {
        PortraitSplashListener splashListener = new PortraitSplashListener(this);
        this.splashPresenter = new SplashPresenter(splashListener);

        AdInfo info = adInfoOf(this);
        SplashPresenter.AdInfoRequest dataProcessor = new SplashPresenter.AdInfoRequest(info);
        ClickUtils.bind(splashPresenter, dataProcessor);
    }

    /**
     * Returns the ad's own button text when it is non-null and non-empty, otherwise a default
     * label from resources. For example, an ad text of "" falls back to the default label, and a
     * null adInfo does as well.
     */
    private String getBtnString(AdInfo adInfo) {
        if (adInfo != null) {
            String btnStr = AdTextHelper.textOf(adInfo);
            if (btnStr != null && PresenterBinder.lengthOf(btnStr) != 0) {
                return AdTextHelper.textOf(adInfo);
            }
        }
        return ActivityLookupHelper.labelFor(ExperimentHelper.contextOf(this), ApkUrlInfoAccessor.defaultLabel());
    }

    // Static accessors; each only acts when its guard value is in range, otherwise it returns null or does nothing.

    public static void initViewOf(Object view) {
        // Every accessor below casts its Object argument to PortraitSplashView once its guard
        // passes, so passing any other type throws ClassCastException.
        if (ParcelStringReader.guardValue() > 0) {
            ((PortraitSplashView) view).initView();
        }
    }

    public static TextView countDownTextViewOf(Object view) {
        if (ViewParentHelper.guardValue() <= 0) {
            return ((PortraitSplashView) view).portraitSplashCountDownTextView;
        }
        return null;
    }

    public static PortraitSplashFixedAspectRatioFrameLayout aspectRatioLayoutOf(Object view) {
        if (InterstitialHelper.guardValue() < 0) {
            return ((PortraitSplashView) view).portraitSplashFixedAspectRatioFrameLayout;
        }
        return null;
    }

    public static ImageView backgroundImageViewOf(Object view) {
        if (IntWriter.guardValue() < 0) {
            return ((PortraitSplashView) view).portraitSplashBackgroundImageView;
        }
        return null;
    }

    public static ImageView adLogoImageViewOf(Object view) {
        if (ViewParentHelper.guardValue() < 0) {
            return ((PortraitSplashView) view).adLogoImageView;
        }
        return null;
    }

    public static short[] encodedCharsOf() {
        // The only accessor whose guard accepts zero with >=; it feeds the detach log message.
        if (CauseCodeReader.guardValue() >= 0) {
            return PortraitSplashView.encodedChars;
        }
        return null;
    }

    /**
     * Called by SkipClickListener to remove the view from its parent.
     */
    public static void tryToRemoveSelfOf(Object view) {
        if (BannerViewHelper.guardValue() <= 0) {
            ((PortraitSplashView) view).tryToRemoveSelf();
        }
    }

    public static FrameLayout interactionFrameLayoutOf(Object view) {
        if (ActivityLookupHelper.guardValue() < 0) {
            return ((PortraitSplashView) view).portraitSplashInteractionFrameLayout;
        }
        return null;
    }

    public static String btnStringOf(Object view, Object adInfo) {
        if (ApkUrlInfoAccessor.guardValue() <= 0) {
            return ((PortraitSplashView) view).getBtnString((AdInfo) adInfo);
        }
        return null;
    }

    public static TextView adLogoTextViewOf(Object view) {
        if (InterstitialHelper.guardValue() < 0) {
            return ((PortraitSplashView) view).adLogoTextView;
        }
        return null;
    }

    public static ImageView coverImageViewOf(Object view) {
        if (ClickUtils.guardValue() < 0) {
            return ((PortraitSplashView) view).portraitSplashCoverImageView;
        }
        return null;
    }

    public static FrameLayout skipFrameLayoutOf(Object view) {
        if (AdConstants.guardValue() > 0) {
            return ((PortraitSplashView) view).portraitSplashSkipFrameLayout;
        }
        return null;
    }

    /**
     * Read on detach to send the DetachRequest; it returns null both when the guard fails and when
     * the presenter was never created.
     */
    public static SplashPresenter splashPresenterOf(Object view) {
        if (ActionNameResolver.guardValue() <= 0) {
            return ((PortraitSplashView) view).splashPresenter;
        }
        return null;
    }

    public static TextView interactionTextViewOf(Object view) {
        if (ActivityLookup.guardValue() <= 0) {
            return ((PortraitSplashView) view).portraitSplashInteractionTextView;
        }
        return null;
    }

    /**
     * Read by SkipClickListener to notify the listener of a skip.
     */
    public static TapSplashAd.AdInteractionListener adInteractionListenerOf(Object view) {
        if (BannerViewUtils.guardValue() > 0) {
            return ((PortraitSplashView) view).adInteractionListener;
        }
        return null;
    }

    /**
     * Used by config, onShake setup and tryToRemoveSelf, so with a null result those steps act on
     * null.
     */
    public static ShakeView shakeViewOf(Object view) {
        if (ExperimentConstants.guardValue() > 0) {
            return ((PortraitSplashView) view).shakeView;
        }
        return null;
    }

    /**
     * The main source of ad data for ContentLoader, onShake and both interaction click listeners.
     */
    public static AdInfo adInfoOf(Object view) {
        if (ExperimentHelper.guardValue() > 0) {
            return ((PortraitSplashView) view).adInfo;
        }
        return null;
    }

    public static void initPresenterOf(Object view) {
        if (AppPackageExtractor.guardValue() > 0) {
            ((PortraitSplashView) view).initPresenter();
        }
    }

    // Posted once the view is attached: sets up the presenter, images, texts and click handlers.
    private static class ContentLoader implements Runnable {
        /**
         * Holds the view explicitly because the class is static; all three click listeners reach
         * the view through this field.
         */
        final PortraitSplashView splashView;

        ContentLoader(PortraitSplashView portraitSplashView) {
            splashView = portraitSplashView;
        }

        /**
         * The order matters: the presenter is created first, then the display event is reported,
         * so the report follows presenter setup; after that come images, texts, click handlers and
         * the logo. Every value is read at run time, so config must already have supplied adInfo.
         */
        @Override
        public void run() {
            initPresenterFrom(outerOf(this));
            ViewRecycler.report(InterstitialHelper.eventTracker(),
                    ApkUrlInfoAccessor.displayEventOf(adInfoFrom(outerOf(this))));
            // Loads the first entry (index 0) of the creative's image list. Its URL goes to a
            // Glide request for the cover image view.
            intoView(loadUrl(glideWith(ContextHelper.contextOf(outerOf(this))),
                    PermissionChecker.imageUrlOf((ImageInfo) ParcelLongWriter.itemAt(ActivityHelper.imageListOf(
                            IntWriter.creativeOf(adInfoFrom(outerOf(this)))), 0))),
                    coverImageViewFrom(outerOf(this)));
            // The countdown text starts from a fixed value here; any later changes happen outside
            // this method.
            ActivityViewLookup.applyText(countDownTextViewFrom(outerOf(this)), InterstitialHelper.countDownTextValue());
            // Each click listener keeps this loader rather than the view, and reaches the view
            // through the splashView field.
            ViewVisibilityHelper.setClickListener(skipFrameLayoutFrom(outerOf(this)), new SkipClickListener(this));

            TextView interactionTextView = interactionTextViewFrom(outerOf(this));
            PortraitSplashView portraitSplashView = outerOf(this);
            // The button text comes from getBtnString, so an ad without its own text shows the
            // default label.
            IntWriter.setText(interactionTextView, btnStringFrom(portraitSplashView, adInfoFrom(portraitSplashView)));
            // The interaction frame reports a click event before it opens the interaction; the
            // whole-area listener on the next line does neither.
            ViewVisibilityHelper.setClickListener(interactionFrameLayoutFrom(outerOf(this)),
                    new InteractionClickListener(this));
            // The whole ad area opens the ad's click interaction, which comes from
            // ActivityLookup.clickInteractionOf and not from the interaction info used by the
            // button.
            ViewVisibilityHelper.setClickListener(aspectRatioLayoutFrom(outerOf(this)),
                    new AdAreaClickListener(this));

            ImageView adLogoImageView = adLogoImageViewFrom(outerOf(this));
            // The logo image is shown only when the logo info's show flag is exactly 1. For
            // example, a flag of 0 or 2 hides it with GONE.
            ViewVisibilityHelper.setVisibility(
                    adLogoImageView,
                    ConnectionUtils.showFlagOf(BannerViewUtils.logoInfoOf(adInfoFrom(outerOf(this)))) == 1 ?
                            View.VISIBLE : View.GONE
            );

            // a custom logo text is only used when it is shorter than 5 characters
            String adLogoText = ActivityLookupHelper.labelFor(ExperimentHelper.contextOf(outerOf(this)),
                    ActivityHelper.adLogoLabelId());
            // The default label read above is replaced only by a custom text of 1 to 4 characters.
            // For example, "AD" (length 2) replaces it, while "Sponsored" (length 9) or "" keeps
            // the default.
            String label = ContextHelper.logoTextOf(BannerViewUtils.logoInfoOf(adInfoFrom(outerOf(this))));
            if (label != null
                    && PresenterBinder.lengthOf(ContextHelper.logoTextOf(BannerViewUtils.logoInfoOf(adInfoFrom(outerOf(this))))) > 0
                    && PresenterBinder.lengthOf(ContextHelper.logoTextOf(BannerViewUtils.logoInfoOf(adInfoFrom(outerOf(this))))) < 5) {
                adLogoText = ContextHelper.logoTextOf(BannerViewUtils.logoInfoOf(adInfoFrom(outerOf(this))));
            }
            IntWriter.setText(adLogoTextViewFrom(outerOf(this)), adLogoText);

            // The background URL is read from stored strings under a fixed key, not from the ad. A
            // null or empty value skips the load, so the background keeps its inflated content.
            String backgroundUrl = InterstitialHelper.stringOf(ActivityFlags.backgroundImageKey());
            if (backgroundUrl != null && PresenterBinder.lengthOf(backgroundUrl) > 0) {
                intoView(loadUrl(glideWith(ContextHelper.contextOf(outerOf(this))), backgroundUrl),
                        backgroundImageViewFrom(outerOf(this)));
            }
        }

        /**
         * Starts a Glide request for a string URL; the result is a RequestBuilder<Drawable> that
         * intoView completes.
         */
        public static RequestBuilder loadUrl(Object manager, Object url) {
            if (StringAppender.guardValue() < 0) {
                RequestBuilder<Drawable> builder = ((RequestManager) manager).load((String) url);
                return builder;
            }
            return null;
        }

        /**
         * Each "From" accessor below adds its own guard in front of the matching outer accessor,
         * so either guard failing yields null.
         */
        public static TextView countDownTextViewFrom(Object view) {
            if (PermissionChecker.guardValue() <= 0) {
                return PortraitSplashView.countDownTextViewOf((PortraitSplashView) view);
            }
            return null;
        }

        public static PortraitSplashFixedAspectRatioFrameLayout aspectRatioLayoutFrom(Object view) {
            if (ViewVisibilityHelper.guardValue() > 0) {
                return PortraitSplashView.aspectRatioLayoutOf((PortraitSplashView) view);
            }
            return null;
        }

        public static AdInfo adInfoFrom(Object view) {
            if (AppPackageExtractor.guardValue() >= 0) {
                return PortraitSplashView.adInfoOf((PortraitSplashView) view);
            }
            return null;
        }

        public static ImageView adLogoImageViewFrom(Object view) {
            if (ParcelStringReader.guardValue() >= 0) {
                return PortraitSplashView.adLogoImageViewOf((PortraitSplashView) view);
            }
            return null;
        }

        public static TextView adLogoTextViewFrom(Object view) {
            if (ContextHelper.guardValue() >= 0) {
                return PortraitSplashView.adLogoTextViewOf((PortraitSplashView) view);
            }
            return null;
        }

        public static ImageView coverImageViewFrom(Object view) {
            if (StringAppender.guardValue() <= 0) {
                return PortraitSplashView.coverImageViewOf((PortraitSplashView) view);
            }
            return null;
        }

        public static FrameLayout interactionFrameLayoutFrom(Object view) {
            if (ActivityFlags.guardValue() > 0) {
                return PortraitSplashView.interactionFrameLayoutOf((PortraitSplashView) view);
            }
            return null;
        }

        /**
         * Starts the Glide load into the given ImageView and returns Glide's ViewTarget. Nothing
         * in this class keeps that target.
         */
        public static ViewTarget intoView(Object builder, Object imageView) {
            if (CauseCodeReader.guardValue() >= 0) {
                return ((RequestBuilder) builder).into((ImageView) imageView);
            }
            return null;
        }

        /**
         * Used throughout run to reach the splash view from the loader; a null result here makes
         * every following lookup in run act on null.
         */
        public static PortraitSplashView outerOf(Object loader) {
            if (AdIdentifiers.guardValue() < 0) {
                return ((ContentLoader) loader).splashView;
            }
            return null;
        }

        /**
         * The only route by which the presenter gets created.
         */
        public static void initPresenterFrom(Object view) {
            if (AppPackageExtractor.guardValue() >= 0) {
                PortraitSplashView.initPresenterOf((PortraitSplashView) view);
            }
        }

        public static String btnStringFrom(Object view, Object adInfo) {
            if (BannerViewUtils.guardValue() > 0) {
                return PortraitSplashView.btnStringOf((PortraitSplashView) view, (AdInfo) adInfo);
            }
            return null;
        }

        public static ImageView backgroundImageViewFrom(Object view) {
            if (ViewVisibilityHelper.guardValue() >= 0) {
                return PortraitSplashView.backgroundImageViewOf((PortraitSplashView) view);
            }
            return null;
        }

        /**
         * Obtains Glide's RequestManager for the view's context. Both image loads in run go
         * through it.
         */
        public static RequestManager glideWith(Object context) {
            if (BundleWriter.guardValue() < 0) {
                return Glide.with((Context) context);
            }
            return null;
        }

        public static FrameLayout skipFrameLayoutFrom(Object view) {
            if (ParcelStringReader.guardValue() >= 0) {
                return PortraitSplashView.skipFrameLayoutOf((PortraitSplashView) view);
            }
            return null;
        }

        public static TextView interactionTextViewFrom(Object view) {
            if (ViewRecycler.guardValue() <= 0) {
                return PortraitSplashView.interactionTextViewOf((PortraitSplashView) view);
            }
            return null;
        }

        // Skip area: removes the splash view and notifies the listener.
        private static class SkipClickListener implements View.OnClickListener {
            /**
             * Shared loader through which this listener reaches the splash view, its listener and
             * tryToRemoveSelf.
             */
            final ContentLoader loader;

            SkipClickListener(ContentLoader contentLoader) {
                loader = contentLoader;
            }

            @Override
            public void onClick(View view) {
                tryToRemoveSelfFrom(outerViewOf(loaderOf(this)));
                TapSplashAd.AdInteractionListener listener = listenerFrom(outerViewOf(loaderOf(this)));
                if (listener != null) {
                    AdInfoConverter.notifySkipped(listenerFrom(outerViewOf(loaderOf(this))));
                }
            }

            public static void tryToRemoveSelfFrom(Object view) {
                if (ActivityFlags.guardValue() > 0) {
                    PortraitSplashView.tryToRemoveSelfOf((PortraitSplashView) view);
                }
            }

            /**
             * Reads the loader's splashView field directly, not through outerOf, so it depends on
             * a different guard.
             */
            public static PortraitSplashView outerViewOf(Object loader) {
                if (ContextHelper.guardValue() >= 0) {
                    return ((ContentLoader) loader).splashView;
                }
                return null;
            }

            /**
             * Returns null both when its guard fails and when config was given no listener;
             * onClick treats both cases the same.
             */
            public static TapSplashAd.AdInteractionListener listenerFrom(Object view) {
                if (BuilderReader.guardValue() < 0) {
                    return PortraitSplashView.adInteractionListenerOf((PortraitSplashView) view);
                }
                return null;
            }

            public static ContentLoader loaderOf(Object listener) {
                if (BreakpointHelper.guardValue() >= 0) {
                    return ((SkipClickListener) listener).loader;
                }
                return null;
            }
        }

        // Interaction area: reports the click and opens the interaction.
        private static class InteractionClickListener implements View.OnClickListener {
            /**
             * Shared loader through which this listener reaches the splash view and its ad.
             */
            final ContentLoader loader;

            InteractionClickListener(ContentLoader contentLoader) {
                loader = contentLoader;
            }

            @Override
            public void onClick(View view) {
                ViewRecycler.report(InterstitialHelper.eventTracker(),
                        AdIdentifiers.clickEventOf(adInfoFor(parentViewOf(loaderFor(this)))));
                Activity activity = ClickUtils.activityOf(
                        ContextHelper.contextOf(parentViewOf(loaderFor(this)))
                );
                InteractionInfo info = ActivityLookupHelper.interactionInfoOf(adInfoFor(parentViewOf(loaderFor(this))));
                if (info != null) {
                    ActivityFlags.openInteraction(
                            activity,
                            ActivityLookupHelper.interactionInfoOf(
                                    adInfoFor(parentViewOf(loaderFor(this)))
                            )
                    );
                }
            }

            public static AdInfo adInfoFor(Object view) {
                if (ActivityLookup.guardValue() <= 0) {
                    return PortraitSplashView.adInfoOf((PortraitSplashView) view);
                }
                return null;
            }

            /**
             * Reads the loader kept by this listener; the other two accessors then go from the
             * loader to the view and from the view to the ad.
             */
            public static ContentLoader loaderFor(Object listener) {
                if (ExperimentConstants.guardValue() > 0) {
                    return ((InteractionClickListener) listener).loader;
                }
                return null;
            }

            public static PortraitSplashView parentViewOf(Object loader) {
                if (AdConstants.guardValue() >= 0) {
                    return ((ContentLoader) loader).splashView;
                }
                return null;
            }
        }

        // Whole ad area: opens the interaction.
        private static class AdAreaClickListener implements View.OnClickListener {
            /**
             * Shared loader through which this listener reaches the splash view and the ad's click
             * interaction.
             */
            final ContentLoader loader;

            AdAreaClickListener(ContentLoader contentLoader) {
                loader = contentLoader;
            }

            @Override
            public void onClick(View view) {
                Activity activity = ClickUtils.activityOf(
                        ContextHelper.contextOf(splashViewOf(loaderIn(this)))
                );
                InteractionInfo info = ActivityLookup.clickInteractionOf(adInfoIn(splashViewOf(loaderIn(this))));
                if (info != null) {
                    ActivityFlags.openInteraction(
                            activity,
                            ActivityLookup.clickInteractionOf(
                                    adInfoIn(splashViewOf(loaderIn(this)))
                            )
                    );
                }
            }

            public static AdInfo adInfoIn(Object view) {
                if (ActivityLookupHelper.guardValue() <= 0) {
                    return PortraitSplashView.adInfoOf((PortraitSplashView) view);
                }
                return null;
            }

            /**
             * Reads the loader's splashView field directly, guarded by StringAppender, separately
             * from ContentLoader.outerOf.
             */
            public static PortraitSplashView splashViewOf(Object loader) {
                if (StringAppender.guardValue() < 0) {
                    return ((ContentLoader) loader).splashView;
                }
                return null;
            }

            /**
             * Reads the loader kept by this listener; a null result leaves onClick working on a
             * null view and ad.
             */
            public static ContentLoader loaderIn(Object listener) {
                if (DownloadGroupCheck.guardValue() <= 0) {
                    return ((AdAreaClickListener) listener).loader;
                }
                return null;
            }
        }
    }
}
