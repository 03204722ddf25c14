/*
 * Shows a landscape interstitial ad as a RelativeLayout. Every constructor inflates a layout into
 * this view and caches its child views. render then fills those views from an AdInfo, loads the
 * first image with Glide and attaches click listeners. updateInteractionLayout restyles the bottom
 * button from the ad's interaction type and the DownloadPresenter's state, so render must first
 * set adInfo and the presenter. Fields are read through static accessors that take an Object, cast
 * it to this class and return the field only when a helper's probe check passes, otherwise null;
 * the comparison differs from one accessor to the next.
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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.tapsdk.tapad.TapInterstitialAd;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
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
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.util.List;

public class InterstitialLandscapeView extends RelativeLayout {
    /**
     * Lower bound for the progress bar: while downloading, the presenter's progress and this value
     * are passed to AdInfoConverter.max before the bar is set.
     */
    public static final int MIN_PROGRESS = 10;

    /**
     * 广告信息
     */
    private AdInfo adInfo;

    /**
     * 通用按钮样式
     */
    private TextView bottomSquareBannerInteractionTextView;

    /**
     * 底部区域容器
     */
    private RelativeLayout bottomSquareBannerRelativeLayout;

    /**
     * 权限请求按钮
     */
    private TextView bottomSquareBannerPermissionTextView;

    /**
     * 隐私链接
     */
    private TextView bottomSquareBannerPrivacyTextView;

    /**
     * 隐私版本
     */
    private TextView bottomSquareBannerPrivacyVersionTextView;

    /**
     * 渠道关联
     */
    private TextView bottomSquareBannerSupplierTextView;

    /**
     * 进度容器
     */
    private FrameLayout bottomSquareBannerDownloadFrameLayout;

    /**
     * 进度条
     */
    private ProgressBar bottomSquareBannerDownloadProgressBar;

    /**
     * 根布局
     */
    private View rootView;

    /**
     * 封面图
     */
    private ImageView adCoverImageView;

    /**
     * Either the presenter handed to render or one built by initDownloadPresenter;
     * updateInteractionLayout reads its download state and progress.
     */
    private DownloadPresenter downloadPresenter;

    /**
     * Replaced on each render call with the listener passed in, which may be null.
     */
    private TapInterstitialAd.InterstitialAdInteractionListener interstitialAdInteractionListener;
    /**
     * Short数组
     */
    private static final short[] shortTable = {1271, 1268, 1275, 1275, 1264, 1255, 1205, 1274, 1275, 1233, 1264, 1249, 1268,
            1270, 1277, 1264, 1265, 1235, 1255, 1274, 1272, 1218, 1276, 1275, 1265, 1274, 1250, 916, 952, 953, 931, 946,
            953, 931, 897, 950, 955, 930, 946, 932, 22764, 21209, -29314, 25354, 22929, 22699, -1633, 25017, 25257,
            22709, 23186, -28175, 20589, 29908};
    /**
     * Returns the shared table when BannerViewUtils.probe() is non-negative, else null. Callers
     * pass it with an offset and a count: render uses 27 (13 entries) and 40 (14 entries), and
     * onDetachedFromWindow uses 0 (27 entries), so the three slices cover all 54 entries without
     * overlap.
     */
    public static short[] getShortTable() {
        if (BannerViewUtils.probe() >= 0) {
            return shortTable;
        }
        return null;
    }



    /**
     * Every constructor runs super first and then callInitView, so the child view fields are
     * filled however the view is created, including from XML.
     */
    public InterstitialLandscapeView(Context context) {
        super(context);
        callInitView(this);
    }

    public InterstitialLandscapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        callInitView(this);
    }

    public InterstitialLandscapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        callInitView(this);
    }

    public InterstitialLandscapeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        callInitView(this);
    }

    /**
     * Inflates the layout whose id PermissionHelper supplies into this view. Each lookup result is
     * cast to its field's type, so a view of another type under that id fails with
     * ClassCastException.
     */
    private void initView() {
        Context context = ContextHelper.getContext(this);
        int layoutId = PermissionHelper.getLayoutId();
        View view = PermissionChecker.inflate(context, layoutId, this);
        // rootView must be assigned before the lookups below, since they search under
        // getRootView(this), which returns this field.
        rootView = view;
        bottomSquareBannerInteractionTextView = (TextView) ExperimentHelper.findView(view,
                StringAppender.getInteractionTextViewId());
        bottomSquareBannerDownloadProgressBar = (ProgressBar) ExperimentHelper.findView(getRootView(this),
                ApkUrlInfoAccessor.getDownloadProgressBarId());
        bottomSquareBannerPrivacyTextView = (TextView) ExperimentHelper.findView(getRootView(this),
                AppInfoHelper.getPrivacyTextViewId());
        bottomSquareBannerPermissionTextView = (TextView) ExperimentHelper.findView(getRootView(this),
                AdIdentifiers.getPermissionTextViewId());
        bottomSquareBannerDownloadFrameLayout = (FrameLayout) ExperimentHelper.findView(getRootView(this),
                AnimationStarter.getDownloadFrameLayoutId());
        bottomSquareBannerPrivacyVersionTextView = (TextView) ExperimentHelper.findView(getRootView(this),
                PresenterBinder.getPrivacyVersionTextViewId());
        bottomSquareBannerSupplierTextView = (TextView) ExperimentHelper.findView(getRootView(this),
                AdIdentifiers.getSupplierTextViewId());
        bottomSquareBannerRelativeLayout = (RelativeLayout) ExperimentHelper.findView(getRootView(this),
                ActivityLookupHelper.getBannerLayoutId());
        adCoverImageView = (ImageView) ExperimentHelper.findView(getRootView(this),
                AdConstants.getAdCoverImageViewId());
    }

    /**
     * Builds a presenter for the activity whose DownloadStatusListener is bound to this view and
     * the given ad.
     */
    private void initDownloadPresenter(Activity activity, AdInfo adInfo) {
        this.downloadPresenter = new DownloadPresenter(activity, new DownloadStatusListener(this, adInfo));
    }

    /**
     * Swaps in an existing presenter without building a listener for this view.
     */
    private void providePresenter(DownloadPresenter downloadPresenter) {
        this.downloadPresenter = downloadPresenter;
    }

    /**
     * Delegates to the static accessor, so the result is null when its probe check fails as well
     * as before any presenter exists.
     */
    public DownloadPresenter getDownloadPresenter() {
        return getDownloadPresenter(this);
    }

    public void render(final Activity activity, final AdInfo adInfo, DownloadPresenter downloadPresenter, TapInterstitialAd.InterstitialAdInteractionListener interstitialAdInteractionListener) {
        // A presenter passed in is used as is, with whatever state it already holds; otherwise a
        // new one is created for this activity and ad.
        if (downloadPresenter != null) {
            this.downloadPresenter = downloadPresenter;
        } else {
            callInitDownloadPresenter(this, activity, adInfo);
        }
        this.interstitialAdInteractionListener = interstitialAdInteractionListener;
        this.adInfo = adInfo;
        IntWriter.setText((TextView) ActivityLookup.findView(this, PresenterBinder.getTitleTextViewId()),
                ParcelableReader.getTitle(IntWriter.getMaterialInfo(adInfo)));

        List adImages = ActivityHelper.getImages(IntWriter.getMaterialInfo(adInfo));
        // With an empty image list, two table slices go to decode calls and render stops here,
        // leaving the button layout, click listeners, version and supplier texts unset.
        if (BannerViewUtils.size(adImages) == 0) {
            IntWriter.decode(getShortTable(), 27, 13, 983);
            ConnectionUtils.decode(getShortTable(), 40, 14, 1683);
            return;
        }

        // Requests the first image's URL with Glide for the activity, overrides the size to that
        // image's width and height, and targets the cover ImageView. Glide finishes the load
        // asynchronously, so render returns before the image appears.
        intoImageView((RequestBuilder) overrideSize(loadImage(getGlideManager(activity),
                PermissionChecker.getImageUrl((ImageInfo) ParcelLongWriter.getItem(adImages, 0))),
                ActivityViewLookup.getImageWidth((ImageInfo) ParcelLongWriter.getItem(adImages, 0)),
                ActionNameResolver.getImageHeight((ImageInfo) ParcelLongWriter.getItem(adImages, 0))),
                getAdCoverImageView(this));
        // Called only after adInfo and downloadPresenter have been assigned above.
        BundleWriter.updateInteractionLayout(this);

        // 增加文字点击
        PermissionChecker.setOnClickListener(getInteractionTextView(this), new ActionClickListener(this, adInfo, activity));
        // The whole bottom container gets its own listener besides the button; every listener
        // receives this view, the activity and adInfo.
        AdTextHelper.setOnClickListener(getBannerRelativeLayout(this), new LandscapeAdOpenClickListener(this, activity, adInfo));

        // 应用协议、隐私政策
        PermissionChecker.setOnClickListener(getPrivacyTextView(this), new AppOpenClickListener(this, activity, adInfo));
        PermissionChecker.setOnClickListener(getPermissionTextView(this), new AppDownloadClickListener(this, activity, adInfo));

        // A non-empty app version is inserted as the single argument of a string resource format,
        // so version "2.1" fills its placeholder with "2.1". A null or empty version shows the
        // separator text instead.
        String privacytext = BuilderAppender.getAppVersion(AdInfoConverter.getAppInfo(adInfo));
        String blankText = AppPackageExtractor.getSeparator();
        if (privacytext != null && PresenterBinder.length(privacytext) > 0) {
            String privacy = AdInfoConverter.format(ActivityLookupHelper.getString(ExperimentHelper.getContext(this),
                    PermissionChecker.getVersionFormatId()),
                    new Object[]{BuilderAppender.getAppVersion(AdInfoConverter.getAppInfo(adInfo))});
            IntWriter.setText(getPrivacyVersionTextView(this), privacy);
        } else {
            IntWriter.setText(getPrivacyVersionTextView(this), blankText);
        }

        // Same pattern for the supplier: non-empty text is shown directly, otherwise the separator
        // text fills the slot.
        String source = ExperimentHelper.getSupplier(AdInfoConverter.getAppInfo(adInfo));
        if (source != null && PresenterBinder.length(source) > 0) {
            IntWriter.setText(getSupplierTextView(this), ExperimentHelper.getSupplier(AdInfoConverter.getAppInfo(adInfo)));
        } else {
            IntWriter.setText(getSupplierTextView(this), blankText);
        }
    }

    /**
     * Interaction type 1 drives the button from download state. When not downloading and the app's
     * package passes PermissionChecker.isEnabled, the button shows the open text with its own
     * background and color, and the method returns. Otherwise the button gets the interaction
     * background and white text, then shows install text (completed or installing), is replaced by
     * the progress bar (downloading), or shows download text. Any other type shows the ad's button
     * text, or the open text when that text is null or empty.
     */
    public void updateInteractionLayout() {
        AdInfo adInfo = getAdInfo(this);
        int bottomStyle = ClickUtils.getInteractionType(ActivityLookupHelper.getInteractionInfo(adInfo));

        if (bottomStyle == 1) {
            DownloadPresenter.DownloadState currentDownloadState = BuilderReader.getDownloadState(getDownloadPresenter(this));

            // While downloading, the package check is skipped and the progress branch below is
            // always reached.
            if (currentDownloadState != ExperimentHelper.getDownloadingState()) {
                boolean isAllow = PermissionChecker.isEnabled(ContextHelper.getContext(this),
                        ConnectionUtils.getPackageName(AdInfoConverter.getAppInfo(getAdInfo(this))));
                if (isAllow) {
                    ActivityViewLookup.setText(getInteractionTextView(this), BuilderReader.getOpenTextId());
                    CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                    ActionNameResolver.setBackgroundResource(getInteractionTextView(this), PermissionChecker.getOpenBackgroundId());
                    BreakpointHelper.setTextColor(getInteractionTextView(this),
                            StringAppender.getColor(ExperimentHelper.getContext(this), ContextHelper.getOpenTextColorId()));
                    return;
                }
            }

            ActionNameResolver.setBackgroundResource(getInteractionTextView(this), ActivityFlags.getInteractionBackgroundId());
            BreakpointHelper.setTextColor(getInteractionTextView(this),
                    StringAppender.getColor(ExperimentHelper.getContext(this), android.R.color.white));

            int progress = AdIdentifiers.getProgress(getDownloadPresenter(this));
            if (currentDownloadState == ContextHelper.getCompletedState()
                    || currentDownloadState == DownloadViewHelper.getInstallingState()) {
                ActivityViewLookup.setText(getInteractionTextView(this), CauseCodeReader.getInstallTextId());
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                DownloadViewHelper.setVisibility(getInteractionTextView(this), View.VISIBLE);
            } else if (currentDownloadState == ExperimentHelper.getDownloadingState()) {
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.VISIBLE);
                AdInfoConverter.setProgress(getDownloadProgressBar(this), AdInfoConverter.max(progress, MIN_PROGRESS));
                DownloadViewHelper.setVisibility(getInteractionTextView(this), View.GONE);
            } else {
                CauseCodeReader.setVisibility(getDownloadFrameLayout(this), View.GONE);
                DownloadViewHelper.setVisibility(getInteractionTextView(this), View.VISIBLE);
                ActivityViewLookup.setText(getInteractionTextView(this), ActivityLookupHelper.getDownloadTextId());
            }
        } else {
            String channelText = AdTextHelper.getButtonText(adInfo);
            if (channelText != null && PresenterBinder.length(channelText) > 0) {
                IntWriter.setText(getInteractionTextView(this), AdTextHelper.getButtonText(getAdInfo(this)));
            } else {
                ActivityViewLookup.setText(getInteractionTextView(this), BuilderReader.getOpenTextId());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Before detaching, reports an event whose argument comes from the first 27 table entries.
     */
    @Override
    protected void onDetachedFromWindow() {
        BreakpointHelper.reportEvent(ActivityLookupHelper.decode(getShortTable(), 0, 27, 1173));
        super.onDetachedFromWindow();
    }

    /**
     * Casts obj and runs initView only when ParcelLongWriter.probe() is non-negative; otherwise
     * every child view field stays null and the accessors hand null views to later setters.
     */
    public static void callInitView(Object obj) {
        if (ParcelLongWriter.probe() >= 0) {
            ((InterstitialLandscapeView) obj).initView();
        }
    }

    /**
     * Builds the presenter only when ExperimentHelper.probe() is non-negative; otherwise
     * downloadPresenter keeps its previous value, which is null on a first render.
     */
    public static void callInitDownloadPresenter(Object obj, Object activity, Object adInfo) {
        if (ExperimentHelper.probe() >= 0) {
            ((InterstitialLandscapeView) obj).initDownloadPresenter((Activity) activity, (AdInfo) adInfo);
        }
    }

    /**
     * Returns the inflated root that initView's lookups search, or null when
     * BannerViewUtils.probe() is negative.
     */
    public static View getRootView(Object obj) {
        if (BannerViewUtils.probe() >= 0) {
            return ((InterstitialLandscapeView) obj).rootView;
        }
        return null;
    }

    /**
     * Unlike getRootView, this accessor returns the field only for a negative
     * AdInfoAccessor.probe(). Any other result gives null, which updateInteractionLayout then
     * passes to its AdInfo reads.
     */
    public static AdInfo getAdInfo(Object obj) {
        if (AdInfoAccessor.probe() < 0) {
            return ((InterstitialLandscapeView) obj).adInfo;
        }
        return null;
    }

    /**
     * Privacy link that render gives an AppOpenClickListener; null when ViewRecycler.probe() is
     * positive.
     */
    public static TextView getPrivacyTextView(Object obj) {
        if (ViewRecycler.probe() <= 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerPrivacyTextView;
        }
        return null;
    }

    /**
     * Only a strictly positive AdConstants.probe() returns the field, so zero gives null.
     */
    public static TextView getPermissionTextView(Object obj) {
        if (AdConstants.probe() > 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerPermissionTextView;
        }
        return null;
    }

    /**
     * Target of the version line in render; null when ClickUtils.probe() is positive.
     */
    public static TextView getPrivacyVersionTextView(Object obj) {
        if (ClickUtils.probe() <= 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerPrivacyVersionTextView;
        }
        return null;
    }

    /**
     * The bottom button that every branch of updateInteractionLayout restyles; null when
     * ConnectionUtils.probe() is negative.
     */
    public static TextView getInteractionTextView(Object obj) {
        if (ConnectionUtils.probe() >= 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerInteractionTextView;
        }
        return null;
    }

    public static TextView getSupplierTextView(Object obj) {
        if (ActivityLookup.probe() < 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerSupplierTextView;
        }
        return null;
    }

    /**
     * Uses ViewRecycler.probe() like getPrivacyTextView but with a strict comparison, so a zero
     * result returns the field there and null here.
     */
    public static RelativeLayout getBannerRelativeLayout(Object obj) {
        if (ViewRecycler.probe() < 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerRelativeLayout;
        }
        return null;
    }

    /**
     * Frame holding the progress bar; updateInteractionLayout makes it visible only in the
     * downloading branch.
     */
    public static FrameLayout getDownloadFrameLayout(Object obj) {
        if (StringAppender.probe() <= 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerDownloadFrameLayout;
        }
        return null;
    }

    /**
     * Bar that receives the larger-argument call with MIN_PROGRESS; returned only for a negative
     * JsonStringReader.probe().
     */
    public static ProgressBar getDownloadProgressBar(Object obj) {
        if (JsonStringReader.probe() < 0) {
            return ((InterstitialLandscapeView) obj).bottomSquareBannerDownloadProgressBar;
        }
        return null;
    }

    /**
     * Cover image that the Glide request built in render targets.
     */
    public static ImageView getAdCoverImageView(Object obj) {
        if (ConnectionUtils.probe() >= 0) {
            return ((InterstitialLandscapeView) obj).adCoverImageView;
        }
        return null;
    }

    /**
     * Static form that updateInteractionLayout uses for both state and progress; null when
     * BannerViewUtils.probe() is negative.
     */
    public static DownloadPresenter getDownloadPresenter(Object obj) {
        if (BannerViewUtils.probe() >= 0) {
            return ((InterstitialLandscapeView) obj).downloadPresenter;
        }
        return null;
    }

    /**
     * Casts the argument to Activity, so Glide ties the request manager to that activity's
     * lifecycle; null when ClickUtils.probe() is positive.
     */
    public static RequestManager getGlideManager(Object glideManager) {
        if (ClickUtils.probe() <= 0) {
            return Glide.with((Activity) glideManager);
        }
        return null;
    }

    /**
     * Starts a Drawable request from a String URL; the builder stays null when
     * ActionNameResolver.probe() is positive.
     */
    public static RequestBuilder loadImage(Object requestManager, Object imageUrl) {
        RequestBuilder<Drawable> requestBuilder = null;
        if (ActionNameResolver.probe() <= 0) {
            requestBuilder = ((RequestManager) requestManager).load((String) imageUrl);
        }
        return requestBuilder;
    }

    /**
     * override returns the builder typed as BaseRequestOptions, which is why render casts the
     * result back to RequestBuilder before intoImageView.
     */
    public static BaseRequestOptions overrideSize(Object loadRequestBuilder, int imageWidth, int imageHeight) {
        if (PresenterBinder.probe() <= 0) {
            return ((RequestBuilder) loadRequestBuilder).override(imageWidth, imageHeight);
        }
        return null;
    }

    /**
     * Hands the request to Glide for the ImageView and returns its ViewTarget. When
     * BuilderAppender.probe() is non-negative, it returns null without starting the request.
     */
    public static ViewTarget intoImageView(Object overrideBuilder, Object coverIv) {
        if (BuilderAppender.probe() < 0) {
            return ((RequestBuilder) overrideBuilder).into((ImageView) coverIv);
        }
        return null;
    }
}
