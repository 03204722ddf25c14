/*
 * Inflates a portrait banner ad layout into this RelativeLayout, keeps references to its child
 * views, and fills them from an AdInfo when render is called. render works in one of two modes. If
 * the caller supplies a DownloadPresenter, the view shares it and hides the close button. If not,
 * the view builds its own presenter with a PortraitBannerDownloadListener, shows the close button
 * and places the logo and close button on opposite sides. updateInteractionLayout then sets the
 * action button from the ad's interaction type and the presenter's download state.
 * onAttachedToWindow records an event and notifies the listener only in standalone mode, and
 * onDetachedFromWindow unbinds a fresh DownloadCallback from the presenter. The static
 * Object-taking methods give the listener classes and helpers access to private fields and
 * methods. adInfo and downloadPresenter stay null until render runs.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadCallback;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.AdEventList;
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
import com.tapsdk.tapad.internal.h.ViewHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.text.DecimalFormat;

public class PortraitBannerView extends RelativeLayout {
    /**
     * 最小进度
     */
    public static final int MIN_PROGRESS = 10;


    /**
     * True only after render ran without a presenter. onAttachedToWindow checks it so that only a
     * self-managed banner records the attach event and calls the listener.
     */
    private boolean useAlone = false;
    /**
     * Package-private and null until render or initPresenter assigns it. It is either the caller's
     * shared presenter or one built by initPresenter. onDetachedFromWindow reads it even if render
     * never ran.
     */
    DownloadPresenter downloadPresenter;


    private ImageView portraitCloseBannerImageView;

    /**
     * All five are looked up in initView. render sets the privacy version and supplier texts and
     * the logo text, and binds the privacy and permission labels to click listeners.
     */
    private TextView portraitPrivacyTextView, portraitPermissionTextView, portraitPrivacyVersionTextView, portraitSupplierTextView, portraitBannerAdLogoTextView;

    private ImageView portraitBannerAdLogoImageView;

    private RelativeLayout portraitAdsRelativeLayout;

    private TextView portraitInteractionTextView;

    private FrameLayout portraitDownloadFrameLayout;

    private ProgressBar portraitDownloadProgressBar;

    private LinearLayout portraitBannerAdLogoLinearLayout, portraitScoreLinearLayout;

    private TextView portraitRealScoreTextView;

    /**
     * Set by render and read through getAdInfo by updateInteractionLayout, onAttachedToWindow and
     * the listener classes.
     */
    private AdInfo adInfo;

    /**
     * May be null. onAttachedToWindow checks for null before notifying it, and render hands it to
     * the close and click listeners.
     */
    TapBannerAd.BannerInteractionListener bannerInteractionListener;

    /**
     * Read by the logo-hiding check in both initView and render. Because initView runs inside the
     * constructors, only the check in render can see a value passed to setType.
     */
    private String adType;

    /**
     * Every constructor calls initView after super, so the child view fields are filled before
     * render can be called.
     */
    public PortraitBannerView(Context context) {
        super(context);
        initView();
    }

    /**
     * Call this before render so that render's logo-hiding check uses the type; the check in
     * initView has already run by then.
     */
    public void setType(String type) {
        adType = type;
    }

    public PortraitBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Fills the banner from info. Layout and mode are settled first, then the texts, image, click
     * listeners, score, supplier and logo are set in that order. Standalone mode is chosen when
     * presenter is null.
     */
    public void render(final Activity activity, final AdInfo info, DownloadPresenter presenter, TapBannerAd.BannerInteractionListener listener) {
        // Shared mode keeps the caller's presenter, sets useAlone to false and hides the close
        // button. The logo and close button keep their positions from the layout file.
        if (presenter != null) {
            useAlone = false;
            providePresenter(presenter);
            ViewVisibilityHelper.setVisibility(portraitCloseBannerImageView, GONE);
        } else {
            // Builds an owned presenter first. It then marks the view as standalone, which turns
            // on the attach-time event in onAttachedToWindow.
            initPresenter();
            useAlone = true;
            ViewVisibilityHelper.setVisibility(portraitCloseBannerImageView, VISIBLE);
            // An align value of 0 puts the logo at left and start and the close button at right
            // and end. Any other value, for example 1, mirrors them.
            int adInfoLogoLayoutAlignLocation =
                    PermissionChecker.alignLocationOf(JsonStringReader.getLogoAlignInfo(info));
            if (adInfoLogoLayoutAlignLocation == 0) {
                // The casts require the layout file to place both views directly in a
                // RelativeLayout; other parameter types would throw ClassCastException.
                RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) ViewHelper.getLayoutParams(portraitBannerAdLogoLinearLayout);
                BuilderAppender.addRule(logoLayoutParams, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                BuilderAppender.addRule(logoLayoutParams, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) ClickUtils.getLayoutParams(portraitCloseBannerImageView);
                BuilderAppender.addRule(closeLayoutParams, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                BuilderAppender.addRule(closeLayoutParams, RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            } else {
                RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) ViewHelper.getLayoutParams(portraitBannerAdLogoLinearLayout);
                BuilderAppender.addRule(logoLayoutParams, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                BuilderAppender.addRule(logoLayoutParams, RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) ClickUtils.getLayoutParams(portraitCloseBannerImageView);
                BuilderAppender.addRule(closeLayoutParams, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                BuilderAppender.addRule(closeLayoutParams, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            }
            // Both views are asked to lay out again so the rules added above take effect on the
            // next pass.
            AdConstants.requestLayout(portraitBannerAdLogoLinearLayout);
            InterstitialHelper.requestLayout(portraitCloseBannerImageView);
        }

        // Stored after the mode branch. Later steps in this method, such as the privacy format
        // argument, read the field rather than the parameter.
        adInfo = info;
        this.bannerInteractionListener = listener;

        // The title and description views are found by id in this view's own hierarchy, unlike the
        // fields cached in initView.
        IntWriter.setText((TextView) ActivityLookup.findView(this, ActivityLookup.getTitleId()), InterstitialHelper.getTitle(IntWriter.getAdInfoTitle(info)));
        IntWriter.setText((TextView) ActivityLookup.findView(this, AdEventList.getDescriptionId()), ParcelableReader.getDescription(IntWriter.getAdInfoTitle(info)));
        final ImageView imageView = (ImageView) ActivityLookup.findView(this, ViewHelper.getImageId());

        // Glide chain: a RequestManager for the activity's context, then load of the image URL
        // string, then into the image view, via the glideWith, loadUrl and loadInto helpers below.
        loadInto(loadUrl(glideWith(ParcelWriter.getContext(activity)), PermissionChecker.getUrl(AppPackageExtractor.getImageUrl(AdInfoConverter.getAdImage(adInfo)))), imageView);

        ViewRecycler.recycle(this);
        // The ad area and the action button each get their own listener. Both listeners carry this
        // view, the activity, the ad and the interaction listener.
        AdTextHelper.bind(portraitAdsRelativeLayout, new PortraitBannerClickListener(this, activity, info, listener));
        PermissionChecker.bindClick(portraitInteractionTextView, new PortraitBannerInteractionClickListener(this, info, activity, listener));
        // The score row is shown only for a positive score; 0 or a negative value hides it and
        // skips the formatting below.
        ParcelWriter.setVisibility(portraitScoreLinearLayout, DownloadCheckHelper.scaleOf(AdInfoConverter.getAdImage(info)) > 0 ? View.VISIBLE : View.GONE);
        if (DownloadCheckHelper.scaleOf(AdInfoConverter.getAdImage(info)) > 0) {
            try {
                // The DecimalFormat pattern comes from ConnectionUtils.decode over encodedValues.
                // Any exception while building the pattern or formatting leaves the score text as
                // it was.
                DecimalFormat decimalFormat = new DecimalFormat(
                        ConnectionUtils.decode(getEncodedValues(), 27, 3, 497));
                String realScore = ActivityLookup.formatDecimal(
                        decimalFormat, DownloadCheckHelper.scaleOf(AdInfoConverter.getAdImage(info)));

                IntWriter.setText(portraitRealScoreTextView, realScore);
            } catch (Exception ignored) {
            }
        }
        // The close listener gets the field, which was just set from listener above, so it may be
        // null in the same cases.
        ViewHelper.setClickListener(portraitCloseBannerImageView, new PortraitBannerCloseClickListener(this, bannerInteractionListener));
        PermissionChecker.bindClick(portraitPrivacyTextView, new BannerPermissionListener(this, activity, adInfo));
        PermissionChecker.bindClick(portraitPermissionTextView, new PortraitBannerPermissionClickListener(this, activity, adInfo));
        // 文本内容展示
        String adName = BuilderAppender.getAdTitle(AdInfoConverter.getAdImage(info));
        // One fallback string serves both the privacy version line and the supplier line below.
        String defaultText = AppPackageExtractor.getLabel();
        String desc = defaultText;
        // Only a non-null, non-empty name is formatted into the string resource as its single
        // argument; for example, a null or "" name leaves desc as defaultText.
        if (adName != null && PresenterBinder.lengthOf(adName) > 0) {
            desc = AdInfoConverter.format(ActivityLookupHelper.getString(ExperimentHelper.getContext(this), PermissionChecker.getFormatId()), new Object[]{BuilderAppender.getAdTitle(AdInfoConverter.getAdImage(adInfo))});
        }

        IntWriter.setText(portraitPrivacyVersionTextView, desc);
        // An empty supplier label, for example "", is treated like null and replaced by
        // defaultText.
        String supplierText = ExperimentHelper.getLabel(AdInfoConverter.getAdImage(info));
        if (supplierText == null || PresenterBinder.lengthOf(supplierText) <= 0) {
            supplierText = defaultText;
        }

        IntWriter.setText(portraitSupplierTextView, supplierText);

        // Repeats the initView check, now with adType available. Either the text, image and
        // container are all hidden, or the image and text are filled.
        boolean hideADLogo = PermissionHelper.matches(
                getAdType(this), BuilderReader.readBuilder(BuilderReader.builderKey()));
        if (hideADLogo) {
            ActivityHelper.setVisibility(getPortraitBannerAdLogoTextView(this), GONE);
            ViewVisibilityHelper.setVisibility(getPortraitBannerAdLogoImageView(this), GONE);
            ParcelWriter.setVisibility(getPortraitBannerAdLogoLinearLayout(this), View.GONE);
        } else {
            ImageView adLogo = getPortraitBannerAdLogoImageView(this);
            //展示Image
            ViewVisibilityHelper.setVisibility(adLogo, ConnectionUtils.sizeOf(BannerViewUtils.getImageType(info)) == 1 ? VISIBLE : GONE);
            // Starts from the resource text and replaces it only with a valid custom label. For
            // example, a 4-character label is used, while a 5-character or empty one keeps the
            // resource text.
            String adText = ActivityLookupHelper.getString(ExperimentHelper.getContext(this), ViewHelper.getAdLogoTextId());
            String ADLogoText1 = ContextHelper.getImageText(BannerViewUtils.getImageType(info));
            // 自定义广告标识文案长度小于5时才使用
            if (ADLogoText1 != null && PresenterBinder.lengthOf(ADLogoText1) > 0
                    && PresenterBinder.lengthOf(ContextHelper.getImageText(BannerViewUtils.getImageType(info))) < 5) {
                adText = ContextHelper.getImageText(BannerViewUtils.getImageType(info));
            }
            IntWriter.setText(getPortraitBannerAdLogoTextView(this), adText);
        }
    }

    /**
     * Sets the action button from the ad's interaction type. Type 1 follows the download path; any
     * other type shows the ad title. Reads adInfo and the presenter set by render.
     */
    public void updateInteractionLayout() {
        AdInfo adInfo = getAdInfo(this);
        if (ClickUtils.getInteractionType(ActivityLookupHelper.getInteractionInfo(adInfo)) == 1) {
            // When the flag check returns true, the button gets the default text, the disabled
            // background and the configured text color, and the progress frame is hidden.
            boolean flagged = PermissionChecker.checkFlag(ContextHelper.getContext(this), ConnectionUtils.getLabelFlag(AdInfoConverter.getAdImage(getAdInfo(this))));
            if (flagged) {
                ActivityViewLookup.setTextRes(portraitInteractionTextView, BuilderReader.getDefaultTextId());
                ActionNameResolver.setBackground(portraitInteractionTextView, PresenterBinder.getDisabledBackground());
                BreakpointHelper.setTextColor(portraitInteractionTextView, StringAppender.getColor(ExperimentHelper.getContext(this), ContextHelper.getTextColorId()));
                CauseCodeReader.setVisibility(portraitDownloadFrameLayout, View.GONE);
            } else {
                // Enabled look with white text. The state and progress are then read from the
                // presenter chosen in render.
                ActionNameResolver.setBackground(portraitInteractionTextView, BannerViewResources.getEnabledBackground());
                BreakpointHelper.setTextColor(portraitInteractionTextView, StringAppender.getColor(ExperimentHelper.getContext(this), android.R.color.white));
                DownloadPresenter.DownloadState downloadState = BuilderReader.getState(getDownloadPresenter(this));
                int progress = AdIdentifiers.getProgress(getDownloadPresenter(this));
                // Two states show the download text with the button visible. State B swaps the
                // button for the progress bar. Any other state shows the button with the state
                // text.
                if (downloadState == ContextHelper.getDefaultState() || downloadState == ActivityHelper.getStateA()) {
                    ActivityViewLookup.setTextRes(portraitInteractionTextView, CauseCodeReader.getDownloadTextId());
                    CauseCodeReader.setVisibility(portraitDownloadFrameLayout, View.GONE);
                    ActivityHelper.setVisibility(portraitInteractionTextView, VISIBLE);
                } else if (downloadState == ExperimentHelper.getStateB()) {
                    CauseCodeReader.setVisibility(portraitDownloadFrameLayout, View.VISIBLE);
                    // The bar value is whatever AdInfoConverter.computeProgress returns for the
                    // raw progress and MIN_PROGRESS, 10.
                    AdInfoConverter.setProgress(portraitDownloadProgressBar, AdInfoConverter.computeProgress(progress, MIN_PROGRESS));
                    ActivityHelper.setVisibility(portraitInteractionTextView, View.GONE);
                } else {
                    CauseCodeReader.setVisibility(portraitDownloadFrameLayout, View.GONE);
                    ActivityHelper.setVisibility(portraitInteractionTextView, View.VISIBLE);
                    ActivityViewLookup.setTextRes(portraitInteractionTextView, ActivityLookupHelper.getStateTextId());
                }
            }
        } else {
            // For non-download ads the button shows the ad title when it is non-empty, else the
            // default text resource; for example, an empty title falls back to the resource.
            String adName = AdTextHelper.getTitle(adInfo);

            if (adName != null && PresenterBinder.lengthOf(adName) > 0) {
                IntWriter.setText(getPortraitInteractionTextView(this), AdTextHelper.getTitle(getAdInfo(this)));
            } else {
                ActivityViewLookup.setTextRes(getPortraitInteractionTextView(this), BuilderReader.getDefaultTextId());
            }
        }
    }

    /**
     * Same as the other constructors: super first, then initView.
     */
    public PortraitBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PortraitBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Creates a listener bound to this view and a presenter on the view's context. Each call,
     * including one through callInitPresenter, replaces any earlier presenter.
     */
    private void initPresenter() {
        PortraitBannerDownloadListener callback = null;
        callback = new PortraitBannerDownloadListener(this);
        downloadPresenter = new DownloadPresenter(ContextHelper.getContext(this), callback);
    }


    /**
     * Inflates the layout with this view as parent, then caches 14 child views by id. Every later
     * method uses these fields, so this must run before render or updateInteractionLayout.
     */
    private void initView() {
        View view = PermissionChecker.inflate(ContextHelper.getContext(this), ApkUrlInfoAccessor.layoutId(), this);


        portraitInteractionTextView = (TextView) ExperimentHelper.findView(view, ActivityFlags.getInteractionTextId());
        portraitDownloadProgressBar = (ProgressBar) ExperimentHelper.findView(view, ActivityLookup.getDownloadProgressId());
        portraitDownloadFrameLayout = (FrameLayout) ExperimentHelper.findView(view, ClickUtils.getDownloadFrameId());
        portraitScoreLinearLayout = (LinearLayout) ExperimentHelper.findView(view, ActionNameResolver.getScoreLayoutId());
        portraitRealScoreTextView = (TextView) ExperimentHelper.findView(view, ExperimentConstants.getRealScoreTextId());
        portraitCloseBannerImageView = (ImageView) ExperimentHelper.findView(view, DownloadCheckHelper.getCloseBannerId());
        portraitPrivacyTextView = (TextView) ExperimentHelper.findView(view, BreakpointHelper.getPrivacyTextId());
        portraitPermissionTextView = (TextView) ExperimentHelper.findView(view, AdInfoConverter.getPermissionTextId());
        portraitPrivacyVersionTextView = (TextView) ExperimentHelper.findView(view, ParcelStringReader.getPrivacyVersionId());
        portraitSupplierTextView = (TextView) ExperimentHelper.findView(view, JsonStringReader.getSupplierTextId());
        portraitBannerAdLogoTextView = (TextView) ExperimentHelper.findView(view, BreakpointHelper.getAdLogoTextId());
        portraitBannerAdLogoImageView = (ImageView) ExperimentHelper.findView(view, AppInfoHelper.getAdLogoImageId());
        portraitAdsRelativeLayout = (RelativeLayout) ExperimentHelper.findView(view, AppPackageExtractor.getAdsRelativeId());
        portraitBannerAdLogoLinearLayout = (LinearLayout) ExperimentHelper.findView(view, InterstitialHelper.getAdLogoLinearId());
        // Called from a constructor, so adType is still null here; render runs the same check
        // again after setType.
        boolean hideADLogo = PermissionHelper.matches(getAdType(this), BuilderReader.readBuilder(BuilderReader.builderKey()));
        if (hideADLogo) {
            //不展示广告logo
            ActivityHelper.setVisibility(getPortraitBannerAdLogoTextView(this), GONE);
            ViewVisibilityHelper.setVisibility(getPortraitBannerAdLogoImageView(this), GONE);
            ParcelWriter.setVisibility(getPortraitBannerAdLogoLinearLayout(this), GONE);
        }
    }

    /**
     * Attaching before render does nothing here, because useAlone is still false.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Records the event with the URL from the ad set in render, then calls the listener only
        // if one was given.
        if (useAlone) {
            // 单独的才触发事件
            ViewRecycler.record(InterstitialHelper.getEventName(), ApkUrlInfoAccessor.getUrl(getAdInfo(this)));
            TapBannerAd.BannerInteractionListener listener = getBannerInteractionListener(this);
            if (listener != null) {
                AdInfoConverter.notifyListener(listener);
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // The trace text is decoded from encodedValues before super runs. The presenter unbinding
        // happens after super.
        BreakpointHelper.trace(AdInfoAccessor.decode(getEncodedValues(), 0, 27, 1728));
        super.onDetachedFromWindow();
        // A new DownloadCallback instance is passed to unbind, not the listener created in
        // initPresenter.
        DownloadCallback downloadCallback = new DownloadCallback();
        DownloadPresenter presenter = getDownloadPresenter(this);
        PresenterBinder.unbind(presenter, downloadCallback);
    }

    /**
     * Does nothing when the view has no parent; otherwise the parent is cast to ViewGroup and
     * asked to remove this view. Reached through callTryToRemoveSelf.
     */
    private void tryToRemoveSelf() {
        ViewParent viewParent = ConnectionUtils.getParent(this);
        if (viewParent != null) {
            ActivityHelper.removeView((ViewGroup) ConnectionUtils.getParent(this), PortraitBannerView.this);
        }
    }

    /**
     * Stores the caller's presenter without creating a listener, unlike initPresenter.
     */
    private void providePresenter(DownloadPresenter downloadPresenter) {
        this.downloadPresenter = downloadPresenter;
    }

    // 静态访问方法
    public static LinearLayout getPortraitScoreLinearLayout(Object o) {
        // Each static accessor casts its argument to PortraitBannerView, so any other object
        // throws ClassCastException.
        return ((PortraitBannerView) o).portraitScoreLinearLayout;
    }

    public static void callInitView(Object o) {
        ((PortraitBannerView) o).initView();
    }

    public static boolean isUseAlone(Object o) {
        return ((PortraitBannerView) o).useAlone;
    }

    public static DownloadPresenter getDownloadPresenter(Object o) {
        return ((PortraitBannerView) o).downloadPresenter;
    }

    public static TextView getPortraitBannerAdLogoTextView(Object o) {
        return ((PortraitBannerView) o).portraitBannerAdLogoTextView;
    }

    public static TextView getPortraitRealScoreTextView(Object o) {
        return ((PortraitBannerView) o).portraitRealScoreTextView;
    }

    public static void callTryToRemoveSelf(Object o) {
        ((PortraitBannerView) o).tryToRemoveSelf();
    }

    public static void callInitPresenter(Object o) {
        ((PortraitBannerView) o).initPresenter();
    }

    public static RelativeLayout getPortraitAdsRelativeLayout(Object o) {
        return ((PortraitBannerView) o).portraitAdsRelativeLayout;
    }

    public static RequestManager glideWith(Object o) {
        // The argument must be a Context; render passes the context obtained from the activity.
        return Glide.with((Context) o);
    }

    public static TapBannerAd.BannerInteractionListener getBannerInteractionListener(Object o) {
        return ((PortraitBannerView) o).bannerInteractionListener;
    }

    public static TextView getPortraitSupplierTextView(Object o) {
        return ((PortraitBannerView) o).portraitSupplierTextView;
    }

    public static TextView getPortraitInteractionTextView(Object o) {
        return ((PortraitBannerView) o).portraitInteractionTextView;
    }

    public static ImageView getPortraitBannerAdLogoImageView(Object o) {
        return ((PortraitBannerView) o).portraitBannerAdLogoImageView;
    }

    public static TextView getPortraitPrivacyVersionTextView(Object o) {
        return ((PortraitBannerView) o).portraitPrivacyVersionTextView;
    }

    public static ProgressBar getPortraitDownloadProgressBar(Object o) {
        return ((PortraitBannerView) o).portraitDownloadProgressBar;
    }

    public static TextView getPortraitPrivacyTextView(Object o) {
        return ((PortraitBannerView) o).portraitPrivacyTextView;
    }

    public static FrameLayout getPortraitDownloadFrameLayout(Object o) {
        return ((PortraitBannerView) o).portraitDownloadFrameLayout;
    }

    public static String getAdType(Object o) {
        return ((PortraitBannerView) o).adType;
    }

    public static LinearLayout getPortraitBannerAdLogoLinearLayout(Object o) {
        return ((PortraitBannerView) o).portraitBannerAdLogoLinearLayout;
    }

    public static ImageView getPortraitCloseBannerImageView(Object o) {
        return ((PortraitBannerView) o).portraitCloseBannerImageView;
    }

    public static ViewTarget loadInto(Object o, Object o1) {
        // Expects a Glide RequestBuilder and an ImageView, as produced by loadUrl and the image
        // lookup in render.
        return ((RequestBuilder) o).into((ImageView) o1);
    }

    public static short[] getEncodedValues() {
        // Returns the shared array itself, so a caller that changes it alters what both decode
        // calls read.
        return encodedValues;
    }

    public static void callProvidePresenter(Object o, Object o1) {
        ((PortraitBannerView) o).providePresenter((DownloadPresenter) o1);
    }

    public static AdInfo getAdInfo(Object o) {
        return ((PortraitBannerView) o).adInfo;
    }

    public static TextView getPortraitPermissionTextView(Object o) {
        return ((PortraitBannerView) o).portraitPermissionTextView;
    }

    public static RequestBuilder loadUrl(Object requestManager, Object url) {
        // The URL argument is cast to String before RequestManager.load is called.
        return ((RequestManager) requestManager).load((String) url);
    }

    /**
     * Holds 30 values. render reads them through ConnectionUtils.decode and onDetachedFromWindow
     * through AdInfoAccessor.decode, each with its own arguments.
     */
    private static final short[] encodedValues = new short[]{1698, 1697, 1710, 1710, 1701, 1714, 1760, 1711, 1710, 1668, 1701, 1716, 1697, 1699, 1704, 1701, 1700, 1670, 1714, 1711, 1709, 1687, 1705, 1710, 1700, 1711, 1719, 466, 479, 449};
}
