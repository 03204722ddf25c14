/*
 * Displays one ad as a landscape banner and wires its clicks, download button and lifecycle
 * events. Each constructor inflates the layout and caches its children, so render must come after
 * construction. render then stores the ad, presenter and listener, fills in text, icon, score and
 * labels, and sets listeners on five child views. updateInteractionLayout reads the stored ad and
 * presenter, so it depends on render having run first. The static accessors at the end let the
 * listener classes in this package read private state, and the standalone flag decides which
 * events reach the listener.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.DownloadCallback;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.text.DecimalFormat;

/**
 * Landscape banner view, the twin of PortraitBannerView. Each constructor inflates and caches its
 * children. render() then binds one ad, either sharing a download presenter passed in or creating
 * and owning its own one, in which case it also shows a close button.
 */
public class LandscapeBannerView extends RelativeLayout {
    /**
     * 最小进度
     */
    public static final int MIN_PROGRESS = 10;

    /**
     * False until render gets a null presenter. It gates the show event, presenter unbinding, and
     * the listener notifications that go through shouldNotifyClick, isValid and isActive.
     */
    private boolean useAlone = false;
    /**
     * Package-private so LandscapeBannerDownloadListener can read it directly. It is null until
     * render assigns a shared or newly built presenter.
     */
    DownloadPresenter downloadPresenter;

    private ImageView closeBannerImageView;

    private TextView privacyTextView, permissionTextView, privacyVersionTextView, supplierTextView, adLogoTextView;

    private ImageView adLogoImageView;

    private RelativeLayout adsRelativeLayout;

    private TextView interactionTextView;

    private FrameLayout downloadFrameLayout;

    private ProgressBar downloadProgressBar;

    private LinearLayout adLogoLinearLayout, scoreLinearLayout;

    private TextView realScoreTextView;

    /**
     * Null until render, and read by updateInteractionLayout, onAttachedToWindow and the static
     * accessors.
     */
    private AdInfo adInfo;

    /**
     * May be null. Each reader in this package checks for null before calling it.
     */
    TapBannerAd.BannerInteractionListener bannerInteractionListener;

    /**
     * Every constructor calls initView after super, so the cached children exist before render
     * dereferences them.
     */
    public LandscapeBannerView(Context context) {
        super(context);
        initView();
    }

    public LandscapeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LandscapeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LandscapeBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * A non-null presenter means the view is embedded: it keeps that presenter and hides the close
     * button. A null one makes it standalone: it builds its own presenter, shows the close button
     * and places logo and close on opposite sides, as PortraitBannerView does.
     */
    public void render(final Activity activity, final AdInfo info, DownloadPresenter presenter, TapBannerAd.BannerInteractionListener listener) {
        // Embedded mode keeps the caller's presenter, and onDetachedFromWindow will not unbind it.
        if (presenter != null) {
            useAlone = false;
            downloadPresenter = presenter;
            closeBannerImageView.setVisibility(GONE);
        } else {
            // The new presenter reports its state changes to LandscapeBannerDownloadListener,
            // which refreshes this view and updates its progress bar.
            downloadPresenter = new DownloadPresenter(getContext(), new LandscapeBannerDownloadListener(this));
            useAlone = true;
            closeBannerImageView.setVisibility(VISIBLE);
            // Example: an align location of 0 puts the logo at left/start and the close button at
            // right/end. Any other value mirrors them.
            boolean logoAtStart = PermissionChecker.alignLocationOf(JsonStringReader.getLogoAlignInfo(info)) == 0;
            RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) adLogoLinearLayout.getLayoutParams();
            RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) closeBannerImageView.getLayoutParams();
            // Absolute LEFT/RIGHT and relative START/END rules are both added, so placement holds
            // under either layout direction.
            logoLayoutParams.addRule(logoAtStart ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT, TRUE);
            logoLayoutParams.addRule(logoAtStart ? ALIGN_PARENT_START : ALIGN_PARENT_END, TRUE);
            closeLayoutParams.addRule(logoAtStart ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT, TRUE);
            closeLayoutParams.addRule(logoAtStart ? ALIGN_PARENT_END : ALIGN_PARENT_START, TRUE);
            adLogoLinearLayout.requestLayout();
            closeBannerImageView.requestLayout();
        }
        // These assignments come before updateInteractionLayout below, which reads both adInfo and
        // downloadPresenter.
        adInfo = info;
        bannerInteractionListener = listener;

        ((TextView) findViewById(R.id.tapad_banner_title)).setText(InterstitialHelper.getTitle(IntWriter.getAdInfoTitle(info)));
        ((TextView) findViewById(R.id.tapad_banner_description)).setText(ParcelableReader.getDescription(IntWriter.getAdInfoTitle(info)));
        // Glide.with(activity) ties the icon load to that activity's lifecycle.
        Glide.with(activity).load(PermissionChecker.getUrl(AppPackageExtractor.getImageUrl(AdInfoConverter.getAdImage(info))))
                .into((ImageView) findViewById(R.id.tapad_banner_icon));

        updateInteractionLayout();
        // New listener objects are created on every render, and each keeps the activity and ad
        // passed in here.
        adsRelativeLayout.setOnClickListener(new LandscapeBannerClickListener(this, activity, info));
        interactionTextView.setOnClickListener(new LandscapeBannerInteractionClickListener(this, info, activity));
        closeBannerImageView.setOnClickListener(new LandscapeBannerCloseClickListener(this));
        privacyTextView.setOnClickListener(new BannerPermissionClickListener(this, activity, info));
        permissionTextView.setOnClickListener(new BannerAppClickListener(this, activity, info));

        // The score row is shown only for a score above 0, with the pattern PortraitBannerView uses.
        float score = DownloadCheckHelper.scaleOf(AdInfoConverter.getAdImage(info));
        // A score of 0 or below hides the row, and the text is then left as it was.
        scoreLinearLayout.setVisibility(score > 0 ? VISIBLE : GONE);
        if (score > 0) {
            try {
                // The format pattern is decoded from PortraitBannerView's table at offset 27,
                // count 3. Any exception is swallowed, leaving the row visible with its previous
                // text.
                DecimalFormat decimalFormat = new DecimalFormat(
                        ConnectionUtils.decode(PortraitBannerView.getEncodedValues(), 27, 3, 497));
                realScoreTextView.setText(decimalFormat.format(score));
            } catch (Exception ignored) {
            }
        }
        // Version and supplier texts fall back to the default label when empty.
        String defaultText = AppPackageExtractor.getLabel();
        // Example: a version of "2.1" is put into the version format string, while null or ""
        // falls back to defaultText.
        String version = BuilderAppender.getAdTitle(AdInfoConverter.getAdImage(info));
        privacyVersionTextView.setText(version != null && version.length() > 0
                ? getContext().getString(R.string.tapad_banner_version_format, version) : defaultText);
        String supplier = ExperimentHelper.getLabel(AdInfoConverter.getAdImage(info));
        supplierTextView.setText(supplier != null && supplier.length() > 0 ? supplier : defaultText);

        // The logo image shows only when sizeOf returns exactly 1, and every other result hides
        // it.
        adLogoImageView.setVisibility(ConnectionUtils.sizeOf(BannerViewUtils.getImageType(info)) == 1 ? VISIBLE : GONE);
        String adText = getContext().getString(R.string.tapad_banner_ad_logo);
        String customText = ContextHelper.getImageText(BannerViewUtils.getImageType(info));
        // 自定义广告标识文案长度小于5时才使用
        if (customText != null && customText.length() > 0 && customText.length() < 5) {
            // Example: "AD" (length 2) replaces the resource label, while "" or a 9-character text
            // keeps it.
            adText = customText;
        }
        adLogoTextView.setText(adText);
    }

    /**
     * Interaction type 1 drives the download button from the presenter's state, like
     * PortraitBannerView. Every other type shows the ad's button text, or the default text.
     */
    public void updateInteractionLayout() {
        // The type is taken from the stored adInfo, so it follows the last render.
        if (ClickUtils.getInteractionType(ActivityLookupHelper.getInteractionInfo(adInfo)) == 1) {
            // An installed app shows the open label; otherwise the button follows the download state.
            if (PermissionChecker.checkFlag(getContext(), ConnectionUtils.getLabelFlag(AdInfoConverter.getAdImage(adInfo)))) {
                // Installed case: open styling, and the progress frame is hidden whatever the
                // download state.
                interactionTextView.setText(R.string.tapad_banner_open);
                interactionTextView.setBackgroundResource(R.drawable.tapad_banner_button_open);
                interactionTextView.setTextColor(getResources().getColor(R.color.tapad_banner_open_text));
                downloadFrameLayout.setVisibility(GONE);
            } else {
                interactionTextView.setBackgroundResource(R.drawable.tapad_banner_button_download);
                interactionTextView.setTextColor(getResources().getColor(android.R.color.white));
                // The state is read from whichever presenter render stored, shared or owned.
                DownloadPresenter.DownloadState downloadState = BuilderReader.getState(downloadPresenter);
                // Two states share the install label, with the progress frame hidden.
                if (downloadState == ContextHelper.getDefaultState() || downloadState == ActivityHelper.getStateA()) {
                    interactionTextView.setText(R.string.tapad_banner_install);
                    downloadFrameLayout.setVisibility(GONE);
                    interactionTextView.setVisibility(VISIBLE);
                } else if (downloadState == ExperimentHelper.getStateB()) {
                    downloadFrameLayout.setVisibility(VISIBLE);
                    // Example: progress 3 shows as 10 and progress 45 as 45. This matches the
                    // download listener, which only pushes values above 10.
                    downloadProgressBar.setProgress(Math.max(AdIdentifiers.getProgress(downloadPresenter), MIN_PROGRESS));
                    interactionTextView.setVisibility(GONE);
                } else {
                    // Any other state falls back to the download label with the button visible.
                    downloadFrameLayout.setVisibility(GONE);
                    interactionTextView.setVisibility(VISIBLE);
                    interactionTextView.setText(R.string.tapad_banner_download);
                }
            }
        } else {
            // For interaction types other than 1, only the button text changes; its background,
            // color and visibility are left as they are.
            String adName = AdTextHelper.getTitle(adInfo);
            if (adName != null && adName.length() > 0) {
                interactionTextView.setText(adName);
            } else {
                interactionTextView.setText(R.string.tapad_banner_open);
            }
        }
    }

    private void initView() {
        // Inflating with this as root attaches the children directly, so the findViewById calls
        // below resolve against this view and must follow this line.
        LayoutInflater.from(getContext()).inflate(R.layout.tapad_banner_landscape, this);
        interactionTextView = findViewById(R.id.tapad_banner_interaction);
        downloadProgressBar = findViewById(R.id.tapad_banner_progress);
        downloadFrameLayout = findViewById(R.id.tapad_banner_download_frame);
        scoreLinearLayout = findViewById(R.id.tapad_banner_score_row);
        realScoreTextView = findViewById(R.id.tapad_banner_score);
        closeBannerImageView = findViewById(R.id.tapad_banner_close);
        privacyTextView = findViewById(R.id.tapad_banner_privacy);
        permissionTextView = findViewById(R.id.tapad_banner_permission);
        privacyVersionTextView = findViewById(R.id.tapad_banner_privacy_version);
        supplierTextView = findViewById(R.id.tapad_banner_supplier);
        adLogoTextView = findViewById(R.id.tapad_banner_ad_logo_text);
        adLogoImageView = findViewById(R.id.tapad_banner_ad_logo_image);
        adsRelativeLayout = findViewById(R.id.tapad_banner_ads);
        adLogoLinearLayout = findViewById(R.id.tapad_banner_ad_logo);
    }

    @Override
    protected void onAttachedToWindow() {
        // super runs first, as the framework requires for this override.
        super.onAttachedToWindow();
        // 单独的才触发事件
        if (useAlone) {
            // Fires on each attach, so a standalone banner that is detached and reattached records
            // the show event and calls onAdShow again.
            ViewRecycler.record(InterstitialHelper.getEventName(), ApkUrlInfoAccessor.getUrl(adInfo));
            if (bannerInteractionListener != null) {
                bannerInteractionListener.onAdShow();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the presenter this view created is unbound; a shared one stays with its owner.
        if (useAlone) {
            // Only the owned presenter is unbound, and a fresh DownloadCallback is passed on each
            // detach.
            PresenterBinder.unbind(downloadPresenter, new DownloadCallback());
        }
    }

    // 静态访问方法, read by the listeners

    public static AdInfo getAdInfo(Object o) {
        // Used by LandscapeBannerInteractionClickListener, while accessAdInfo below returns the
        // same field for the download listener.
        return ((LandscapeBannerView) o).adInfo;
    }

    public static AdInfo accessAdInfo(Object o) {
        return ((LandscapeBannerView) o).adInfo;
    }

    public static ProgressBar accessProgressBar(Object o) {
        // The download listener uses this to set progress above 10 directly, without a full
        // refresh.
        return ((LandscapeBannerView) o).downloadProgressBar;
    }

    /**
     * The standalone flag: only a standalone banner reports clicks and its close to the listener.
     */
    public static boolean shouldNotifyClick(Object o) {
        // Read by LandscapeBannerClickListener to decide whether a click is reported.
        return ((LandscapeBannerView) o).useAlone;
    }

    public static boolean isValid(Object o) {
        // Returns the same flag, for LandscapeBannerInteractionClickListener.
        return ((LandscapeBannerView) o).useAlone;
    }

    public static boolean isActive(Object o) {
        // Returns the same flag, for LandscapeBannerCloseClickListener.
        return ((LandscapeBannerView) o).useAlone;
    }

    /**
     * The close button's job: removes the view from its parent, when it has one.
     */
    public static void handleClick(Object o) {
        // The cast throws ClassCastException for any other type.
        LandscapeBannerView view = (LandscapeBannerView) o;
        // A null parent fails the instanceof test, so a detached view is left untouched.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
