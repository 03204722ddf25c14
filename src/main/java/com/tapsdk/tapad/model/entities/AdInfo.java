package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One loaded ad, built from the ad server's answer and handed to the views and, through an Intent,
 * to the activities. Each field names the helpers its readers go through; two-level helper calls (an
 * "info" helper whose result another helper reads) get the nested object, or for the logo this AdInfo.
 */
public class AdInfo implements Parcelable {

    /**
     * Names the ad in reports: AdEventList.getAdId, AdEventList.infoId.
     */
    public final String trackId;

    /**
     * Texts, images and videos: IntWriter.getMaterial / getMaterialInfo / getMaterials / getAdData /
     * getAdInfoTitle / getText / textOf / titleOf / creativeOf / getVideos / getVideoInfo;
     * AdInfoConverter.getImages gives its imageInfoList.
     */
    public final MaterialInfo materialInfo;

    /**
     * The promoted app (icon, score, package, version, privacy and permission links):
     * AdInfoConverter.getAppInfo / toAppInfo / convert / convertAdInfo / unwrap / getScore /
     * getAdImage / getInfoValue.
     */
    public final AppInfo appInfo;

    /**
     * ActivityLookup.clickInteractionOf / getInteraction / interactionInfoOf / lookup /
     * toInteractionInfo / codeOf; ActivityLookupHelper.getInteractionInfo / interactionInfoOf /
     * toInteraction / toInteractionInfo / getAdType / getInfoState / getInteractionType /
     * interactionTypeOf.
     */
    public final InteractionInfo interactionInfo;

    /**
     * Played before the material's first video when not empty: ActivityViewLookup.getVideoUrl.
     */
    public final String videoUrl;

    /**
     * Seconds of video after which the reward is earned: ActionNameResolver.getRewardDuration.
     */
    public final int rewardDuration;

    /**
     * Seconds a video interstitial counts down: ClickUtils.getDurationSeconds.
     */
    public final int interstitialDuration;

    /**
     * The button text; empty gives the default label: AdTextHelper.textOf / getButtonText /
     * getInteractionText / getAdText / getLabelText / getTitle / getAdTitle.
     */
    public final String btnName;

    /**
     * 1 shows the ad logo image. The logo helpers BannerViewUtils.logoInfoOf / getLogoInfo /
     * getImageType / getAdField give this AdInfo; ConnectionUtils.showFlagOf / getLogoFlag / sizeOf
     * / countOf read this field from it.
     */
    public final int logoShow;

    /**
     * A custom logo label, used when 1 to 4 chars long: ContextHelper.logoTextOf / getFormatted /
     * getImageText / convertField on what the logo helpers give.
     */
    public final String logoText;

    /**
     * 0 puts a standalone banner's logo left and its close button right, any other value mirrors
     * them: JsonStringReader.getLogoAlignInfo gives this AdInfo, PermissionChecker.alignLocationOf
     * reads this field.
     */
    public final int logoAlignLocation;

    /**
     * Its value 0 lets a reward video be skipped without the abort dialog: AdEventList.buildEventKey
     * / getAdInfoSeed / fromInfo give it, BuilderAppender.getCode / getHintByScene and
     * CodeResolver.codeOf read its value.
     */
    public final CloseButtonInfo closeButtonInfo;

    public final RenderStyles renderStyles;

    /**
     * From the render style: 2 shows the ad's screens in landscape, any other value in portrait.
     */
    public final int orientation;

    /**
     * Reported when the ad is shown: ApkUrlInfoAccessor.displayEventOf / viewUrlsOf /
     * getTrackData / getTrackValue / getUrl.
     */
    public final List<String> viewMonitorUrls;

    /**
     * Reported when the ad is clicked: AdIdentifiers.clickEventOf / clickUrlsOf /
     * clickTrackingUrlsOf / clickMonitorUrlsOf / fromAdInfo.
     */
    public final List<String> clickMonitorUrls;

    /**
     * Reported when the ad's video starts to play: AdEventList.getEvents / getTrackUrls /
     * createList.
     */
    public final List<String> videoViewMonitorUrls;

    public AdInfo(TapAdResp.AdInfoMessage ad) {
        this.trackId = ad.getTrackId();
        this.materialInfo = new MaterialInfo(ad.getMaterial());
        this.appInfo = new AppInfo(ad.getAppInfo());
        this.interactionInfo = new InteractionInfo(ad.getInteractionInfo());
        this.videoUrl = ad.getVideoUrl();
        this.rewardDuration = ad.getRewardDuration();
        this.interstitialDuration = ad.getInterstitialDuration();
        this.btnName = ad.getBtnName();
        this.logoShow = ad.getLogoShow();
        this.logoText = ad.getLogoText();
        this.logoAlignLocation = ad.getLogoAlignLocation();
        this.closeButtonInfo = new CloseButtonInfo(ad.getCloseButton());
        this.renderStyles = new RenderStyles(ad.getRenderStyle());
        this.orientation = ad.getRenderStyle().getOrientation();
        this.viewMonitorUrls = ad.getViewMonitorUrlsList();
        this.clickMonitorUrls = ad.getClickMonitorUrlsList();
        this.videoViewMonitorUrls = ad.getVideoViewMonitorUrlsList();
    }

    /**
     * Reads the fields in the order writeToParcel writes them, which is the order they are
     * declared in.
     */
    protected AdInfo(Parcel in) {
        ClassLoader loader = AdInfo.class.getClassLoader();
        this.trackId = in.readString();
        this.materialInfo = in.readParcelable(loader);
        this.appInfo = in.readParcelable(loader);
        this.interactionInfo = in.readParcelable(loader);
        this.videoUrl = in.readString();
        this.rewardDuration = in.readInt();
        this.interstitialDuration = in.readInt();
        this.btnName = in.readString();
        this.logoShow = in.readInt();
        this.logoText = in.readString();
        this.logoAlignLocation = in.readInt();
        this.closeButtonInfo = in.readParcelable(loader);
        this.renderStyles = in.readParcelable(loader);
        this.orientation = in.readInt();
        this.viewMonitorUrls = in.createStringArrayList();
        this.clickMonitorUrls = in.createStringArrayList();
        this.videoViewMonitorUrls = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trackId);
        dest.writeParcelable(materialInfo, flags);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(interactionInfo, flags);
        dest.writeString(videoUrl);
        dest.writeInt(rewardDuration);
        dest.writeInt(interstitialDuration);
        dest.writeString(btnName);
        dest.writeInt(logoShow);
        dest.writeString(logoText);
        dest.writeInt(logoAlignLocation);
        dest.writeParcelable(closeButtonInfo, flags);
        dest.writeParcelable(renderStyles, flags);
        dest.writeInt(orientation);
        dest.writeStringList(viewMonitorUrls);
        dest.writeStringList(clickMonitorUrls);
        dest.writeStringList(videoViewMonitorUrls);
    }

    public static final Parcelable.Creator<AdInfo> CREATOR = new Parcelable.Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
