/*
 * Binds one ad to a banner built from an inflated layout and keeps its action button in step with
 * a download presenter. Every constructor runs initView, which caches the layout's widgets in
 * fields. render then stores the ad and a presenter (given or newly built), fills texts and the
 * cover image, and attaches click and layout listeners. updateInteractionLayout reads the ad and
 * presenter that render stored, so it relies on render having run first. The public static
 * accessors take a plain Object, cast it to this class and expose its private fields and methods.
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
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.d.DownloadViewHelper;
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
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.text.DecimalFormat;

/**
 * The static accessors below are the only way code outside this class reaches the private widget
 * fields, the stored ad and initView, initDownloadPresenter and providePresenter.
 */
public class RightBannerView extends RelativeLayout {
    /**
     * Holds 30 encoded entries read as two adjacent slices: entries 0 to 26 (offset 0, count 27,
     * key 683) in onDetachedFromWindow and entries 27 to 29 (offset 27, count 3, key 2323) as the
     * DecimalFormat pattern in render. Changing the length of either slice moves the other's
     * offset.
     */
    private static final short[] encodedChars = new short[]{713, 714, 709, 709, 718, 729, 651, 708, 709, 751, 718, 735, 714, 712, 707,
            718, 719, 749, 729, 708, 710, 764, 706, 709, 719, 708, 732, 2352, 2365, 2339};
    /**
     * Lower bound for the progress bar while downloading: the presenter's progress is passed with
     * this value to AdInfoConverter.max. If that returns the larger value, a progress of 3 shows
     * as 10 and 42 stays 42.
     */
    public static final int MIN_PROGRESS = 10;
    // fields
    private RelativeLayout rightSquareBannerAdsRelativeLayout;
    private ImageView rightSquareAdLogoImageView;
    private TextView rightSquareAdLogoTextView;
    private TextView rightSquareBannerRealScoreTextView;
    private TextView rightSquareBannerPrivacyVersionTextView;
    private TextView rightSquareBannerPrivacyTextView;
    private TextView rightSquareBannerPermissionTextView;
    private TextView rightSquareBannerInteractionTextView;
    private TextView rightSquareBannerSupplierTextView;
    private ProgressBar rightSquareBannerDownloadProgressBar;

    private FrameLayout rightSquareBannerDownloadFrameLayout;
    private FrameLayout rightSquareBannerInteractionFrameLayout;

    private RelativeLayout rightSquareBannerScoreRelativeLayout;
    private LinearLayout rightBannerMasterLinearLayout;


    // data
    private AdInfo adInfo;
    /**
     * Package-private and set only through render, initDownloadPresenter or setPresenter; it stays
     * null until one of them runs, so getDownloadPresenter and updateInteractionLayout see null
     * before that.
     */
    DownloadPresenter downloadPresenter;

    /**
     * Every constructor calls initView right after super, so the widget fields are bound whichever
     * constructor the framework or a caller uses.
     */
    public RightBannerView(Context context) {
        super(context);
        initView();
    }

    public RightBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RightBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RightBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Fills all 14 widget fields. Each lookup result is cast to a concrete widget type, so an id
     * that points at a different kind of view throws ClassCastException while the banner is being
     * constructed.
     */
    private void initView() {
        // This view is passed as the third argument, and all the lookups below run against the
        // returned root rather than against this.
        View rootView = PermissionChecker.inflate(ContextHelper.getContext(this), InterstitialHelper.getLayoutId(), this);
        rightSquareBannerInteractionTextView = (TextView) ExperimentHelper.findViewById(rootView, ActivityLookupHelper.getInteractionTextId());
        rightSquareBannerDownloadProgressBar = (ProgressBar) ExperimentHelper.findViewById(rootView, PermissionChecker.getProgressBarId());
        rightSquareBannerScoreRelativeLayout = (RelativeLayout) ExperimentHelper.findViewById(rootView, AppPackageExtractor.getScoreLayoutId());
        rightSquareBannerRealScoreTextView = (TextView) ExperimentHelper.findViewById(rootView, AdTextHelper.getRealScoreId());
        rightSquareBannerPrivacyTextView = (TextView) ExperimentHelper.findViewById(rootView, AdInfoAccessor.getPrivacyTextId());
        rightSquareBannerPermissionTextView = (TextView) ExperimentHelper.findViewById(rootView, ApkUrlInfoAccessor.getPermissionTextId());
        rightSquareBannerDownloadFrameLayout = (FrameLayout) ExperimentHelper.findViewById(rootView, ConnectionUtils.getDownloadFrameId());
        rightBannerMasterLinearLayout = (LinearLayout) ExperimentHelper.findViewById(rootView, BannerResources.getMasterLayoutId());
        rightSquareBannerInteractionFrameLayout = (FrameLayout) ExperimentHelper.findViewById(rootView, JsonStringReader.getInteractionFrameId());
        rightSquareBannerPrivacyVersionTextView = (TextView) ExperimentHelper.findViewById(rootView, ActivityLookup.getPrivacyVersionId());
        rightSquareBannerSupplierTextView = (TextView) ExperimentHelper.findViewById(rootView, BannerViewUtils.getSupplierTextId());
        rightSquareAdLogoTextView = (TextView) ExperimentHelper.findViewById(rootView, ViewRecycler.getAdLogoTextId());
        rightSquareAdLogoImageView = (ImageView) ExperimentHelper.findViewById(rootView, ParcelWriter.getAdLogoImageId());
        rightSquareBannerAdsRelativeLayout = (RelativeLayout) ExperimentHelper.findViewById(rootView, DownloadCheckHelper.getAdsLayoutId());
    }

    /**
     * Returns null until render or setPresenter has supplied a presenter.
     */
    public DownloadPresenter getDownloadPresenter() {
        return downloadPresenter;
    }

    /**
     * Stores a presenter the caller built, so this view does not create its own.
     */
    private void providePresenter(DownloadPresenter downloadPresenter) {
        this.downloadPresenter = downloadPresenter;
    }

    /**
     * The PresenterCallback gets this view and the ad, which lets presenter events reach this
     * banner's widgets through the static accessors.
     */
    private void initDownloadPresenter(Activity activity, AdInfo adInfo) {
        downloadPresenter = new DownloadPresenter(activity, new PresenterCallback(this, adInfo));
    }

    /**
     * A null presenter makes the view build its own, bound to this activity and ad. The activity
     * must be an Activity because withActivity casts it for Glide.
     */
    public void render(Activity activity, AdInfo adInfo, DownloadPresenter downloadPresenter) {
        if (downloadPresenter == null) {
            initDownloadPresenter(activity, adInfo);
        } else {
            providePresenter(downloadPresenter);
        }
        // Stored after the presenter is chosen; updateInteractionLayout and the static getAdInfo
        // read it from here, while the listeners below receive the ad directly.
        this.adInfo = adInfo;
        {
            // render the title
            TextView tvAppName = (TextView) ActivityLookup.findView(this, AnimationStarter.getTitleId());
            String appName = InterstitialHelper.getTitle(IntWriter.getText(adInfo));
            IntWriter.setText(tvAppName, appName);
        }
        {
            // render the app TextView
            TextView tvAppDesc = (TextView) ActivityLookup.findView(this, ActivityLookup.getIconId());
            String appDesc = ParcelableReader.getLabel(IntWriter.getText(adInfo));
            IntWriter.setText(tvAppDesc, appDesc);
        }
        {
            // render the cover
            ImageView ivCover = (ImageView) ActivityLookup.findView(this, PresenterBinder.getImageId());
            // The request is started through Glide.with on the activity, so the load follows that
            // activity's lifecycle. loadImage casts the URL to String, so the value from
            // PermissionChecker.getUrl must be a String or null.
            loadImage(
                    withActivity(activity),
                    PermissionChecker.getUrl(AppPackageExtractor.getCover(AdInfoConverter.getInfoValue(adInfo)))
            ).into(ivCover);
        }
        // visibility
        IntWriter.setVisibleState(this);
        // listener
        {
            // The interaction text and the whole ads layout get separate listeners, each built
            // with this view, the activity and the ad.
            PermissionChecker.setClick(getInteractionTextView(this), new RightBannerDownloadClickListener(this, adInfo, activity));
            AdTextHelper.setClick(getAdsLayout(this), new OpenDetailClickListener(this, activity, adInfo));
        }
        {
            // score visibility
            RelativeLayout scoreLayout = getScoreLayout(this);
            // The ratio is read again for each use. A ratio of 0 hides the score layout and leaves
            // the score text untouched; a positive ratio shows it and formats the number.
            if (DownloadCheckHelper.getRatio(AdInfoConverter.getInfoValue(adInfo)) > 0) {
                BuilderReader.setVisibility(scoreLayout, View.VISIBLE);
            } else {
                BuilderReader.setVisibility(scoreLayout, View.GONE);
            }
            // render the score
            boolean ratioEnabled = DownloadCheckHelper.getRatio(AdInfoConverter.getInfoValue(adInfo)) > 0;
            if (ratioEnabled) {
                try {
                    // Any exception from decoding the pattern or formatting the ratio is
                    // swallowed, so the score text keeps whatever the layout already held.
                    DecimalFormat df = new DecimalFormat(BuilderAppender.decode(getEncodedChars(), 27, 3, 2323));
                    String score = ActivityLookup.format(df, DownloadCheckHelper.getRatio(AdInfoConverter.getInfoValue(adInfo)));
                    IntWriter.setText(getRealScoreTextView(this), score);
                } catch (Exception e) {
                    // the score text is left as it is
                }
            }
        }
        {
            // The privacy text gets AppDownloadClickListener and the permission text gets
            // AppOpenClickListener, both built with this view, the activity and the ad.
            PermissionChecker.setClick(getPrivacyTextView(this), new AppDownloadClickListener(this, activity, adInfo));
            PermissionChecker.setClick(getPermissionTextView(this), new AppOpenClickListener(this, activity, adInfo));
            // listen for layout passes of the master layout
            ViewVisibilityHelper.addLayoutListener(ViewRecycler.getObserver(getMasterLinearLayout(this)), new BannerLayoutListener(this));
        }

        {
            // render the privacy version text
            final String privacyVersion = BuilderAppender.getPrivacyVersion(AdInfoConverter.getInfoValue(adInfo));
            // Fallback text shared by the privacy version and supplier views; it is used whenever
            // the value is null or its length is 0.
            String informationText = AppPackageExtractor.getPrefix();
            if (privacyVersion != null) {
                if (PresenterBinder.length(privacyVersion) > 0) {

                    // The string resource is formatted with the privacy version, read again from
                    // the ad, as its only argument.
                    String tmpText = AdInfoConverter.formatText(
                            ActivityLookupHelper.getString(ExperimentHelper.getResources(this),
                                    PermissionChecker.getFormat()),
                            new Object[]{BuilderAppender.getPrivacyVersion(AdInfoConverter.getInfoValue(adInfo))});
                    IntWriter.setText(getPrivacyVersionTextView(this),
                            tmpText);
                } else {
                    IntWriter.setText(getPrivacyVersionTextView(this), informationText);
                }
            } else {
                IntWriter.setText(getPrivacyVersionTextView(this), informationText);
            }

            // render the supplier text
            String supplierText = ExperimentHelper.getSupplierName(AdInfoConverter.getInfoValue(adInfo));
            if (supplierText != null) {
                if (PresenterBinder.length(supplierText) > 0) {
                    // The supplier name is read from the ad a second time before it is shown.
                    supplierText = ExperimentHelper.getSupplierName(AdInfoConverter.getInfoValue(adInfo));
                    IntWriter.setText(getSupplierTextView(this), supplierText);
                } else {
                    IntWriter.setText(getSupplierTextView(this), informationText);
                }
            } else {
                IntWriter.setText(getSupplierTextView(this), informationText);
            }

            // the ad logo is shown only when its flag is 1
            ViewVisibilityHelper.setVisibility(getAdLogoImageView(this),
                    ConnectionUtils.getLogoFlag(BannerViewUtils.getLogoInfo(adInfo)) == 1 ? VISIBLE : GONE);

            // a custom logo text replaces the default one only when it is shorter than 5 characters
            String logoText = ActivityLookupHelper.getString(ExperimentHelper.getResources(this), ActivityHelper.getMessageKey());
            // Example: a custom text of length 4 replaces the resource text, while length 0 or
            // length 5 or more keeps the resource text read on the line above.
            String customLogoText = ContextHelper.getFormatted(BannerViewUtils.getLogoInfo(adInfo));
            if (customLogoText != null) {
                if (PresenterBinder.length(customLogoText) > 0
                        && PresenterBinder.length(ContextHelper.getFormatted(BannerViewUtils.getLogoInfo(adInfo))) < 5) {
                    logoText = ContextHelper.getFormatted(BannerViewUtils.getLogoInfo(adInfo));
                }
            }
            IntWriter.setText(getAdLogoTextView(this), logoText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The log text is built from the first 27 entries of the shared array before the
        // framework's detach handling runs.
        BreakpointHelper.logState(ParcelLongWriter.buildString(getEncodedChars(), 0, 27, 683));

        super.onDetachedFromWindow();
    }

    /**
     * The array itself is returned, so a write by any caller changes what both decode calls read.
     */
    public static short[] getEncodedChars() {
        return encodedChars;
    }

    /**
     * Like every static accessor here, a non-null argument that is not a RightBannerView throws
     * ClassCastException.
     */
    public static TextView getAdLogoTextView(Object instance) {
        return ((RightBannerView) instance).rightSquareAdLogoTextView;
    }

    public static void callInitView(Object instance) {
        ((RightBannerView) instance).initView();
    }

    public static DownloadPresenter getPresenter(Object instance) {
        return ((RightBannerView) instance).downloadPresenter;
    }

    public static TextView getRealScoreTextView(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerRealScoreTextView;
    }

    /**
     * Both arguments are cast, so the first must be a Glide RequestManager and the second a String
     * or null.
     */
    public static RequestBuilder loadImage(Object requestManager, Object url) {
        return ((RequestManager) requestManager).load((String) url);
    }

    public static TextView getPermissionTextView(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerPermissionTextView;
    }

    public static FrameLayout getDownloadFrameLayout(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerDownloadFrameLayout;
    }

    public static TextView getInteractionTextView(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerInteractionTextView;
    }

    public static RelativeLayout getAdsLayout(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerAdsRelativeLayout;
    }

    public static RelativeLayout getScoreLayout(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerScoreRelativeLayout;
    }

    /**
     * Sets the presenter the same way render does when it is given one, without building a new
     * one.
     */
    public static void setPresenter(Object instance, Object presenter) {
        ((RightBannerView) instance).providePresenter((DownloadPresenter) presenter);
    }

    public static AdInfo getAdInfo(Object instance) {
        return ((RightBannerView) instance).adInfo;
    }

    /**
     * Builds a new presenter for the given activity and ad, replacing any stored one; the
     * arguments must be an Activity and an AdInfo.
     */
    public static void callInitDownloadPresenter(Object instance, Object activity, Object adInfo) {
        ((RightBannerView) instance).initDownloadPresenter((Activity) activity, (AdInfo) adInfo);
    }

    /**
     * Casts both arguments, then starts the Glide request into the image view and returns its
     * target.
     */
    public static ViewTarget intoImageView(Object requestBuilder, Object target) {
        return ((RequestBuilder) requestBuilder).into((ImageView) target);
    }

    public static LinearLayout getMasterLinearLayout(Object instance) {
        return ((RightBannerView) instance).rightBannerMasterLinearLayout;
    }

    public static ImageView getAdLogoImageView(Object instance) {
        return ((RightBannerView) instance).rightSquareAdLogoImageView;
    }

    public static TextView getSupplierTextView(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerSupplierTextView;
    }

    /**
     * Wraps Glide.with for an Activity; any other argument type throws ClassCastException.
     */
    public static RequestManager withActivity(Object activity) {
        return Glide.with((Activity) activity);
    }

    public static FrameLayout getInteractionFrameLayout(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerInteractionFrameLayout;
    }

    public static ProgressBar getDownloadProgressBar(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerDownloadProgressBar;
    }

    public static TextView getPrivacyTextView(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerPrivacyTextView;
    }

    public static TextView getPrivacyVersionTextView(Object instance) {
        return ((RightBannerView) instance).rightSquareBannerPrivacyVersionTextView;
    }

    /**
     * Refreshes the interaction button from the ad stored by render. Interaction type 1 drives the
     * button from the presenter's download state; any other type shows the ad's selling-point text
     * or the open label. Both paths read the ad, and type 1 also needs a presenter, so it must run
     * after render.
     */
    public void updateInteractionLayout() {
        AdInfo adInfo = RightBannerView.getAdInfo(this);
        if (ClickUtils.getInteractionType(ActivityLookupHelper.getInteractionInfo(adInfo)) == 1) {
            // The state is read once and reused by every branch below, so a state change during
            // this call is not seen until the next call.
            DownloadPresenter.DownloadState currentState = BuilderReader.getState(getPresenter(this));
            // The check below is skipped while downloading, so an active download always reaches
            // the progress branch.
            if (currentState != ExperimentHelper.getDownloadingState()) {
                boolean installed = PermissionChecker.isVisible(
                        ContextHelper.getContext(this),
                        ConnectionUtils.isConnected(AdInfoConverter.getInfoValue(RightBannerView.getAdInfo(this)))
                );
                // When the check passes, the button gets the open label, background and color, the
                // download frame is hidden, and the method returns before the download background
                // is set.
                if (installed) {
                    ActivityViewLookup.setTextResource(getInteractionTextView(this), BuilderReader.openTextId());
                    CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                    ActionNameResolver.setBackgroundResource(getInteractionTextView(this), PermissionChecker.backgroundId());
                    BreakpointHelper.setTextColor(getInteractionTextView(this),
                            StringAppender.getColor(ExperimentHelper.getResources(this), ContextHelper.getOpenTextColorId()));
                    return;
                }
            }
            // Reached while downloading, or when the check above failed. The background and white
            // text are set first, then the state branches below pick the label and visibility.
            ActionNameResolver.setBackgroundResource(getInteractionTextView(this), ActivityFlags.downloadButtonBackgroundId());
            BreakpointHelper.setTextColor(getInteractionTextView(this),
                    StringAppender.getColor(ExperimentHelper.getResources(this), android.R.color.white));
            // Progress is read in every state but used only in the downloading branch.
            int progress = AdIdentifiers.getProgress(getPresenter(this));
            // Installed and complete states share the install label, with the button shown and
            // the download frame hidden.
            if (currentState == ContextHelper.getInstalledState() || currentState == DownloadViewHelper.getCompleteState()) {
                ActivityViewLookup.setTextResource(getInteractionTextView(this), CauseCodeReader.finishedTextId());
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                DownloadViewHelper.setVisibility(getInteractionTextView(this), View.VISIBLE);
            } else if (currentState == ExperimentHelper.getDownloadingState()) {
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.VISIBLE);
                // keep a minimal visible progress
                AdInfoConverter.setProgress(getDownloadProgressBar(this), AdInfoConverter.max(progress, MIN_PROGRESS));
                DownloadViewHelper.setVisibility(getInteractionTextView(this), View.GONE);
            } else {
                // Any state that is not installed, complete or downloading shows the download
                // label with the button visible and the frame hidden.
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                DownloadViewHelper.setVisibility(getInteractionTextView(this), View.VISIBLE);
                ActivityViewLookup.setTextResource(getInteractionTextView(this), ActivityLookupHelper.downloadTextId());
            }
            // Returns so that type-1 ads never reach the selling-point text below.
            return;
        }
        // The selling-point text replaces the label only when it is non-null and non-empty.
        // Otherwise the label is the open text.
        String sellingPoint = AdTextHelper.getInteractionText(adInfo);
        if (null != sellingPoint) {
            int sellingPointLength = PresenterBinder.length(sellingPoint);
            if (sellingPointLength > 0) {
                // The text is read again through the stored ad, which is the same field the local
                // copy came from.
                IntWriter.setText(getInteractionTextView(this), AdTextHelper.getInteractionText(RightBannerView.getAdInfo(this)));
                return;
            }
        }
        // Reached when the selling-point text is null or has length 0.
        ActivityViewLookup.setTextResource(getInteractionTextView(this), BuilderReader.openTextId());
    }
}
