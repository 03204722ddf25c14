/*
 * Renders a bottom banner advertisement. The constructors inflate a layout and cache its child
 * views in fields. render fills those views from an AdInfo and attaches click listeners.
 * updateInteractionLayout restyles the call-to-action from the download presenter's state. render
 * stores the AdInfo and a DownloadPresenter on the instance, either one passed in or one built
 * with a BannerDownloadListener, and updateInteractionLayout reads both back, so it relies on
 * render having run first. Field reads and private calls go through static helpers that take
 * Object, cast it, and return null or do nothing when a helper's gate value fails its comparison.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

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
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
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
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.text.DecimalFormat;

public class BottomBannerView extends RelativeLayout {
    /**
     * Read in two slices: 27 entries from offset 0 build the detach log message, and 3 entries
     * from offset 27 build the score number pattern, so the two slices use all 30 entries.
     */
    private static final short shortTable[] = new short[] {
            1675, 1672, 1671, 1671, 1676, 1691, 1737, 1670,
            1671, 1709, 1676, 1693, 1672, 1674, 1665, 1676,
            1677, 1711, 1691, 1670, 1668, 1726, 1664, 1671,
            1677, 1670, 1694, 1130, 1127, 1145
    };
    /**
     * Passed with the progress value in updateInteractionLayout, so a download shows at least this
     * much progress.
     */
    public static final int MIN_PROGRESS = 10;
    /**
     * Outer banner layout, which render gives an ActionClickListener.
     */
    private RelativeLayout bottomSquareBannerRelativeLayout;
    private RelativeLayout bottomSquareBannerScoreRelativeLayout;
    /**
     * Shows the formatted score; written only when the ad's scale is positive.
     */
    private TextView bottomSquareBannerRealScoreTextView;
    private TextView bottomSquareBannerAdLogoTextView;
    private ProgressBar bottomSquareBannerDownloadProgressBar;
    private FrameLayout bottomSquareBannerDownloadFrameLayout;
    /**
     * Call-to-action label whose text, background and color updateInteractionLayout switches by
     * interaction type and download state.
     */
    private TextView bottomSquareBannerInteractionTextView;
    private TextView bottomSquareBannerPermissionTextView;
    private TextView bottomSquareBannerPrivacyTextView;
    private TextView bottomSquareBannerPrivacyVersionTextView;
    private TextView bottomSquareBannerSupplierTextView;

    private ImageView bottomSquareBannerAdLogoImageView;
    /**
     * Set by render and read back through getAdInfo; null until render runs.
     */
    private AdInfo adInfo;
    /**
     * Package-private presenter, either created by initDownloadPresenter or handed in through
     * providePresenter.
     */
    DownloadPresenter downloadPresenter;

    /**
     * Calls callInitView directly, so the views are inflated and cached as soon as the instance
     * exists, provided that helper's gate passes.
     */
    public BottomBannerView(Context context) {
        super(context);
        callInitView(this);
    }

    /**
     * Runs a key-driven loop: switchKey maps the current string key to a case number, and each
     * case sets the next key. The loop ends only through the return in the default branch, and
     * callInitView runs only from the case its key maps to.
     */
    public BottomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String sKey = "\u06e3\u06e4\u06e8";
        while (true) {
            switch (BreakpointHelper.switchKey(sKey)) {
                case 56507:
                    sKey = "\u06e5\u06e1\u06df";
                    break;
                case 1750695:
                    callInitView(this);
                    sKey = "\u06df\u06e8\u06e4";
                    break;
                case 1752515:
                    sKey = "\u06e5\u06e1\u06df";
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Uses the same key-driven loop as the two-argument constructor, but here the loop exits only
     * through the case that returns, while the default branch keeps looping with a new key.
     */
    public BottomBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String sKey = "\u06e0\u06e6\u06e5";
        while (true) {
            switch (BreakpointHelper.switchKey(sKey)) {
                case 1747871:
                    callInitView(this);
                    sKey = "\u06e2\u06e5\u06e3";
                    break;
                case 1749760:
                    return;
                case 1752456:
                    sKey = "\u06e5\u06df\u06e2";
                    break;
                default:
                    sKey = "\u06e5\u06df\u06e2";
                    break;
            }
        }
    }

    /**
     * As in the other looping constructors, callInitView runs only from its own case, and the
     * default branch is the only exit.
     */
    public BottomBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        String sKey = "\u06e0\u06df\u06e2";
        while (true) {
            switch (BreakpointHelper.switchKey(sKey)) {
                case 1747651:
                    callInitView(this);
                    sKey = "\u06e1\u06e4\u06e5";
                    break;
                case 1750531:
                    sKey = "\u06e3\u06df\u06df";
                    break;
                case 1750726:
                    sKey = "\u06e3\u06df\u06df";
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Fetches the context, inflates the banner layout into this view, then moves through two kinds
     * of cases. A lookup case finds a child under the inflated root by the current id and keeps it
     * in a local. A storing case copies that local into its field and loads the id for the next
     * lookup. The root must be inflated before any lookup case reads it, or every lookup searches
     * a null root.
     */
    private void initView() {
        String sKey = "\u06e0\u06e0";
        int id = 0;
        View root = null;
        TextView interactionTextView = null;
        ProgressBar downloadProgressBar = null;
        RelativeLayout scoreRelativeLayout = null;
        TextView permissionTextView = null;
        TextView adLogoTextView = null;
        TextView realScoreTextView = null;
        FrameLayout downloadFrameLayout = null;
        TextView privacyTextView = null;
        TextView supplierTextView = null;
        TextView privacyVersionTextView = null;
        ImageView adLogoImageView = null;
        RelativeLayout bannerRelativeLayout = null;
        Context context = null;
        while (true) {
            switch (BreakpointHelper.switchKey(sKey)) {
                case 1746724:
                    scoreRelativeLayout = (RelativeLayout) ExperimentHelper.findView(root, id);
                    sKey = "\u06e3\u06e4\u06e0";
                    break;
                case 1746935:
                    // Storing the outer layout is the final step and the only return in this loop,
                    // so every other field has to be filled before this key is reached.
                    bottomSquareBannerRelativeLayout = bannerRelativeLayout;
                    return;
                case 1747685:
                    supplierTextView = (TextView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e8\u06e4\u06e5";
                    break;
                case 1747741:
                    downloadProgressBar = (ProgressBar) ExperimentHelper.findView(root, id);
                    sKey = "\u06e2\u06e2\u06e6";
                    break;
                case 1747897:
                    bottomSquareBannerPermissionTextView = permissionTextView;
                    id = AnimationStarter.animationSeed();
                    sKey = "\u06e8\u06e0\u06e1";
                    break;
                case 1748648:
                    adLogoTextView = (TextView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e3\u06e8\u06e4";
                    break;
                case 1748679:
                    realScoreTextView = (TextView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e2\u06e7\u06e2";
                    break;
                case 1748704:
                    privacyVersionTextView = (TextView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e5\u06e1\u06e2";
                    break;
                case 1748764:
                    bannerRelativeLayout = (RelativeLayout) ExperimentHelper.findView(root, id);
                    sKey = "\u06df\u06e7\u06df";
                    break;
                case 1749670:
                    bottomSquareBannerDownloadProgressBar = downloadProgressBar;
                    id = ActivityHelper.activitySeed();
                    sKey = "\u06df\u06e0\u06e5";
                    break;
                case 1749821:
                    bottomSquareBannerRealScoreTextView = realScoreTextView;
                    id = AppInfoHelper.appInfoSeed();
                    sKey = "\u06e8\u06e7\u06e4";
                    break;
                case 1750600:
                    bottomSquareBannerDownloadFrameLayout = downloadFrameLayout;
                    id = PresenterBinder.presenterSeed();
                    sKey = "\u06e1\u06e2\u06e1";
                    break;
                case 1750687:
                    bottomSquareBannerScoreRelativeLayout = scoreRelativeLayout;
                    id = ViewVisibilityHelper.visibilitySeed();
                    sKey = "\u06e1\u06e1\u06e7";
                    break;
                case 1750756:
                    permissionTextView = (TextView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e0\u06e7\u06e0";
                    break;
                case 1750815:
                    bottomSquareBannerAdLogoTextView = adLogoTextView;
                    id = BreakpointHelper.breakpointSeed();
                    sKey = "\u06e4\u06e6\u06e3";
                    break;
                case 1751528:
                    bottomSquareBannerPrivacyTextView = privacyTextView;
                    id = AdIdentifiers.permissionTextId();
                    sKey = "\u06e3\u06e6\u06e7";
                    break;
                case 1751530:
                    bottomSquareBannerInteractionTextView = interactionTextView;
                    id = ApkUrlInfoAccessor.bannerProgressId();
                    sKey = "\u06e0\u06e2\u06df";
                    break;
                case 1751587:
                    bottomSquareBannerAdLogoImageView = adLogoImageView;
                    id = ViewStateHelper.activityViewSeed();
                    sKey = "\u06e1\u06e4\u06df";
                    break;
                case 1751713:
                    adLogoImageView = (ImageView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e4\u06e2\u06e1";
                    break;
                case 1752518:
                    bottomSquareBannerPrivacyVersionTextView = privacyVersionTextView;
                    id = AdIdentifiers.supplierTextId();
                    sKey = "\u06e0\u06e0\u06e5";
                    break;
                case 1753481:
                    // Passes this view as the parent for the inflation; root is the view that all
                    // later findView lookups search.
                    root = PermissionChecker.inflate(context, id, this);
                    id = StringAppender.stringSeed();
                    sKey = "\u06e6\u06e5\u06e3";
                    break;
                case 1753604:
                    interactionTextView = (TextView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e4\u06e0\u06e6";
                    break;
                case 1755369:
                    downloadFrameLayout = (FrameLayout) ExperimentHelper.findView(root, id);
                    sKey = "\u06e3\u06e1\u06e6";
                    break;
                case 1755497:
                    bottomSquareBannerSupplierTextView = supplierTextView;
                    id = StringAppender.stringSeedB();
                    sKey = "\u06e1\u06e0\u06e7";
                    break;
                case 1755589:
                    privacyTextView = (TextView) ExperimentHelper.findView(root, id);
                    sKey = "\u06e4\u06e0\u06e4";
                    break;
                // Supplies the context and the layout id that the inflate case needs before any
                // lookup can run.
                default:
                    context = ContextHelper.contextOf(this);
                    id = ParcelWriter.parcelSeed();
                    sKey = "\u06e6\u06e1\u06e4";
                    break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Builds the message from the first 27 table entries with 1769 as the last argument and
        // logs it before the superclass detaches the view.
        String message = PresenterBinder.decodeChars(getShortTable(), 0, 27, 1769);
        BreakpointHelper.logMessage(message);
        super.onDetachedFromWindow();
    }

    public void render(Activity activity, AdInfo adInfo, DownloadPresenter downloadPresenter) {
        // With no presenter passed in, the view builds its own, whose listener is tied to this
        // view and adInfo. Otherwise the caller's presenter is stored and no listener for this
        // view is attached here.
        if (downloadPresenter == null) {
            callInitDownloadPresenter(this, activity, adInfo);
        } else {
            callProvidePresenter(this, downloadPresenter);
        }
        // Stored after the presenter is set up; updateInteractionLayout later reads it through
        // getAdInfo.
        this.adInfo = adInfo;
        // The title and description both start from IntWriter.titleOf(adInfo) and differ only in
        // the wrapper applied before the text is set.
        IntWriter.setText((TextView) ActivityLookup.findChild(this, PermissionHelper.titleId()), InterstitialHelper.wrapTitle(IntWriter.titleOf(adInfo)));
        IntWriter.setText((TextView) ActivityLookup.findChild(this, PresenterBinder.descriptionId()), ParcelableReader.wrapDescription(IntWriter.titleOf(adInfo)));
        // The logo view is found by id here rather than taken from a cached field. The icon URL
        // from the converted ad info is loaded through Glide with the activity as the request's
        // lifecycle owner.
        ImageView logoImageView = (ImageView) ActivityLookup.findChild(this, BannerViewUtils.adLogoId());
        intoTarget(loadImage(glideWith(activity), PermissionChecker.toRequestUrl(AppPackageExtractor.getIconUrl(AdInfoConverter.convertAdInfo(adInfo)))), logoImageView);
        CauseCodeReader.prepareView(this);
        // The call-to-action gets a DownloadClickListener and the outer layout an
        // ActionClickListener; both carry the activity and adInfo.
        PermissionChecker.setClickListener(getInteractionTextView(this), new DownloadClickListener(this, adInfo, activity));
        AdTextHelper.setActionListener(getRelativeLayout(this), new ActionClickListener(this, activity, adInfo));
        // 8 and 0 match View.GONE and View.VISIBLE. A positive scale such as 4.5 passes 0, while a
        // scale of 0 or below passes 8 and hides the score row.
        int visible = 8;
        if (DownloadCheckHelper.getScale(AdInfoConverter.convertAdInfo(adInfo)) > 0) {
            visible = 0;
        }
        BuilderReader.setVisibility(getScoreLayout(this), visible);
        // The score is formatted with a pattern read from the last 3 table entries. Any exception
        // while building the format or the text is swallowed, so the score text keeps whatever it
        // held before.
        if (DownloadCheckHelper.getScale(AdInfoConverter.convertAdInfo(adInfo)) > 0) {
            try {
                DecimalFormat decimalFormat = new DecimalFormat(ClickUtils.readChars(getShortTable(), 27, 3, 1097));
                float score = DownloadCheckHelper.getScale(AdInfoConverter.convertAdInfo(adInfo));
                String scoreText = ActivityLookup.formatValue(decimalFormat, score);
                IntWriter.setText(getRealScoreTextView(this), scoreText);
            } catch (Exception ignored) {
            }
        }
        // Privacy and permission labels get separate handlers, each carrying the activity and
        // adInfo.
        PermissionChecker.setClickListener(getPrivacyTextView(this), new BannerClickHandler(this, activity, adInfo));
        PermissionChecker.setClickListener(getPermissionTextView(this), new BannerDownloadClickHandler(this, activity, adInfo));
        // A non-empty version string is inserted into the format pattern from the string resource.
        // A null or empty version falls back to the default text, which the supplier line below
        // reuses.
        String version = BuilderAppender.buildText(AdInfoConverter.convertAdInfo(adInfo));
        String defDetail = AppPackageExtractor.defaultText();
        if (version != null && PresenterBinder.stringLength(version) > 0) {
            String versionText = AdInfoConverter.formatArgs(ActivityLookupHelper.getString(ExperimentHelper.getActivityContext(this), PermissionChecker.formatPattern()),
                    new Object[]{BuilderAppender.buildText(AdInfoConverter.convertAdInfo(adInfo))});
            IntWriter.setText(getPrivacyVersionTextView(this), versionText);
        } else {
            IntWriter.setText(getPrivacyVersionTextView(this), defDetail);
        }
        // The supplier line shows the detail text when it is non-null and non-empty; otherwise it
        // shows the same default text as the version line.
        String detailText = ExperimentHelper.getDetail(AdInfoConverter.convertAdInfo(adInfo));
        String supplierText = defDetail;
        if (detailText != null && PresenterBinder.stringLength(detailText) > 0) {
            supplierText = ExperimentHelper.getDetail(AdInfoConverter.convertAdInfo(adInfo));
        }
        IntWriter.setText(getSupplierTextView(this), supplierText);
        ImageView imageView = getAdLogoImageView(this);
        // The ad logo image gets 0 (View.VISIBLE) only when countOf on the ad field returns
        // exactly 1; any other count, including 0 or 2, passes 8 (View.GONE).
        int logoVisibility = 8;
        if (ConnectionUtils.countOf(BannerViewUtils.getAdField(adInfo)) == 1) {
            logoVisibility = 0;
        }
        ViewVisibilityHelper.setAdLogoVisibility(imageView, logoVisibility);
        // Starts from the string resource. For example, a 4-character name replaces it, while a
        // 5-character or empty name leaves the resource text in place.
        String logoText = ActivityLookupHelper.getString(ExperimentHelper.getActivityContext(this), ActivityHelper.messageId());
        String logoName = ContextHelper.convertField(BannerViewUtils.getAdField(adInfo));
        // a short custom logo name replaces the default label
        if (logoName != null && PresenterBinder.stringLength(logoName) > 0
                && PresenterBinder.stringLength(ContextHelper.convertField(BannerViewUtils.getAdField(adInfo))) < 5) {
            logoText = ContextHelper.convertField(BannerViewUtils.getAdField(adInfo));
        }
        IntWriter.setText(getAdLogoTextView(this), logoText);
    }

    /**
     * Reads through getPresenter, so it returns null when that gate fails and also before any
     * presenter has been stored.
     */
    public DownloadPresenter getDownloadPresenter() {
        return getPresenter(this);
    }

    /**
     * Restyles the call-to-action from the stored ad and presenter. Interaction type 1 follows the
     * download flow. Any other type shows the ad's own text, or the open label when that text is
     * null or empty.
     */
    public void updateInteractionLayout() {
        AdInfo adInfo = getAdInfo(this);
        if (ClickUtils.intValue(ActivityLookupHelper.interactionTypeOf(adInfo)) == 1) {
            // The state is read once and used both by the permission branch and by the state
            // branches below.
            DownloadPresenter.DownloadState state = BuilderReader.getState(getPresenter(this));
            // When the state is not downloading and checkPermission accepts the permission name
            // from the ad, the label switches to open, the download frame is hidden, and the
            // method returns before any of the download styling below is applied.
            if (state != ExperimentHelper.downloadingState()) {
                boolean hasPermission = PermissionChecker.checkPermission(ContextHelper.contextOf(this), ConnectionUtils.getPermissionName(AdInfoConverter.convertAdInfo(getAdInfo(this))));
                if (hasPermission) {
                    ActivityViewLookup.setTextRes(getInteractionTextView(this), BuilderReader.openTextId());
                    CauseCodeReader.setFrameVisibility(getDownloadFrameLayout(this), View.GONE);
                    ActionNameResolver.setBackgroundResource(getInteractionTextView(this), PermissionChecker.backgroundId());
                    BreakpointHelper.setTextColor(getInteractionTextView(this), StringAppender.getColor(ExperimentHelper.getActivityContext(this), ContextHelper.textColorId()));
                    return;
                }
            }
            // Each remaining download-flow case gets the download background and white text first;
            // only after that is the label chosen by state.
            ActionNameResolver.setBackgroundResource(getInteractionTextView(this), ActivityFlags.backgroundId());
            BreakpointHelper.setTextColor(getInteractionTextView(this), StringAppender.getColor(ExperimentHelper.getActivityContext(this), android.R.color.white));
            int progress = AdIdentifiers.getProgress(getPresenter(this));
            // Finished and installable share the finished label with the frame hidden. Downloading
            // hides the label and shows the frame, with the bar set from progress combined with
            // MIN_PROGRESS. Every other state shows the download label.
            if (state == ContextHelper.finishedState() || state == ViewStateHelper.installableState()) {
                ActivityViewLookup.setTextRes(getInteractionTextView(this), CauseCodeReader.finishedTextId());
                CauseCodeReader.setFrameVisibility(getDownloadFrameLayout(this), View.GONE);
                ViewStateHelper.setViewVisibility(getInteractionTextView(this), View.VISIBLE);
            } else if (state == ExperimentHelper.downloadingState()) {
                CauseCodeReader.setFrameVisibility(getDownloadFrameLayout(this), View.VISIBLE);
                AdInfoConverter.setProgress(getDownloadProgressBar(this), AdInfoConverter.progressValue(progress, MIN_PROGRESS));
                ViewStateHelper.setViewVisibility(getInteractionTextView(this), View.GONE);
            } else {
                CauseCodeReader.setFrameVisibility(getDownloadFrameLayout(this), View.GONE);
                ViewStateHelper.setViewVisibility(getInteractionTextView(this), View.VISIBLE);
                ActivityViewLookup.setTextRes(getInteractionTextView(this), ActivityLookupHelper.downloadTextId());
            }
            return;
        }
        String desc = AdTextHelper.getAdText(adInfo);
        if (desc != null && PresenterBinder.stringLength(desc) > 0) {
            IntWriter.setText(getInteractionTextView(this), AdTextHelper.getAdText(getAdInfo(this)));
        } else {
            ActivityViewLookup.setTextRes(getInteractionTextView(this), BuilderReader.openTextId());
        }
    }

    /**
     * Creates a presenter bound to the activity, with a listener that holds this view and the ad.
     * It replaces any presenter already stored.
     */
    private void initDownloadPresenter(Activity activity, AdInfo adInfo) {
        BannerDownloadListener bannerDownloadListener = new BannerDownloadListener(this, adInfo);
        DownloadPresenter downloadPresenter = new DownloadPresenter(activity, bannerDownloadListener);
        this.downloadPresenter = downloadPresenter;
    }

    /**
     * Stores a presenter owned by the caller; unlike initDownloadPresenter, no listener for this
     * view is created.
     */
    private void providePresenter(
            DownloadPresenter downloadPresenter) {
        this.downloadPresenter = downloadPresenter;
    }

    /**
     * Casts manager to a Glide RequestManager and loads url as a String; returns null when the
     * gate value is negative.
     */
    public static RequestBuilder loadImage(Object manager, Object url) {
        if (DownloadCheckHelper.gateValue() >= 0) {
            RequestBuilder<Drawable> builder = ((RequestManager) manager).load((String) url);
            return builder;
        }
        return null;
    }

    /**
     * Glide.with on an Activity ties the request to that activity's lifecycle; returns null when
     * the gate value is positive.
     */
    public static RequestManager glideWith(Object activity) {
        if (ParcelableReader.gateValue() <= 0) {
            return Glide.with((Activity) activity);
        }
        return null;
    }

    /**
     * Starts the load into the image view and returns Glide's target only when the gate value is
     * negative; otherwise nothing is loaded and null is returned.
     */
    public static ViewTarget intoTarget(Object requestBuilder, Object imageView) {
        if (JsonStringReader.gateValue() < 0) {
            return ((RequestBuilder) requestBuilder).into((ImageView) imageView);
        }
        return null;
    }

    /**
     * Returns the shared table only for a positive gate value; both slices read in this class come
     * through here.
     */
    public static short[] getShortTable() {
        if (AdInfoConverter.gateValue() > 0) {
            return shortTable;
        }
        return null;
    }

    /**
     * Like each accessor below, takes the view as Object, casts it, and returns the field only
     * when its own gate comparison holds, and null otherwise. When the gate passes, a
     * non-BottomBannerView argument throws ClassCastException.
     */
    public static TextView getInteractionTextView(Object bottomBannerView) {
        if (ParcelLongWriter.gateValue() >= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerInteractionTextView;
        }
        return null;
    }

    public static RelativeLayout getRelativeLayout(Object bottomBannerView) {
        if (InterstitialHelper.gateValue() <= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerRelativeLayout;
        }
        return null;
    }

    /**
     * Unlike most accessors here, passes only for a negative gate value; updateInteractionLayout
     * uses it to show or hide the progress frame.
     */
    public static FrameLayout getDownloadFrameLayout(Object bottomBannerView) {
        if (ActionNameResolver.gateValue() < 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerDownloadFrameLayout;
        }
        return null;
    }

    public static TextView getPermissionTextView(Object bottomBannerView) {
        if (BannerViewUtils.gateValue() > 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerPermissionTextView;
        }
        return null;
    }

    public static TextView getPrivacyVersionTextView(Object bottomBannerView) {
        if (BannerViewUtils.gateValue() >= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerPrivacyVersionTextView;
        }
        return null;
    }

    public static TextView getPrivacyTextView(Object bottomBannerView) {
        if (ParcelWriter.gateValue() < 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerPrivacyTextView;
        }
        return null;
    }

    /**
     * Delegates to providePresenter only when the gate value is non-negative; otherwise the stored
     * presenter is left unchanged.
     */
    public static void callProvidePresenter(Object bottomBannerView, Object downloadPresenter) {
        if (ActivityFlags.gateValue() >= 0) {
            ((BottomBannerView) bottomBannerView).providePresenter((DownloadPresenter) downloadPresenter);
        }
    }

    /**
     * Runs initView when the gate is non-negative; if it is skipped, every cached view field stays
     * null.
     */
    public static void callInitView(Object bottomBannerView) {
        if (ParcelStringReader.gateValue() >= 0) {
            ((BottomBannerView) bottomBannerView).initView();
        }
    }

    /**
     * Builds the view's own presenter only when the gate value is zero or below.
     */
    public static void callInitDownloadPresenter(Object bottomBannerView, Object activity, Object adInfo) {
        if (AdIdentifiers.gateValue() <= 0) {
            ((BottomBannerView) bottomBannerView).initDownloadPresenter((Activity) activity, (AdInfo) adInfo);
        }
    }

    public static TextView getSupplierTextView(Object bottomBannerView) {
        if (ParcelLongWriter.gateValue() >= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerSupplierTextView;
        }
        return null;
    }

    /**
     * Returns the presenter only for a positive gate value; getDownloadPresenter and
     * updateInteractionLayout both read it through here.
     */
    public static DownloadPresenter getPresenter(Object bottomBannerView) {
        if (ActivityFlags.gateValue() > 0) {
            return ((BottomBannerView) bottomBannerView).downloadPresenter;
        }
        return null;
    }

    public static ProgressBar getDownloadProgressBar(Object bottomBannerView) {
        if (ViewVisibilityHelper.gateValue() >= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerDownloadProgressBar;
        }
        return null;
    }

    /**
     * Returns the ad stored by render, which is null before render runs; also returns null when
     * the gate value is negative.
     */
    public static AdInfo getAdInfo(Object bottomBannerView) {
        if (ConnectionUtils.gateValue() >= 0) {
            return ((BottomBannerView) bottomBannerView).adInfo;
        }
        return null;
    }

    public static TextView getAdLogoTextView(Object bottomBannerView) {
        if (ExperimentHelper.gateValue() >= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerAdLogoTextView;
        }
        return null;
    }

    /**
     * Gives render the score row whose visibility follows the ad's scale.
     */
    public static RelativeLayout getScoreLayout(Object bottomBannerView) {
        if (ParcelStringReader.gateValue() >= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerScoreRelativeLayout;
        }
        return null;
    }

    /**
     * Gives render the logo image view whose visibility depends on the ad field count.
     */
    public static ImageView getAdLogoImageView(Object bottomBannerView) {
        if (PresenterBinder.gateValue() <= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerAdLogoImageView;
        }
        return null;
    }

    public static TextView getRealScoreTextView(Object bottomBannerView) {
        if (ActivityLookupHelper.gateValue() <= 0) {
            return ((BottomBannerView) bottomBannerView).bottomSquareBannerRealScoreTextView;
        }
        return null;
    }
}
