/*
 * A banner view that fills itself with an ad, wires the ad's click targets and redraws its action
 * button from the current download state. Every constructor inflates the layout and caches the
 * child views. bindAd then stores the AdInfo and DownloadPresenter and fills text, icon, rating
 * and listeners from them. refreshState and the static accessors read those two stored fields.
 * They are null until bindAd has run, so bindAd must come first.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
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
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.text.DecimalFormat;

public class FloatBottomPortraitBannerView extends RelativeLayout {
    /**
     * Passed along with the raw presenter progress to AdInfoConverter.adjustProgress, and the
     * result is what the progress bar shows while downloading.
     */
    public static final int MIN_PROGRESS = 10;
    /**
     * Slices of this array go to two helper calls. bindAd passes 0 and 3 with 713 to get a
     * DecimalFormat pattern, and onDetachedFromWindow passes 3 and 27 with 2254. Read as start and
     * count, the two calls split all 30 entries without overlap.
     */
    private static final short[] ENCODED_DATA = {746, 743, 761, 2220, 2223, 2208, 2208, 2219, 2236, 2286, 2209, 2208, 2186,
            2219, 2234, 2223, 2221, 2214, 2219, 2218, 2184, 2236, 2209, 2211, 2201, 2215, 2208, 2218, 2209, 2233};

    /**
     * Each constructor calls init after super, so the child views are cached however the view is
     * created, in code or from XML.
     */
    public FloatBottomPortraitBannerView(Context context) {
        super(context);
        init();
    }

    public FloatBottomPortraitBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatBottomPortraitBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FloatBottomPortraitBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Filled once in initViews. Each cast assumes the view type at that id in the layout, so
     * changing a view's type in the layout throws ClassCastException during construction.
     */
    private TextView actionView;
    private ProgressBar progressBar;
    private FrameLayout coverLayout;
    private RelativeLayout ratingLayout;
    private TextView ratingView;
    private TextView subtitleView;
    private TextView detailView;
    private TextView titleView;
    private TextView nameView;
    private RelativeLayout containerLayout;
    private TextView headlineView;
    private TextView descriptionView;
    private ImageView iconView;

    /**
     * Both stay null until bindAd sets them. refreshState, the static accessors and the click
     * listeners all depend on them.
     */
    private DownloadPresenter downloadPresenter;
    private AdInfo adInfo;

    /**
     * Inflates the layout into this view, then caches each child by an id that a helper supplies.
     */
    private void initViews() {
        Context context = ContextHelper.getContext(this);
        View root = PermissionChecker.inflate(context, BuilderAppender.getLayoutId(), this);
        actionView = (TextView) ExperimentHelper.findView(root, ParcelStringReader.getActionViewId());
        progressBar = (ProgressBar) ExperimentHelper.findView(root, ContextHelper.getProgressBarId());
        ratingLayout = (RelativeLayout) ExperimentHelper.findView(root, PermissionHelper.getRatingLayoutId());
        ratingView = (TextView) ExperimentHelper.findView(root, ApkUrlInfoAccessor.getRatingViewId());
        subtitleView = (TextView) ExperimentHelper.findView(root, AdEventList.getSubtitleViewId());
        detailView = (TextView) ExperimentHelper.findView(root, ViewVisibilityHelper.getDetailViewId());
        coverLayout = (FrameLayout) ExperimentHelper.findView(root, PermissionChecker.getCoverLayoutId());
        titleView = (TextView) ExperimentHelper.findView(root, AdEventList.getTitleViewId());
        nameView = (TextView) ExperimentHelper.findView(root, AnimationStarter.getNameViewId());
        containerLayout = (RelativeLayout) ExperimentHelper.findView(root, BannerViewIds.getContainerLayoutId());
        headlineView = (TextView) ExperimentHelper.findView(root, ParcelStringReader.getHeadlineViewId());
        // These last two lookups start from this view, not from the inflated root like the others.
        descriptionView = (TextView) ActivityLookup.findView(this, ContextHelper.getDescriptionViewId());
        iconView = (ImageView) ActivityLookup.findView(this, ActivityViewLookup.getIconViewId());
    }

    /**
     * Called from every constructor.
     */
    private void init(){
        initViews();
    }

    /**
     * Stores the presenter and the ad before anything else. Both are then already set when the
     * listeners are built with them and when refreshBannerState receives this view.
     */
    public void bindAd(Activity activity, AdInfo adInfo, DownloadPresenter downloadPresenter){
        setDownloadPresenter(downloadPresenter);
        this.adInfo = adInfo;

        // Headline and description both come from the ad's material info.
        IntWriter.setText(headlineView, InterstitialHelper.getTitle(IntWriter.getMaterialInfo(adInfo)));
        IntWriter.setText(descriptionView, ParcelableReader.getDescription(IntWriter.getMaterialInfo(adInfo)));

        // Glide ties the icon load to the activity's lifecycle and places the image from the app
        // info's icon URL into iconView.
        Glide.with(activity)
                .load(PermissionChecker.getUrl(AppPackageExtractor.getIconUrl(AdInfoConverter.getAppInfo(adInfo))))
                .into(iconView);

        AdConstants.refreshBannerState(this);

        // Each click target gets its own listener. The action button's listener also receives the
        // presenter, while the container, subtitle and detail listeners receive the view, activity
        // and ad.
        PermissionChecker.setOnClick(actionView, new FloatBottomPortraitBannerDownloadClickListener(this, adInfo, activity, downloadPresenter));
        AdTextHelper.setOnClick(containerLayout, new PromptClickListener(this, activity, adInfo));

        // The rating block shows only for a ratio above 0. A ratio of 0 or less hides it and skips
        // formatting, so ratingView keeps whatever text it already had.
        BuilderReader.setVisibility(ratingLayout,
                DownloadCheckHelper.getRatio(AdInfoConverter.getAppInfo(adInfo)) > 0 ? View.VISIBLE : View.GONE);
        if (DownloadCheckHelper.getRatio(AdInfoConverter.getAppInfo(adInfo)) > 0) {
            try {
                // The ratio goes through a DecimalFormat built from the decoded pattern. Any
                // exception here is swallowed, which also leaves ratingView's earlier text in
                // place.
                String formatResult = ActivityLookup.formatDecimal(
                        new DecimalFormat(ApkUrlInfoAccessor.decodeString(ENCODED_DATA, 0, 3, 713)),
                        DownloadCheckHelper.getRatio(AdInfoConverter.getAppInfo(adInfo)));
                IntWriter.setText(ratingView, formatResult);
            }catch (Exception ignored){}
        }
        // 点击监听
        PermissionChecker.setOnClick(subtitleView, new BannerClickListener(this, activity, adInfo));
        PermissionChecker.setOnClick(detailView, new BannerActionClickListener(this, activity, adInfo));

        // The same default text covers both a missing title and a missing name. A null or
        // zero-length title falls back to it; otherwise the title fills a format string resource.
        String namePrompt = BuilderAppender.getTitle(AdInfoConverter.getAppInfo(adInfo));
        String DEFAULT_TEXT = AppPackageExtractor.getDefaultText();
        if (namePrompt == null || PresenterBinder.getLength(namePrompt) <= 0) {
            IntWriter.setText(titleView, DEFAULT_TEXT);
        } else {
            String textTitle = AdInfoConverter.format(
                    ActivityLookupHelper.getString(ExperimentHelper.getViewContext(this),
                            PermissionChecker.getFormatResId()),
                    new Object[]{BuilderAppender.getTitle(AdInfoConverter.getAppInfo(adInfo))});
            IntWriter.setText(titleView, textTitle);
        }

        // Same rule for the name view. A null or empty name shows the default text, otherwise the
        // name is shown as is.
        String textPrompt = ExperimentHelper.getName(AdInfoConverter.getAppInfo(adInfo));
        if (textPrompt == null || PresenterBinder.getLength(textPrompt) <= 0) {
            IntWriter.setText(nameView, DEFAULT_TEXT);
            return;
        } else {
            String textName = ExperimentHelper.getName(AdInfoConverter.getAppInfo(adInfo));
            IntWriter.setText(nameView, textName);
        }
    }

    /**
     * 刷新下载按钮状态
     */
    public void refreshState(){
        // The button depends on the interaction type. Type 1 takes the download path; any other
        // type shows the ad's button text, or the open text when that is empty.
        AdInfo info = adInfo;
        int interactionType = ClickUtils.toInt(ActivityLookupHelper.getInteractionType(info));
        // 下载类广告
        if (interactionType == 1) {
            // The install check runs only when the state is not downloading. A download in
            // progress therefore keeps showing progress even if the package is already installed.
            DownloadPresenter.DownloadState state = BuilderReader.getDownloadState(downloadPresenter);
            DownloadPresenter.DownloadState downloadingState = ExperimentHelper.getDownloadingState();
            if (state != downloadingState) {
                // 应用已安装时显示打开
                if (PermissionChecker.isInstalled(ContextHelper.getContext(this),
                        ConnectionUtils.getPackage(AdInfoConverter.getAppInfo(adInfo)))) {
                    // Installed package: open text, open background and colour, progress cover
                    // hidden. The early return skips the download styling below.
                    ActivityViewLookup.setTextResource(actionView, BuilderReader.getOpenTextId());
                    CauseCodeReader.setVisibility(coverLayout, View.GONE);
                    ActionNameResolver.setBackgroundResource(actionView, PermissionChecker.getOpenBackgroundId());
                    BreakpointHelper.setTextColor(actionView,
                            StringAppender.getColor(ExperimentHelper.getViewContext(this), ContextHelper.getOpenTextColorId()));
                    return;
                }
            }

            // Every remaining type-1 case gets the download background with white text.
            ActionNameResolver.setBackgroundResource(actionView, ActivityFlags.getDownloadBackgroundId());
            BreakpointHelper.setTextColor(actionView,
                    StringAppender.getColor(ExperimentHelper.getViewContext(this), android.R.color.white));
            // Progress is read once, before branching, but is only used in the downloading case.
            int progress = AdIdentifiers.getProgress(downloadPresenter);
            DownloadPresenter.DownloadState completedState = ContextHelper.getCompletedState();
            // Completed and install states share one display: install text, button visible, cover
            // hidden.
            if (state == completedState || state == ActivityHelper.getInstallState()) {
                ActivityViewLookup.setTextResource(actionView, CauseCodeReader.getInstallTextId());
                CauseCodeReader.setVisibility(coverLayout, View.GONE);
                ActivityHelper.setVisibility(actionView, View.VISIBLE);
            } else if (state == ExperimentHelper.getDownloadingState()) {
                CauseCodeReader.setVisibility(coverLayout, View.VISIBLE);
                AdInfoConverter.setProgress(progressBar, AdInfoConverter.adjustProgress(progress, MIN_PROGRESS));
                ActivityHelper.setVisibility(actionView, View.GONE);
            } else {
                CauseCodeReader.setVisibility(coverLayout, View.GONE);
                ActivityHelper.setVisibility(actionView, View.VISIBLE);
                ActivityViewLookup.setTextResource(actionView, ActivityLookupHelper.getDownloadTextId());
            }
            return;
        }

        // info and adInfo hold the same reference, so the length check and the text that is set
        // read the same ad.
        String displayText = AdTextHelper.getButtonText(info);
        if (displayText != null && PresenterBinder.getLength(displayText) > 0) {
            IntWriter.setText(actionView, AdTextHelper.getButtonText(adInfo));
        } else {
            ActivityViewLookup.setTextResource(actionView, BuilderReader.getOpenTextId());
        }
    }

    private void setDownloadPresenter(DownloadPresenter presenter) {
        this.downloadPresenter = presenter;
    }

    /**
     * The ad bound by bindAd, read by the download button's click handler.
     */
    public static AdInfo adInfoOf(Object instance) {
        // Throws ClassCastException when the argument is not this view type, and returns null
        // before bindAd has run.
        return ((FloatBottomPortraitBannerView) instance).adInfo;
    }

    /**
     * The presenter bound by bindAd, read by the download button's click handler.
     */
    public static DownloadPresenter downloadPresenterOf(Object instance) {
        // Same cast rule; returns null until bindAd has set a presenter.
        return ((FloatBottomPortraitBannerView) instance).downloadPresenter;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tail of ENCODED_DATA is decoded and handed to releaseText before the superclass
        // detaches the view.
        String decoded = IntWriter.readString(ENCODED_DATA, 3, 27, 2254);
        BreakpointHelper.releaseText(decoded);
        super.onDetachedFromWindow();
    }
}
