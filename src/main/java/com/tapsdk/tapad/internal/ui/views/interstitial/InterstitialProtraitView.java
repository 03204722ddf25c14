/*
 * Builds a portrait interstitial ad panel. Construction inflates a layout and caches its child
 * views. render then fills the title, description, icon, cover, rating, privacy version and
 * supplier from an AdInfo, and wires the click listeners. render also stores the ad, the
 * interaction listener and a DownloadPresenter, either the one passed in or a new one whose
 * DownloadListener is given this view and the ad. updateInteractionLayout reads that stored ad and
 * presenter to pick the action button's text, colors and progress display, so render must run
 * before it. The static getters expose the stored ad and presenter to callers that hold the view
 * only as an Object.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tapsdk.tapad.TapInterstitialAd;
import com.tapsdk.tapad.constants.AdConstants;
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
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.d.ViewStateHelper;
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
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 竖版插屏广告 view
 * 显示封面图、评分、隐私与权限信息以及下载交互按钮
 */
public class InterstitialProtraitView extends RelativeLayout {

    /**
     * Single table read in slices, each by a start offset, length and key. The slices used below
     * start at 0, 27, 40 and 54, with lengths 27, 13, 14 and 3. Changing or reordering any element
     * changes the text decoded from every slice that covers it.
     */
    private static final short[] encodedTable = {3094, 3093, 3098, 3098, 3089, 3078, 3156, 3099, 3098, 3120, 3089, 3072, 3093, 3095, 3100, 3089, 3088, 3122, 3078, 3099, 3097, 3107, 3101, 3098, 3088, 3099, 3075, 1625, 1653, 1652, 1646, 1663, 1652, 1646, 1612, 1659, 1654, 1647, 1663, 1641, 23362, 20855, -28976, 24740, 23103, 23301, -1487, 25111, 24839, 23323, 22844, -28065, 21443, 30586, 1108, 1113, 1095};

    /**
     * Lower bound passed together with the presenter's progress through AdInfoConverter.max before
     * the value is set on the progress bar, and only in the downloading state.
     */
    public static final int MIN_PROGRESS = 10;

    // UI controls
    private RelativeLayout bottomSquareBannerRelativeLayout;
    private TextView bottomSquareBannerInteractionTextView; // 交互 按钮
    private TextView bottomSquareBannerPermissionTextView; // 权限 内容
    private TextView bottomSquareBannerPrivacyTextView; // 隐私 内容
    private TextView bottomSquareBannerPrivacyVersionTextView; // 隐私 版本
    private TextView bottomSquareBannerSupplierTextView; // 供应商 内容
    private RelativeLayout bottomSquareBannerScoreRelativeLayout;
    private TextView bottomSquareBannerRealScoreTextView; // 真实评分
    /**
     * Written only while the download state is downloading; every other path of
     * updateInteractionLayout leaves its value as it was.
     */
    private ProgressBar bottomSquareBannerDownloadProgressBar;
    /**
     * Made visible only in the downloading state. Each other path for APK ads sets it to GONE, and
     * the non-APK path does not touch it.
     */
    private FrameLayout bottomSquareBannerDownloadFrameLayout;

    private ImageView adCoverImageView; // 广告封面图

    // Ad data
    private AdInfo adInfo;

    // DownloadPresenter
    private DownloadPresenter downloadPresenter;

    // Ad Interaction listener
    private TapInterstitialAd.InterstitialAdInteractionListener interstitialAdInteractionListener;

    /**
     * Every constructor ends in initView, so all cached child fields are set as soon as the view
     * exists, well before render is called.
     */
    public InterstitialProtraitView(Context context) {
        super(context);
        initView();
    }

    public InterstitialProtraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InterstitialProtraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public InterstitialProtraitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Called by render only when no presenter is supplied. The new presenter reports to a
     * DownloadListener built with this view and the ad.
     */
    private void initDownloadPresenter(Activity activity, AdInfo adInfo) {
        this.downloadPresenter = new DownloadPresenter(activity, new DownloadListener(this, adInfo));
    }

    private void providePresenter(DownloadPresenter downloadPresenter) {
        this.downloadPresenter = downloadPresenter;
    }

    /**
     * Inflates the layout with this view as parent, then looks up each child by id. The casts
     * assume each id names a widget of the declared type; a mismatch throws ClassCastException
     * during construction.
     */
    private void initView() {
        Context context = ContextHelper.getContext(this);
        View view = PermissionChecker.inflate(context, ParcelableReader.getBannerLayoutId(), this);
        this.bottomSquareBannerInteractionTextView = (TextView) ExperimentHelper.findView(view, StringAppender.getInteractionViewId());
        this.bottomSquareBannerDownloadProgressBar = (ProgressBar) ExperimentHelper.findView(view, ApkUrlInfoAccessor.getProgressBarId());
        this.bottomSquareBannerScoreRelativeLayout = (RelativeLayout) ExperimentHelper.findView(view, ActivityHelper.getScoreLayoutId());
        this.bottomSquareBannerRealScoreTextView = (TextView) ExperimentHelper.findView(view, ViewVisibilityHelper.getRealScoreViewId());
        this.bottomSquareBannerPrivacyTextView = (TextView) ExperimentHelper.findView(view, AppInfoHelper.getPrivacyViewId());
        this.bottomSquareBannerPermissionTextView = (TextView) ExperimentHelper.findView(view, AdIdentifiers.getPermissionViewId());
        this.bottomSquareBannerDownloadFrameLayout = (FrameLayout) ExperimentHelper.findView(view, AnimationStarter.getDownloadFrameId());
        this.bottomSquareBannerPrivacyVersionTextView = (TextView) ExperimentHelper.findView(view, PresenterBinder.getPrivacyVersionViewId());
        this.bottomSquareBannerSupplierTextView = (TextView) ExperimentHelper.findView(view, AdIdentifiers.getSupplierViewId());
        this.bottomSquareBannerRelativeLayout = (RelativeLayout) ExperimentHelper.findView(view, JsonStringReader.getBannerContentId());
        this.adCoverImageView = (ImageView) ExperimentHelper.findView(view, AdConstants.getCoverImageId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 渲染广告内容
     */
    public void render(Activity activity, AdInfo adInfo, DownloadPresenter downloadPresenter, TapInterstitialAd.InterstitialAdInteractionListener adInteractionListener) {
        // A supplied presenter is kept as is, so whatever download state it already holds carries
        // over. Only a null argument leads to a new presenter.
        if (downloadPresenter != null) {
            this.downloadPresenter = downloadPresenter;
        } else {
            initDownloadPresenter(activity, adInfo);
        }

        // These two fields are what updateInteractionLayout, getInfo and getPresenter read later.
        this.interstitialAdInteractionListener = adInteractionListener;
        this.adInfo = adInfo;

        // Title and description views are looked up on each render rather than cached. Their text
        // passes through formatting helpers applied to the ad data.
        TextView titleViewTV = (TextView) ActivityLookup.findViewById(this, PermissionHelper.getTitleViewId());
        IntWriter.setText(titleViewTV, InterstitialHelper.formatTitle(IntWriter.getAdData(adInfo)));

        TextView descriptionViewTV = (TextView) ActivityLookup.findViewById(this, PresenterBinder.getDescriptionViewId());
        IntWriter.setText(descriptionViewTV, ParcelableReader.formatDescription(IntWriter.getAdData(adInfo)));

        ImageView iconImageViewIV = (ImageView) ActivityLookup.findViewById(this, BannerViewUtils.getImageViewId());
        String iconUrl = PermissionChecker.getImageUrl(AppPackageExtractor.getImageInfo(AdInfoConverter.unwrap(adInfo)));
        // Glide ties the icon request to the activity's lifecycle and loads it asynchronously into
        // the view.
        Glide.with(activity).load(iconUrl).into(iconImageViewIV);

        List<ImageInfo> images = ActivityHelper.toImageList(IntWriter.getAdData(adInfo));
        int size = BannerViewUtils.size(images);
        // The rest of the panel is filled only when the ad has at least one image. With zero
        // images, no listeners are bound and the rating, privacy version and supplier texts stay
        // as inflated.
        if (size != 0) {
            // Only the first image of the list is used, as the cover.
            String imageUrl = PermissionChecker.getImageUrl((ImageInfo) ParcelLongWriter.get(images, 0));
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(imageUrl);
            // The same value from BreakpointHelper.getWidth is passed for both override
            // dimensions, so the requested cover size is square.
            requestBuilder.override(BreakpointHelper.getWidth(adCoverImageView), BreakpointHelper.getWidth(adCoverImageView)).into(adCoverImageView);

            ParcelStringReader.refreshLayout(this);

            // The action button and the surrounding content layout get separate listener types,
            // each built with this view, the ad and the activity.
            PermissionChecker.bindClick(bottomSquareBannerInteractionTextView, new AdClickListener(this, adInfo, activity));
            AdTextHelper.setClickListener(bottomSquareBannerRelativeLayout, new AdOpenClickListener(this, adInfo, activity));

            // The score row is VISIBLE only when the value read from the ad is above 0. A value of
            // 0 or below sets it to GONE and skips the formatting block.
            BuilderReader.setLayoutVisibility(bottomSquareBannerScoreRelativeLayout, DownloadCheckHelper.getProgressFloat(AdInfoConverter.unwrap(adInfo)) > 0.0f ? View.VISIBLE : View.GONE);
            if (DownloadCheckHelper.getProgressFloat(AdInfoConverter.unwrap(adInfo)) > 0.0f) {
                try {
                    // The DecimalFormat pattern comes from the three table entries at offset 54.
                    // The score is read from the ad again here rather than reused from the check
                    // above.
                    String textValue = ActivityLookup.formatDecimal(new DecimalFormat(AppPackageExtractor.decode(encodedTable, 54, 3, 1143)), DownloadCheckHelper.getProgressFloat(AdInfoConverter.unwrap(adInfo)));
                    IntWriter.setText(bottomSquareBannerRealScoreTextView, textValue);
                } catch (Exception e) {
                    // 评分格式化失败时保留原有内容
                }
            }

            // Privacy and permission texts each get their own listener, built with this view, the
            // activity and the ad.
            PermissionChecker.bindClick(bottomSquareBannerPrivacyTextView, new PrivacyClickListener(this, activity, adInfo));
            PermissionChecker.bindClick(bottomSquareBannerPermissionTextView, new InterstitialProtraitPermissionClickListener(this, activity, adInfo));

            String privacyVersion = BuilderAppender.getPrivacyVersion(AdInfoConverter.unwrap(adInfo));
            String emptyText = AppPackageExtractor.getEmptyText();
            // A null or zero-length version falls back to the shared empty text. Otherwise the
            // version is the single argument of a format string resource looked up from this
            // view's context.
            if (privacyVersion != null && PresenterBinder.length(privacyVersion) > 0) {
                String versionText = AdInfoConverter.format(ActivityLookupHelper.getString(ExperimentHelper.getContext(this), PermissionChecker.getPrivacyVersionFormatRes()),
                        new Object[]{BuilderAppender.getPrivacyVersion(AdInfoConverter.unwrap(adInfo))});
                IntWriter.setText(bottomSquareBannerPrivacyVersionTextView, versionText);
            } else {
                IntWriter.setText(bottomSquareBannerPrivacyVersionTextView, emptyText);
            }

            String supplier = ExperimentHelper.getSupplier(AdInfoConverter.unwrap(adInfo));
            // The supplier follows the same rule: null or empty shows the shared empty text,
            // otherwise the supplier string is shown unchanged.
            if (supplier != null && PresenterBinder.length(supplier) > 0) {
                IntWriter.setText(bottomSquareBannerSupplierTextView, ExperimentHelper.getSupplier(AdInfoConverter.unwrap(adInfo)));
            } else {
                IntWriter.setText(bottomSquareBannerSupplierTextView, emptyText);
            }
        } else {
            // With no images, only these two table reads run, and nothing on the panel is changed.
            StringAppender.decodeAt(encodedTable, 27, 13, 1562);
            BreakpointHelper.decodeTable(encodedTable, 40, 14, 1341);
        }
    }

    /**
     * 根据广告类型与下载状态刷新交互按钮
     */
    public void updateInteractionLayout() {
        AdInfo info = adInfo;

        // Depends on render having stored adInfo. For non-APK ads, the button shows the ad's
        // title, or the open text resource when the title is null or empty, and returns without
        // touching colors or the progress frame.
        boolean isApk = ClickUtils.resolveState(ActivityLookupHelper.getAdType(info)) == 1;
        if (!isApk) {
            String adTitle = AdTextHelper.getAdTitle(info);
            if (adTitle != null && PresenterBinder.length(adTitle) > 0) {
                IntWriter.setText(bottomSquareBannerInteractionTextView, AdTextHelper.getAdTitle(adInfo));
            } else {
                ActivityViewLookup.setTextRes(bottomSquareBannerInteractionTextView, BuilderReader.getOpenTextRes());
            }
            return;
        }

        // Unless the state is downloading, an installed package switches the button to the open
        // text, open background and open color, and hides the frame. While downloading, the
        // install check is skipped entirely.
        DownloadPresenter.DownloadState currentDownloadState = BuilderReader.getDownloadState(downloadPresenter);
        if (currentDownloadState != ExperimentHelper.getDownloadingState()) {
            boolean isInstalled = PermissionChecker.isInstalled(ContextHelper.getContext(this), ConnectionUtils.toPackageName(AdInfoConverter.unwrap(adInfo)));
            if (isInstalled) {
                ActivityViewLookup.setTextRes(bottomSquareBannerInteractionTextView, BuilderReader.getOpenTextRes());
                CauseCodeReader.setVisibility(bottomSquareBannerDownloadFrameLayout, GONE);
                ActionNameResolver.setBackgroundResource(bottomSquareBannerInteractionTextView, PermissionChecker.getOpenBackgroundRes());
                BreakpointHelper.setTextColor(bottomSquareBannerInteractionTextView, StringAppender.getColor(ExperimentHelper.getContext(this), ContextHelper.getOpenTextColorRes()));
                return;
            }
        }

        // Reached for APK ads that are downloading or not installed. It resets the download
        // background and white text before branching on the state.
        ActionNameResolver.setBackgroundResource(bottomSquareBannerInteractionTextView, ActivityFlags.getBackgroundRes());
        BreakpointHelper.setTextColor(bottomSquareBannerInteractionTextView, StringAppender.getColor(ExperimentHelper.getContext(this), android.R.color.white));
        int progress = AdIdentifiers.getProgress(downloadPresenter);

        // For states other than idle and failed, downloading shows the frame with the bounded
        // progress and hides the button. Any remaining state hides the frame and shows the button
        // with the paused text resource.
        if (currentDownloadState != ContextHelper.getIdleState() && currentDownloadState != ViewStateHelper.getFailedState()) {
            if (currentDownloadState == ExperimentHelper.getDownloadingState()) {
                CauseCodeReader.setVisibility(bottomSquareBannerDownloadFrameLayout, VISIBLE);
                AdInfoConverter.setProgress(bottomSquareBannerDownloadProgressBar, AdInfoConverter.max(progress, MIN_PROGRESS));
                ViewStateHelper.setVisibility(bottomSquareBannerInteractionTextView, GONE);
                return;
            }

            CauseCodeReader.setVisibility(bottomSquareBannerDownloadFrameLayout, GONE);
            ViewStateHelper.setVisibility(bottomSquareBannerInteractionTextView, VISIBLE);
            ActivityViewLookup.setTextRes(bottomSquareBannerInteractionTextView, ActivityLookupHelper.getPausedTextRes());
            return;
        }

        // Idle and failed both end here, showing the download text with the frame hidden.
        ActivityViewLookup.setTextRes(bottomSquareBannerInteractionTextView, CauseCodeReader.getDownloadTextRes());
        CauseCodeReader.setVisibility(bottomSquareBannerDownloadFrameLayout, GONE);
        ViewStateHelper.setVisibility(bottomSquareBannerInteractionTextView, VISIBLE);
    }

    /**
     * Returns null until render has run.
     */
    public DownloadPresenter getDownloadPresenter() {
        return downloadPresenter;
    }

    /**
     * The ad stored by render; the argument must be an InterstitialProtraitView.
     */
    public static AdInfo getInfo(Object view) {
        // Throws ClassCastException for any other type, and returns null before render has stored
        // an ad.
        return ((InterstitialProtraitView) view).adInfo;
    }

    /**
     * The presenter given to or made by render; the argument must be an InterstitialProtraitView.
     */
    public static DownloadPresenter getPresenter(Object view) {
        // Throws ClassCastException for any other type, and returns null before render has set a
        // presenter.
        return ((InterstitialProtraitView) view).downloadPresenter;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Logs the text decoded from the first 27 table entries, then lets the parent finish
        // detaching.
        BreakpointHelper.log(ConnectionUtils.decode(encodedTable, 0, 27, 3188));
        super.onDetachedFromWindow();
    }

}
