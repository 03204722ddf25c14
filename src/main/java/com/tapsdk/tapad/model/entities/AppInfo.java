/*
 * Holds an app's descriptive and download details taken from an ad response, and moves them
 * between Android components as a Parcelable. One constructor copies each field out of a
 * TapAdResp.AppInfoMessage through static accessors, wrapping the icon in an ImageInfo and each
 * APK URL message in an ApkUrlInfo. The other constructor rebuilds the object from a Parcel.
 * writeToParcel and the Parcel constructor must agree on field order and types, and CREATOR routes
 * Parcel reads back into that constructor.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppInfo implements Parcelable {

    public final long appId;

    public final String appName;

    /**
     * Not final, like appDeveloper, apkUrls, apkSize and apkMd5, so these five can be replaced
     * after construction while the other fields cannot.
     */
    public String packageName;

    public final String appDesc;

    public final String appVersion;

    public final String appSize;

    public String appDeveloper;

    public final String appPrivacyPolicy;

    public final String appPermissionsLink;

    /**
     * Filled by the message constructor in the order the message's APK URL list yields its
     * entries, and left empty when the message reports none.
     */
    public List<ApkUrlInfo> apkUrls;

    public final float tapScore;

    public final ImageInfo appIconImage;

    public final long itunesId;

    public long apkSize;

    public String apkMd5;

    public final String downloadInfoUrl;

    public AppInfo(TapAdResp.AppInfoMessage app) {
        this.apkUrls = new ArrayList<>();

        this.appId = ApkUrlInfoAccessor.getAppId(app);
        this.appName = ActivityFlags.getAppName(app);
        this.packageName = StringAppender.getPackageName(app);
        this.appDesc = StringAppender.getAppDesc(app);
        this.appVersion = ViewVisibilityHelper.getAppVersion(app);
        this.appSize = ParcelStringReader.getAppSize(app);
        this.appDeveloper = PermissionHelper.getAppDeveloper(app);
        this.appPrivacyPolicy = ActivityHelper.getAppPrivacyPolicy(app);
        this.appPermissionsLink = ViewVisibilityHelper.getAppPermissionsLink(app);
        this.tapScore = AdConstants.getTapScore(app);

        // The raw icon message is converted into an ImageInfo so that the field holds the
        // parcelable type that writeToParcel writes and the Parcel constructor reads.
        this.appIconImage = new ImageInfo(ActivityHelper.getAppIconImage(app));

        this.itunesId = PermissionChecker.getItunesId(app);


        // Checking the count first means no iterator is built when there are no APK URLs, and
        // apkUrls stays the empty list created above.
        if (AdTextHelper.getApkUrlCount(app) > 0) {
            Iterator iterator = AdInfoAccessor.iterator(ActivityLookupHelper.getApkUrlList(app));
            while (JsonStringReader.hasNext(iterator)) {
                // Each element is cast to ApkUrlMessage, so an element of another type would throw
                // ClassCastException here.
                final TapAdResp.ApkUrlMessage apkUrlContent = (TapAdResp.ApkUrlMessage) PermissionHelper.next(iterator);

                ParcelableReader.addItem(ActivityFlags.getApkUrls(this), new ApkUrlInfo(apkUrlContent));
            }
        }

        this.apkMd5 = AppInfoHelper.getApkMd5(app);
        this.apkSize = ActivityLookupHelper.getApkSize(app);
        this.downloadInfoUrl = ActivityLookup.getDownloadInfoUrl(app);

    }

    /**
     * Reads in exactly the sequence writeToParcel writes: appId, eight strings, tapScore, the
     * icon, itunesId, the URL list, apkMd5, apkSize and downloadInfoUrl. Adding, removing or
     * reordering a field on one side only shifts every later read and corrupts the object.
     */
    protected AppInfo(Parcel in) {
        // This empty list is overwritten by the list read from the parcel further down.
        apkUrls = new ArrayList<>();
        appId = ActivityHelper.readLong(in);
        appName = ParcelStringReader.readString(in);
        packageName = ParcelStringReader.readString(in);
        appDesc = ParcelStringReader.readString(in);
        appVersion = ParcelStringReader.readString(in);
        appSize = ParcelStringReader.readString(in);
        appDeveloper = ParcelStringReader.readString(in);
        appPrivacyPolicy = ParcelStringReader.readString(in);
        appPermissionsLink = ParcelStringReader.readString(in);
        tapScore = AdConstants.readFloat(in);
        // The icon is read with ImageInfo's class loader so that the nested parcelable's class can
        // be resolved when the parcel is read.
        appIconImage = (ImageInfo) ParcelableReader.readParcelable(in, ParcelStringReader.getClassLoader(ImageInfo.class));
        itunesId = ActivityHelper.readLong(in);
        apkUrls = BannerViewHelper.readList(in, ParcelableReader.getClassLoader());
        apkMd5 = ParcelStringReader.readString(in);
        apkSize = ActivityHelper.readLong(in);
        downloadInfoUrl = ParcelStringReader.readString(in);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are fetched through accessor helpers rather than the fields directly, and their
        // order here is the contract that the Parcel constructor reads back.
        ParcelLongWriter.writeLong(dest, ViewRecycler.getAppId(this));
        ParcelWriter.writeString(dest, AppPackageExtractor.getAppName(this));
        ParcelWriter.writeString(dest, ConnectionUtils.getPackageName(this));
        ParcelWriter.writeString(dest, PermissionHelper.getAppDesc(this));
        ParcelWriter.writeString(dest, BuilderAppender.getAppVersion(this));
        ParcelWriter.writeString(dest, InterstitialHelper.getAppSize(this));
        ParcelWriter.writeString(dest, ExperimentHelper.getAppDeveloper(this));
        ParcelWriter.writeString(dest, AppInfoHelper.getAppPrivacyPolicy(this));
        ParcelWriter.writeString(dest, AppPackageExtractor.getAppPermissionsLink(this));
        BuilderAppender.writeFloat(dest, DownloadCheckHelper.getTapScore(this));
        // flags is forwarded only to the icon, the one nested parcelable written on its own.
        ActivityHelper.writeImage(dest, AppPackageExtractor.getAppIconImage(this), flags);
        ParcelLongWriter.writeLong(dest, CauseCodeReader.getItunesId(this));
        // The APK URL list is written as a whole, so the reading side needs a class loader that
        // can resolve ApkUrlInfo.
        ActivityHelper.writeList(dest, ActivityFlags.getApkUrls(this));
        ParcelWriter.writeString(dest, JsonStringReader.getApkMd5(this));
        ParcelLongWriter.writeLong(dest, BuilderAppender.getApkSize(this));
        ParcelWriter.writeString(dest, AnimationStarter.getDownloadInfoUrl(this));
    }

    /**
     * Android finds this static field by name when it rebuilds AppInfo objects from a Parcel.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {

        // create and createArray do the actual construction, and the overridden entry points below
        // gate them on an external state value.
        public AppInfo create(Parcel in) {
            return new AppInfo(in);
        }


        public AppInfo[] createArray(int size) {
            return new AppInfo[size];
        }

        @Override
        public AppInfo createFromParcel(Parcel in) {
            // A negative state makes this return null without reading, which leaves the parcel's
            // bytes unconsumed. A state of zero or more constructs the object.
            if (ContextHelper.getState() >= 0) {
                return create(in);
            }
            return null;
        }

        @Override
        public AppInfo[] newArray(int size) {
            // Unlike createFromParcel, a state of zero here also gives null, and only a positive
            // state allocates an array of the requested size.
            if (AnimationStarter.getState() > 0) {
                return createArray(size);
            }
            return null;
        }
    };

}
