package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of an ad's material. The activities read it through the helpers ParcelableReader.getUrl
 * / getVideoUrl (videoUrl), ActivityLookup.getCoverImage (coverImage) and CauseCodeReader.getDuration
 * (duration).
 */
public class VideoInfo implements Parcelable {

    public final String videoUrl;

    /**
     * Shown while the video loads.
     */
    public final ImageInfo coverImage;

    /**
     * In seconds.
     */
    public final int duration;

    public VideoInfo(TapAdResp.Video video) {
        this.videoUrl = video.getVideoUrl();
        this.coverImage = new ImageInfo(video.getCoverImage());
        this.duration = video.getDuration();
    }

    /**
     * Reads the fields in the order writeToParcel writes them: url, cover, duration.
     */
    protected VideoInfo(Parcel in) {
        this.videoUrl = in.readString();
        this.coverImage = in.readParcelable(ImageInfo.class.getClassLoader());
        this.duration = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeParcelable(coverImage, flags);
        dest.writeInt(duration);
    }

    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
