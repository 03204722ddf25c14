package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a click on an ad does. The views read the type through the helpers ClickUtils.getClickType /
 * typeOf / getInteractionType / toInt / intValue / resolveState / getStateValue and
 * BannerViewHelper.typeOf, and open landingUrl through the ActivityFlags helpers (launch, handle,
 * openAd, openInteraction, show, startDetail, recordClick).
 */
public class InteractionInfo implements Parcelable {

    /**
     * 1 downloads the ad's app (in a splash: the shake view is shown); any other value opens
     * landingUrl.
     */
    public final int interactionType;

    public final String landingUrl;

    public InteractionInfo(TapAdResp.InteractionInfoMessage interaction) {
        this.interactionType = interaction.getInteractionType();
        this.landingUrl = interaction.getLandingUrl();
    }

    /**
     * Reads the fields in the order writeToParcel writes them: type, then URL.
     */
    protected InteractionInfo(Parcel in) {
        this.interactionType = in.readInt();
        this.landingUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(interactionType);
        dest.writeString(landingUrl);
    }

    public static final Parcelable.Creator<InteractionInfo> CREATOR = new Parcelable.Creator<InteractionInfo>() {
        @Override
        public InteractionInfo createFromParcel(Parcel in) {
            return new InteractionInfo(in);
        }

        @Override
        public InteractionInfo[] newArray(int size) {
            return new InteractionInfo[size];
        }
    };
}
