/*
 * Wraps the ordered list of PermissionContent entries for one permission group and carries it
 * between JSON and a Parcel. The JSON constructor turns each array element into a
 * PermissionContent. The Parcel constructor reads the whole list in one call, using the creator
 * that AdEventList supplies. writeToParcel fetches the list through ParcelWriter and writes it in
 * one call, so the layout of each element is left to PermissionContent's own Parcel code.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.util.array.JsonArrayUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 权限内容详情
 * */
public class PermissionDetails implements Parcelable {

    /**
     * Set once by each constructor. From JSON it is a new ArrayList, and from a Parcel it is
     * whatever BannerViewHelper.readList returns.
     */
    public final List<PermissionContent> permissionContentList;

    /**
     * readList needs the element creator, so the creator step has to run before the read step, or
     * the list is read with a null creator.
     */
    protected PermissionDetails(Parcel parcel) {
        String str = "\u06e0\u06e3\u06e8";
        Parcelable.Creator creator = null;
        List<PermissionContent> list = null;
        List<PermissionContent> contentList = null;
        // Each step is picked by the state key and names the key of the next one.
        steps:
        while (true) {
            switch (BreakpointHelper.getState(str)) {
                case 1747781:
                    creator = AdEventList.getCreator();
                    str = "\u06e1\u06e2\u06e2";
                    continue;
                case 1748705:
                    list = BannerViewHelper.readList(parcel, creator);
                    str = "\u06e7\u06e7\u06e3";
                    continue;
                case 1754627:
                    contentList = list;
                    str = "\u06e0\u06e5\u06e4";
                    continue;
                default:
                    break steps;
            }
        }
        this.permissionContentList = contentList;
    }

    /**
     * For a three-element array, indexes 0, 1 and 2 each become one PermissionContent and are
     * appended in that order, and an empty array leaves an empty list. The length is read again on
     * every pass. If any element throws JSONException, construction stops and no object reaches
     * the caller.
     */
    public PermissionDetails(JSONArray jsonArray) throws JSONException {
        this.permissionContentList = new ArrayList<>();
        for (int i = 0; i < JsonArrayUtils.length(jsonArray); i++) {
            ParcelableReader.add(ParcelWriter.getContentList(this),
                    new PermissionContent(JsonStringReader.getObject(jsonArray, i)));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The list is loaded into the local before writeList runs. The single writeList here must
        // mirror the single readList in the Parcel constructor, or later fields in the same Parcel
        // are read out of place.
        String str = "\u06e1\u06e3\u06e3";
        List<PermissionContent> list = null;
        while (true) {
            switch (BreakpointHelper.getState(str)) {
                case 1748737:
                    list = ParcelWriter.getContentList(this);
                    str = "\u06e8\u06e7\u06e0";
                    continue;
                case 1755585:
                    ActivityHelper.writeList(parcel, list);
                    str = "\u06e3\u06e7\u06e6";
                    continue;
                default:
                    return;
            }
        }
    }

    public static final Creator<PermissionDetails> CREATOR = new PermissionDetailsCreator();

    private static final class PermissionDetailsCreator implements Parcelable.Creator<PermissionDetails> {
        public static PermissionDetails[] createArrayChecked(Object creator, int size) {
            // Builds the array only when PermissionHelper.getCount() is zero or less, and returns
            // null otherwise.
            if (PermissionHelper.getCount() <= 0) {
                return ((PermissionDetailsCreator) creator).createArray(size);
            }
            return null;
        }

        public static PermissionDetails createChecked(Object creator, Object parcel) {
            // Builds from the Parcel only when StringAppender.getCount() is zero or less, and
            // returns null otherwise. A wrong argument type fails at the cast.
            if (StringAppender.getCount() <= 0) {
                return ((PermissionDetailsCreator) creator).create((Parcel) parcel);
            }
            return null;
        }

        public PermissionDetails create(Parcel parcel) {
            return new PermissionDetails(parcel);
        }

        public PermissionDetails[] createArray(int size) {
            return new PermissionDetails[size];
        }

        @Override
        public PermissionDetails createFromParcel(Parcel parcel) {
            return createChecked(this, parcel);
        }

        @Override
        public PermissionDetails[] newArray(int size) {
            return createArrayChecked(this, size);
        }
    }
}
