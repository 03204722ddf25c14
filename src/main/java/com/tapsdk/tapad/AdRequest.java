/*
 * Immutable ad request parameters are collected through a Builder and handed between Android
 * components as a Parcelable. build() copies every builder value into public final fields. The
 * Parcel constructor and writeToParcel handle the same seven values in one fixed order: an int,
 * three strings, then three ints. The two must therefore always change together.
 */
package com.tapsdk.tapad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告请求参数
 */
public class AdRequest implements Parcelable {

    private AdRequest(Builder builder) {
        spaceId = builder.spaceId;
        extra1 = builder.extra1;
        userId = builder.userId;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        expressViewAcceptedWidth = builder.expressViewAcceptedWidth;
        expressViewAcceptedHeight = builder.expressViewAcceptedHeight;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * shift every later value, so a string could be read where an int was written.
     */
    protected AdRequest(Parcel in) {
        spaceId = in.readInt();
        extra1 = in.readString();
        userId = in.readString();
        rewardName = in.readString();
        rewardAmount = in.readInt();
        expressViewAcceptedWidth = in.readInt();
        expressViewAcceptedHeight = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild an AdRequest from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel in) {
            return new AdRequest(in);
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(spaceId);
        dest.writeString(extra1);
        dest.writeString(userId);
        dest.writeString(rewardName);
        dest.writeInt(rewardAmount);
        dest.writeInt(expressViewAcceptedWidth);
        dest.writeInt(expressViewAcceptedHeight);
    }

    /**
     * 广告信息
     */
    public final int spaceId;
    public final String rewardName;
    public final String extra1;
    public final int expressViewAcceptedWidth;
    public final int rewardAmount;
    public final String userId;
    public final int expressViewAcceptedHeight;

    public static class Builder {

        /**
         * Unset values stay at Java defaults: spaceId and rewardAmount are 0, and the strings are
         * null. build() does no validation.
         */
        private int spaceId;
        private String rewardName;
        private String extra1;
        private int rewardAmount;
        private String userId;

        /**
         * Both sizes stay -1 unless withExpressViewAcceptedSize sets them, and that method always
         * sets them as a pair.
         */
        private int expressViewAcceptedWidth = -1;
        private int expressViewAcceptedHeight = -1;

        public Builder withSpaceId(int val) {
            spaceId = val;
            return this;
        }

        public Builder withRewordName(String val) {
            rewardName = val;
            return this;
        }

        public Builder withExtra1(String val) {
            extra1 = val;
            return this;
        }

        public Builder withRewordAmount(int val) {
            rewardAmount = val;
            return this;
        }

        public Builder withExpressViewAcceptedSize(int width, int height) {
            expressViewAcceptedWidth = width;
            expressViewAcceptedHeight = height;
            return this;
        }

        public Builder withUserId(String val) {
            userId = val;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several requests.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }

    }
}
