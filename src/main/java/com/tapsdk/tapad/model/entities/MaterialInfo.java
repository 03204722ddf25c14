/*
 * Holds one ad material: a type code, three text fields and lists of image and video entries. It
 * is built either from a TapAdResp.Material or from a Parcel. The response constructor wraps each
 * nested image or video source in a new ImageInfo or VideoInfo. writeToParcel and the Parcel
 * constructor move the same six values in one fixed order, so an instance can pass between Android
 * components. toString builds its text by interleaving the field values with pieces decoded from
 * slices of the shared encodedChars table.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MaterialInfo implements Parcelable {

    /**
     * 素材类型
     */
    public final int materialType;

    /**
     * 标题
     */
    public final String title;

    /**
     * 描述或小标题
     */
    public final String subTitle;

    /**
     * 详细描述
     */
    public final String description;

    /**
     * 图片
     */
    public List<ImageInfo> imageInfoList;

    /**
     * 视频
     */
    public List<VideoInfo> videoInfoList;

    /**
     * Both lists start empty, so a material without images or videos ends up with empty lists
     * rather than null.
     */
    public MaterialInfo(TapAdResp.Material tapAdMaterial) {
        imageInfoList = new ArrayList<>();
        videoInfoList = new ArrayList<>();

        this.title = AnimationStarter.getTitle(tapAdMaterial);
        this.subTitle = ViewRecycler.getSubTitle(tapAdMaterial);
        this.description = ActivityFlags.getDescription(tapAdMaterial);
        // The type lookup is called twice. A null result maps to -1; otherwise
        // ContextHelper.typeCode turns it into an int. For example, a material with no type gives
        // materialType == -1.
        this.materialType = AdInfoConverter.getMaterialType(tapAdMaterial) == null ? -1 : ContextHelper.typeCode(AdInfoConverter.getMaterialType(tapAdMaterial));

        // Images are walked only when the count helper reports more than zero. At zero, the
        // iterator and loop are skipped and imageInfoList stays empty.
        if (ViewRecycler.getImageCount(tapAdMaterial) > 0) {
            Iterator<?> imageIterator = AdInfoAccessor.iterator(CauseCodeReader.getImageList(tapAdMaterial));
            while (JsonStringReader.hasNext(imageIterator)) {
                // Every element is cast to TapAdResp.ImageSource, so a different element type fails
                // here with a ClassCastException.
                TapAdResp.ImageSource imageInfo = (TapAdResp.ImageSource) PermissionHelper.next(imageIterator);
                // Each source is wrapped in a new ImageInfo and appended in iterator order, so the
                // list order follows the response order.
                ParcelableReader.addToList(ActivityHelper.getImageInfos(this), new ImageInfo(imageInfo));
            }
        }

        if (ViewRecycler.getVideoCount(tapAdMaterial) > 0) {
            Iterator<?> videoIterator = AdInfoAccessor.iterator(AdInfoConverter.getVideos(tapAdMaterial));
            while (JsonStringReader.hasNext(videoIterator)) {
                // The image-loop cast rule applies here too: an element that is not a
                // TapAdResp.Video throws ClassCastException.
                TapAdResp.Video videoInfo = (TapAdResp.Video) PermissionHelper.next(videoIterator);
                ParcelableReader.addToList(AdInfoAccessor.getVideoInfos(this), new VideoInfo(videoInfo));
            }
        }
    }

    /**
     * Returning 0 flags no special objects, such as file descriptors, in the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are read in exactly the order writeToParcel writes them: three strings, one int, the
     * image list, then the video list. Changing either side alone shifts every later value. The
     * empty lists created first are replaced by whatever the two readList calls return.
     */
    protected MaterialInfo(Parcel in) {
        imageInfoList = new ArrayList<>();
        videoInfoList = new ArrayList<>();
        this.title = ParcelStringReader.readString(in);
        this.subTitle = ParcelStringReader.readString(in);
        this.description = ParcelStringReader.readString(in);
        this.materialType = ParcelWriter.readInt(in);
        this.imageInfoList = BannerViewHelper.readList(in, ActivityLookup.getCreator());
        this.videoInfoList = BannerViewHelper.readList(in, BreakpointHelper.getCreator());
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances. newArray only
     * allocates an array of the requested size, with every slot null.
     */
    public static final Parcelable.Creator<MaterialInfo> CREATOR = new Parcelable.Creator<MaterialInfo>() {
        @Override
        public MaterialInfo createFromParcel(Parcel in) {
            return new MaterialInfo(in);
        }

        @Override
        public MaterialInfo[] newArray(int size) {
            return new MaterialInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title, subtitle and description go first, in the same order the Parcel constructor reads
        // its three strings.
        ParcelWriter.writeString(dest, InterstitialHelper.getTitle(this));
        ParcelWriter.writeString(dest, ParcelableReader.getSubTitle(this));
        ParcelWriter.writeString(dest, ParcelableReader.getDescription(this));
        // The type code is written as an int between the strings and the lists, matching the
        // single readInt on the reading side.
        IntWriter.writeInt(dest, ParcelLongWriter.getMaterialType(this));
        // The image list goes before the video list. Each is matched on the reading side by a
        // readList call with its own creator.
        ActivityHelper.writeInfoList(dest, ActivityHelper.getImageInfos(this));
        ActivityHelper.writeInfoList(dest, AdInfoAccessor.getVideoInfos(this));
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        // Each decodeChars call takes a consecutive slice of encodedChars, given as start and
        // length, plus its own int argument: 0/20, 20/12, 32/15, 47/15, 62/16 and 78/16. Together
        // these cover all 94 entries, so resizing one piece means changing the table and every
        // later start offset.
        StringAppender.appendString(builder, DownloadCheckHelper.decodeChars(getEncodedChars(), 0, 20, 485));
        StringAppender.appendString(builder, InterstitialHelper.getTitle(this));
        // Each of the three string values is followed by a single quote. The int and the two lists
        // are appended without one.
        BuilderReader.appendChar(builder, '\'');
        StringAppender.appendString(builder, AdEventList.decodeChars(getEncodedChars(), 20, 12, 2543));
        StringAppender.appendString(builder, ParcelableReader.getSubTitle(this));
        BuilderReader.appendChar(builder, '\'');
        StringAppender.appendString(builder, BreakpointHelper.decodeChars(getEncodedChars(), 32, 15, 2009));
        StringAppender.appendString(builder, ParcelableReader.getDescription(this));
        BuilderReader.appendChar(builder, '\'');
        StringAppender.appendString(builder, ConnectionUtils.decodeChars(getEncodedChars(), 47, 15, 2547));
        BuilderAppender.appendInt(builder, ParcelLongWriter.getMaterialType(this));
        StringAppender.appendString(builder, ActivityLookup.decodeChars(getEncodedChars(), 62, 16, 3095));
        StringAppender.appendList(builder, ActivityHelper.getImageInfos(this));
        StringAppender.appendString(builder, ActivityFlags.decodeChars(getEncodedChars(), 78, 16, 738));
        StringAppender.appendList(builder, AdInfoAccessor.getVideoInfos(this));
        // A closing brace ends the text after the video list.
        BuilderReader.appendChar(builder, '}');
        return BuilderReader.buildString(builder);
    }

    // 编码后的字符
    private final static short[] encodedChars = new short[]
            {424, 388, 401, 384, 407, 396, 388, 393, 428, 395, 387, 394, 414, 401, 396, 401, 393, 384, 472, 450, 2499,
             2511, 2460, 2458, 2445, 2491, 2438, 2459, 2435, 2442, 2514, 2504, 2037, 2041, 1981, 1980, 1962, 1978,
             1963, 1968, 1961, 1965, 1968, 1974, 1975, 2020, 2046, 2527, 2515, 2462, 2450, 2439, 2454, 2433, 2458,
             2450, 2463, 2471, 2442, 2435, 2454, 2510, 3131, 3127, 3198, 3194, 3190, 3184, 3186, 3166, 3193, 3185,
             3192, 3163, 3198, 3172, 3171, 3114, 718, 706, 660, 651, 646, 647, 653, 683, 652, 644, 653, 686, 651, 657,
             662, 735};

    /**
     * The array itself is returned, not a copy, so any change written through it alters the text
     * of every later toString call.
     */
    public static short[] getEncodedChars() {
        return encodedChars;
    }
}
