/*
 * A RelativeLayout that inflates a banner layout, keeps its child views in fields, and fills them
 * from an AdInfo when render is called. render stores the AdInfo and DownloadPresenter, sets
 * title, description, icon, score, version and supplier texts, and attaches click listeners to the
 * button, ad area, privacy and permission texts, plus a layout listener on the master layout.
 * updateInteractionLayout later reads the stored AdInfo and presenter state to choose between a
 * text button and a progress frame, so render must run before it. The static accessors cast their
 * Object argument to this class or to a Glide type, so any other argument throws
 * ClassCastException.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.text.DecimalFormat;

public class FloatBottomLandscapeBannerView extends RelativeLayout {

    /**
     * Passed with the presenter's download progress to AdInfoConverter.getLabel before the result
     * is applied to the progress bar in updateInteractionLayout.
     */
    public static final int MIN_PROGRESS = 10;
    /**
     * Holds 30 values used in two slices: indices 0 to 26 go to ApkUrlInfoAccessor.decode in
     * onDetachedFromWindow, and indices 27 to 29 go to JsonStringReader.getPattern to build the
     * score's DecimalFormat in render.
     */
    private static final short[] encodedData = {486, 485, 490, 490, 481, 502, 420, 491, 490, 448, 481, 496, 485, 487, 492,
            481, 480, 450, 502, 491, 489, 467, 493, 490, 480, 491, 499, 3070, 3059, 3053};
    private LinearLayout rightBannerMasterLinearLayout;

    private RelativeLayout rightSquareBannerAdsRelativeLayout;

    private FrameLayout rightSquareBannerDownloadFrameLayout;

    private FrameLayout rightSquareBannerInteractionFrameLayout;

    private TextView rightSquareBannerRealScoreTextView;
    private TextView rightSquareBannerInteractionTextView;

    private TextView rightSquareBannerSupplierTextView;

    private TextView rightSquareBannerPrivacyVersionTextView;

    private TextView rightSquareBannerPrivacyTextView;

    private TextView rightSquareBannerPermissionTextView;

    private ProgressBar rightSquareBannerDownloadProgressBar;

    private RelativeLayout rightSquareBannerScoreRelativeLayout;

    /**
     * Set only by render and read by updateInteractionLayout through getAdInfo; it stays null
     * until render has run.
     */
    private AdInfo adInfo;

    /**
     * Set through providePresenterOf at the start of render; updateInteractionLayout reads its
     * state and progress.
     */
    private DownloadPresenter downloadPresenter;

    /**
     * Every constructor calls initView right after super, so the cached view fields are filled
     * whether the view is built in code or inflated from XML.
     */
    public FloatBottomLandscapeBannerView(Context context) {
        super(context);
        initView();
    }

    public FloatBottomLandscapeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatBottomLandscapeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FloatBottomLandscapeBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The inflated layout is attached to this view, and the lookups that follow search the
        // returned view, so every id must exist in that layout.
        View view = PermissionChecker.inflate(ContextHelper.getContext(this), ActivityLookup.getBannerLayoutId(), this);
        // Each cast fixes the view type the layout must use for that id; a different widget type
        // throws ClassCastException here, during construction.
        rightSquareBannerInteractionTextView = (TextView) ExperimentHelper.findView(view, ActivityLookupHelper.getInteractionTextViewId());
        rightSquareBannerDownloadProgressBar = (ProgressBar) ExperimentHelper.findView(view, PermissionChecker.getDownloadProgressBarId());
        rightSquareBannerScoreRelativeLayout = (RelativeLayout) ExperimentHelper.findView(view, AppPackageExtractor.getScoreLayoutId());
        rightSquareBannerRealScoreTextView = (TextView) ExperimentHelper.findView(view, AdTextHelper.getRealScoreTextViewId());
        rightSquareBannerPrivacyTextView = (TextView) ExperimentHelper.findView(view, AdInfoAccessor.getPrivacyTextViewId());
        rightSquareBannerPermissionTextView = (TextView) ExperimentHelper.findView(view, ApkUrlInfoAccessor.getPermissionTextViewId());
        rightSquareBannerDownloadFrameLayout = (FrameLayout) ExperimentHelper.findView(view, ConnectionUtils.getDownloadFrameLayoutId());
        rightBannerMasterLinearLayout = (LinearLayout) ExperimentHelper.findView(view, BannerResources.getMasterLinearLayoutId());
        rightSquareBannerInteractionFrameLayout = (FrameLayout) ExperimentHelper.findView(view, JsonStringReader.getInteractionFrameLayoutId());
        rightSquareBannerPrivacyVersionTextView = (TextView) ExperimentHelper.findView(view, ActivityLookup.getPrivacyVersionTextViewId());
        rightSquareBannerSupplierTextView = (TextView) ExperimentHelper.findView(view, BannerViewUtils.getSupplierTextViewId());
        rightSquareBannerAdsRelativeLayout = (RelativeLayout) ExperimentHelper.findView(view, DownloadCheckHelper.getAdsLayoutId());
    }

    /**
     * Reached only through providePresenterOf, which render calls first.
     */
    private void providePresenter(DownloadPresenter downloadPresenter) {
        this.downloadPresenter = downloadPresenter;
    }

    /**
     * Must be called before updateInteractionLayout, because that method reads the AdInfo and
     * presenter stored here.
     */
    public void render(Activity activity, AdInfo adInfo, DownloadPresenter downloadPresenter) {
        providePresenterOf(this, downloadPresenter);
        // Stored before the listeners below are created so that updateInteractionLayout, which
        // reads it through getAdInfo, sees the current ad.
        this.adInfo = adInfo;
        IntWriter.setText((TextView) ActivityLookup.findViewById(this, AnimationStarter.getTitleId()), InterstitialHelper.formatTitle(IntWriter.textOf(adInfo)));
        IntWriter.setText((TextView) ActivityLookup.findViewById(this, ActivityLookup.getDescId()), ParcelableReader.formatDesc(IntWriter.textOf(adInfo)));
        // The icon request is built with Glide.with on the given Activity, so the load is tied to
        // that Activity's lifecycle and activity must really be an Activity.
        ImageView iconImageView = (ImageView) ActivityLookup.findViewById(this, PresenterBinder.getIconId());
        intoImageView(loadRequest(getRequestManager(activity),
                PermissionChecker.getIconUrl(AppPackageExtractor.getIcon(AdInfoConverter.getScore(adInfo)))),
                iconImageView);
        BannerViewUtils.hide(this);
        PermissionChecker.setClick(getInteractionTextView(this), new FloatBottomLandscapeBannerDownloadClickListener(this, adInfo, activity, downloadPresenter));
        AdTextHelper.setClick(getAdsRelativeLayout(this), new FloatBottomLandscapeBannerOpenClickListener(this, activity, adInfo));
        // The score section is shown only when the score converts to a float above zero; zero or a
        // negative value hides it with GONE, so it takes no space.
        BuilderReader.setVisibility(getScoreRelativeLayout(this), (DownloadCheckHelper.toFloat(AdInfoConverter.getScore(adInfo)) > 0) ? View.VISIBLE : View.GONE);
        // The same above-zero check guards formatting, so a hidden score section never has its
        // text set here and keeps the layout's text.
        if (DownloadCheckHelper.toFloat(AdInfoConverter.getScore(adInfo)) > 0) {
            try {
                // Any exception while building the pattern or formatting is swallowed, which
                // leaves the score text unchanged rather than failing the whole render.
                String formatterScore = ActivityLookup.format(new DecimalFormat(JsonStringReader.getPattern(getEncodedData(), 27, 3, 3037)), DownloadCheckHelper.toFloat(AdInfoConverter.getScore(adInfo)));
                IntWriter.setText(getRealScoreTextView(this), formatterScore);
            } catch (Exception e) {
                // ignore
            }
        }
        PermissionChecker.setClick(getPrivacyTextView(this), new FloatBottomLandscapeBannerAppInfoClickListener(this, activity, adInfo));
        PermissionChecker.setClick(getPermissionTextView(this), new FloatBottomLandscapeBannerPermissionClickListener(this, activity, adInfo));
        // A global layout listener is added to the master layout's tree observer on each render
        // call.
        ViewVisibilityHelper.setListener(ViewRecycler.getLayoutObserver(getBannerMasterLinearLayout(this)), new FloatBottomLandscapeBannerGlobalLayoutListener(this));
        // The version line prefers a formatted string resource with the name as its single
        // argument; a null or empty name falls back to AppPackageExtractor.getDefault().
        String appName = BuilderAppender.getName(AdInfoConverter.getScore(adInfo));
        String appVersion = AppPackageExtractor.getDefault();
        if (appName != null && PresenterBinder.lengthOf(appName) > 0) {
            String formatAppVersion = AdInfoConverter.format(ActivityLookupHelper.getString(ExperimentHelper.getContext(this), PermissionChecker.getFormatRes()), new Object[]{BuilderAppender.getName(AdInfoConverter.getScore(adInfo))});
            IntWriter.setText(getPrivacyVersionTextView(this), formatAppVersion);
        } else {
            IntWriter.setText(getPrivacyVersionTextView(this), appVersion);
        }
        // The supplier line uses the same fallback text as the version line when the company text
        // is null or empty.
        String company = ExperimentHelper.getTextOrEmpty(AdInfoConverter.getScore(adInfo));
        if (company != null && PresenterBinder.lengthOf(company) > 0) {
            IntWriter.setText(getSupplierTextView(this), ExperimentHelper.getTextOrEmpty(AdInfoConverter.getScore(adInfo)));
        } else {
            IntWriter.setText(getSupplierTextView(this), appVersion);
        }

    }

    /**
     * Picks the button's look from the stored AdInfo and presenter state; with forceShow off it
     * only sets a label. With the state equal to getStateDefault, the first check below is skipped
     * and, unless that state also matches a fallback, the progress frame is shown and the button
     * hidden.
     */
    public void updateInteractionLayout() {
        AdInfo adInfo = getAdInfo(this);
        // Only a state value of exactly 1 enables the download-driven layout; any other value
        // takes the plain-label branch at the end.
        boolean forceShow = ClickUtils.getStateValue(ActivityLookupHelper.getInfoState(adInfo)) == 1;
        if (forceShow) {
            DownloadPresenter.DownloadState downloadPresenterState = BuilderReader.getState(getDownloadPresenter(this));
            // When the state is not the default and PermissionChecker.isEnabled passes, the button
            // gets the default text, a separate background and white text, the progress frame is
            // hidden and the method returns early.
            if (downloadPresenterState != ExperimentHelper.getStateDefault()) {
                if (PermissionChecker.isEnabled(ContextHelper.getContext(this), ConnectionUtils.isReady(AdInfoConverter.getScore(getAdInfo(this))))) {
                    ActivityViewLookup.setTextRes(getInteractionTextView(this), BuilderReader.getDefaultTextRes());
                    CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                    ActionNameResolver.setBackgroundResource(getInteractionTextView(this), PermissionChecker.backgroundId());
                    BreakpointHelper.setTextColor(getInteractionTextView(this), StringAppender.getColor(ExperimentHelper.getContext(this), ContextHelper.getWhite()));
                    return;
                }
            }
            // Reached either with the default state or when the enabled check failed; background
            // and text color are reset here before the state-specific branches.
            ActionNameResolver.setBackgroundResource(getInteractionTextView(this), ActivityFlags.downloadButtonDrawableId());
            BreakpointHelper.setTextColor(getInteractionTextView(this), StringAppender.getColor(ExperimentHelper.getContext(this), android.R.color.white));
            // Read before the branches but used only when the state is the default one.
            int progress = AdIdentifiers.downloadProgressOf(getDownloadPresenter(this));
            // Either of two fallback states shows the fallback text with the button visible and
            // the progress frame hidden.
            if (downloadPresenterState == ContextHelper.getStateFallback() || downloadPresenterState == ActivityHelper.getAlternateFallbackState()) {
                ActivityViewLookup.setTextRes(getInteractionTextView(this), CauseCodeReader.getFallbackTextRes());
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                ActivityHelper.setVisibility(getInteractionTextView(this), View.VISIBLE);
                return;
            }
            if (downloadPresenterState == ExperimentHelper.getStateDefault()) {
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.VISIBLE);
                // Progress goes through AdInfoConverter.getLabel together with MIN_PROGRESS before
                // it reaches the progress bar.
                AdInfoConverter.setLabel(getDownloadProgressBar(this), AdInfoConverter.getLabel(progress, MIN_PROGRESS));
                ActivityHelper.setVisibility(getInteractionTextView(this), View.GONE);
            } else {
                // Every other state hides the progress frame and shows the button with the
                // download text.
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                ActivityHelper.setVisibility(getInteractionTextView(this), View.VISIBLE);
                ActivityViewLookup.setTextRes(getInteractionTextView(this), ActivityLookupHelper.getDownloadTextRes());
            }
        } else {
            // A null or empty label falls back to the default text resource instead of leaving the
            // previous text.
            String title = AdTextHelper.getLabelText(adInfo);
            if (title != null && PresenterBinder.lengthOf(title) > 0) {
                IntWriter.setText(getInteractionTextView(this), AdTextHelper.getLabelText(getAdInfo(this)));
            } else {
                ActivityViewLookup.setTextRes(getInteractionTextView(this), BuilderReader.getDefaultTextRes());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the first 27 entries are decoded into the tag passed to
        // BreakpointHelper.onDetached, and this runs before super so the view is still attached
        // while it does.
        short[] data = getEncodedData();
        String tag = ApkUrlInfoAccessor.decode(data, 0, 27, 388);
        BreakpointHelper.onDetached(tag);
        super.onDetachedFromWindow();
    }

    // Static accessors
    public static short[] getEncodedData() {
        // Returns the shared static array itself, so any change made by a caller alters what
        // render and onDetachedFromWindow read for every instance.
        return encodedData;
    }

    /**
     * This and the getters below cast instance without a check, so a non-banner argument throws
     * ClassCastException; the view fields they return are set in initView.
     */
    public static RelativeLayout getAdsRelativeLayout(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerAdsRelativeLayout;
    }

    /**
     * Returns null until render has stored an AdInfo.
     */
    public static AdInfo getAdInfo(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).adInfo;
    }

    /**
     * Returns null until render has passed a presenter through providePresenterOf.
     */
    public static DownloadPresenter getDownloadPresenter(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).downloadPresenter;
    }

    public static TextView getPermissionTextView(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerPermissionTextView;
    }

    public static TextView getPrivacyTextView(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerPrivacyTextView;
    }

    public static TextView getPrivacyVersionTextView(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerPrivacyVersionTextView;
    }

    public static TextView getSupplierTextView(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerSupplierTextView;
    }

    public static TextView getRealScoreTextView(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerRealScoreTextView;
    }

    public static TextView getInteractionTextView(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerInteractionTextView;
    }

    public static FrameLayout getDownloadFrameLayout(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerDownloadFrameLayout;
    }

    public static FrameLayout getInteractionFrameLayout(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerInteractionFrameLayout;
    }

    public static LinearLayout getBannerMasterLinearLayout(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightBannerMasterLinearLayout;
    }

    /**
     * Runs initView again, which inflates the layout once more into this view and overwrites every
     * cached view field with the new children.
     */
    public static void initViewOf(Object instance) {
        ((FloatBottomLandscapeBannerView) instance).initView();
    }

    public static ProgressBar getDownloadProgressBar(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerDownloadProgressBar;
    }

    public static RelativeLayout getScoreRelativeLayout(Object instance) {
        return ((FloatBottomLandscapeBannerView) instance).rightSquareBannerScoreRelativeLayout;
    }

    /**
     * A null presenter passes the cast and is stored as null.
     */
    public static void providePresenterOf(Object instance, Object downloadPresenter) {
        ((FloatBottomLandscapeBannerView) instance).providePresenter((DownloadPresenter) downloadPresenter);
    }

    /**
     * instance must be an Activity; the returned RequestManager follows that Activity's lifecycle.
     */
    public static RequestManager getRequestManager(Object instance) {
        return Glide.with((Activity) instance);
    }

    /**
     * parameter is cast to String, so the icon source must be a URL or path string.
     */
    public static RequestBuilder loadRequest(Object instance, Object parameter) {
        return ((RequestManager) instance).load((String) parameter);
    }

    /**
     * Calling into starts the load and returns Glide's target bound to the ImageView.
     */
    public static ViewTarget intoImageView(Object instance, Object parameter) {
        return ((RequestBuilder) instance).into((ImageView) parameter);
    }
}
