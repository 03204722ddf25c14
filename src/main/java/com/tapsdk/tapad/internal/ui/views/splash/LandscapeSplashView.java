package com.tapsdk.tapad.internal.ui.views.splash;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapSplashAd;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DetachRequest;
import com.tapsdk.tapad.internal.SplashPresenter;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.ui.views.PortraitSplashFixedAspectRatioFrameLayout;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

/**
 * Landscape splash ad view, the twin of PortraitSplashView: cover image in a ratio box, count-down
 * and skip, interaction button or shake hint, ad logo. LandscapeSplashListener passes the
 * presenter's count-down to it.
 */
public class LandscapeSplashView extends RelativeLayout implements ShakeView.OnShakeListener {
    private PortraitSplashFixedAspectRatioFrameLayout landscapeSplashFixedAspectRatioFrameLayout;
    private ImageView landscapeSplashBackgroundImageView;
    private TextView landscapeSplashInteractionTextView;
    private ImageView landscapeSplashCoverImageView;
    private ImageView adLogoImageView;
    private TextView adLogoTextView;
    private TextView landscapeSplashCountDownTextView;
    private FrameLayout landscapeSplashInteractionFrameLayout;
    private FrameLayout landscapeSplashSkipFrameLayout;
    private TapSplashAd.AdInteractionListener adInteractionListener;
    private ShakeView shakeView;
    private AdInfo adInfo;

    SplashPresenter splashPresenter;

    public LandscapeSplashView(Context context) {
        super(context);
        initView();
    }

    public LandscapeSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LandscapeSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stores the ad and listener used once the view is attached. Interaction type 1 shows and
     * starts the shake view instead of the interaction button.
     */
    public void config(AdInfo adInfo, TapSplashAd.AdInteractionListener adInteractionListener) {
        this.adInfo = adInfo;
        this.adInteractionListener = adInteractionListener;

        boolean shake = adInfo.interactionInfo.interactionType == 1;
        shakeView.setVisibility(shake ? VISIBLE : GONE);
        landscapeSplashInteractionFrameLayout.setVisibility(shake ? GONE : VISIBLE);
        if (shake) {
            shakeView.setOnShakeListener(this);
            shakeView.startAnimation();
        } else {
            shakeView.clearListener();
        }
    }

    /**
     * A value of -1 in either argument leaves the current ratio unchanged.
     */
    public void resetExpectedAspectRatio(int widthRatio, int heightRatio) {
        if (widthRatio != -1 && heightRatio != -1) {
            landscapeSplashFixedAspectRatioFrameLayout.resetExpectedSize(widthRatio, heightRatio);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // As in the portrait view, content loading runs in a later step posted on the cover.
        landscapeSplashCoverImageView.post(new Runnable() {
            @Override
            public void run() {
                loadContent();
            }
        });
    }

    /**
     * Stops the count-down; the presenter is null when the view leaves before loadContent ran.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (splashPresenter != null) {
            splashPresenter.post(new DetachRequest());
        }
    }

    /**
     * Any shake opens the interaction and reports a click.
     */
    @Override
    public void onShake(double degree) {
        if (adInfo != null) {
            openInteraction(true);
        }
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.tapad_views_splash_landscape, this);
        landscapeSplashCountDownTextView = (TextView) view.findViewById(R.id.tapad_views_splash_countdown);
        landscapeSplashCoverImageView = (ImageView) view.findViewById(R.id.tapad_views_splash_cover);
        landscapeSplashInteractionFrameLayout = (FrameLayout) view.findViewById(R.id.tapad_views_splash_interaction);
        landscapeSplashInteractionTextView = (TextView) view.findViewById(R.id.tapad_views_splash_interaction_text);
        landscapeSplashSkipFrameLayout = (FrameLayout) view.findViewById(R.id.tapad_views_splash_skip);
        adLogoTextView = (TextView) view.findViewById(R.id.tapad_views_splash_ad_logo_text);
        landscapeSplashBackgroundImageView = (ImageView) view.findViewById(R.id.tapad_views_splash_background);
        adLogoImageView = (ImageView) view.findViewById(R.id.tapad_views_splash_ad_logo_image);
        landscapeSplashFixedAspectRatioFrameLayout = (PortraitSplashFixedAspectRatioFrameLayout) view.findViewById(R.id.tapad_views_splash_aspect);
        shakeView = (ShakeView) findViewById(R.id.tapad_views_splash_shake);
    }

    /**
     * Starts the count-down, reports the display, loads the cover (the first image) and sets the
     * texts and click handlers.
     */
    private void loadContent() {
        splashPresenter = new SplashPresenter(new LandscapeSplashListener(this));
        splashPresenter.post(new SplashPresenter.AdInfoRequest(adInfo));
        ViewRecycler.report(InterstitialHelper.eventTracker(), adInfo.viewMonitorUrls);
        ImageInfo cover = adInfo.materialInfo.imageInfoList.get(0);
        Glide.with(getContext()).load(cover.imageUrl).into(landscapeSplashCoverImageView);
        landscapeSplashCountDownTextView.setText(R.string.tapad_views_splash_skip);

        landscapeSplashSkipFrameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToRemoveSelf();
                if (adInteractionListener != null) {
                    adInteractionListener.onAdSkip();
                }
            }
        });
        String btnName = adInfo.btnName;
        landscapeSplashInteractionTextView.setText(btnName != null && btnName.length() != 0
                ? btnName : getContext().getString(R.string.tapad_views_splash_button));
        landscapeSplashInteractionFrameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openInteraction(true);
            }
        });
        // The whole ad area opens the interaction without a click report.
        landscapeSplashFixedAspectRatioFrameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openInteraction(false);
            }
        });

        adLogoImageView.setVisibility(adInfo.logoShow == 1 ? View.VISIBLE : View.GONE);
        // A custom logo text is only used when it has 1 to 4 characters.
        String logoText = adInfo.logoText;
        adLogoTextView.setText(logoText != null && logoText.length() > 0 && logoText.length() < 5
                ? logoText : getContext().getString(R.string.tapad_views_ad_logo));

        String backgroundUrl = InterstitialHelper.stringOf(ActivityFlags.backgroundImageKey());
        if (backgroundUrl != null && backgroundUrl.length() > 0) {
            Glide.with(getContext()).load(backgroundUrl).into(landscapeSplashBackgroundImageView);
        }
    }

    private void openInteraction(boolean reportClick) {
        if (reportClick) {
            ViewRecycler.report(InterstitialHelper.eventTracker(), AdIdentifiers.clickEventOf(adInfo));
        }
        InteractionInfo interactionInfo = adInfo.interactionInfo;
        if (interactionInfo != null) {
            ActivityFlags.openInteraction((Activity) getContext(), interactionInfo);
        }
    }

    /**
     * Does nothing when the view has no parent; the shake is released before removal.
     */
    private void tryToRemoveSelf() {
        if (getParent() != null) {
            shakeView.clearListener();
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static void release(Object view) {
        ((LandscapeSplashView) view).tryToRemoveSelf();
    }

    public static TapSplashAd.AdInteractionListener getInteractionListener(Object view) {
        return ((LandscapeSplashView) view).adInteractionListener;
    }

    /**
     * Null until the view's content is loaded.
     */
    public static SplashPresenter getSplashPresenter(Object view) {
        return ((LandscapeSplashView) view).splashPresenter;
    }

    public static TextView getAdTimeTextView(Object view) {
        return ((LandscapeSplashView) view).landscapeSplashCountDownTextView;
    }
}
