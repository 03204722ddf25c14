/*
 * Flattens two PermissionGroup inputs into one list of rows for a RecyclerView. Each group that
 * passes checkPermissionValid adds a text heading item, then one pair item per content entry that
 * has a non-empty title and a non-empty description. getItemViewType reads each item's stored
 * type, and onCreateViewHolder uses it to pick TextViewHolder or PairViewHolder. onBindViewHolder
 * casts the item and the holder to the matching classes and hands their strings to the views. The
 * only state these methods share is dataList, which the constructor fills and reset empties.
 */
package com.tapsdk.tapad.internal.ui.views.permissions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.model.entities.PermissionContent;
import com.tapsdk.tapad.model.entities.PermissionDetails;
import com.tapsdk.tapad.model.entities.PermissionGroup;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.ArrayList;
import java.util.List;

public class PermissionGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes stored in each ListItem and returned as the RecyclerView view type.
     * onCreateViewHolder and onBindViewHolder treat any value other than ITEM_TYPE_TEXT as a pair
     * row.
     */
    private static final int ITEM_TYPE_TEXT = 0;
    private static final int ITEM_TYPE_PAIR = 1;
    /**
     * Rows in display order. The adapter's own methods reach this list through dataListOf, and
     * only the constructor adds to it.
     */
    List<ListItem> dataList = new ArrayList<>();

    /**
     * Builds the rows in a fixed order: the permission group's heading and entries first, then the
     * privacy policy group's. A null group, or one whose details or content list is null or empty,
     * adds nothing, not even its heading. Example: a permission group with three entries, one of
     * which has an empty description, yields one heading row and two pair rows.
     */
    public PermissionGroupAdapter(PermissionGroup permissionGroup,
                                  PermissionGroup privacyPolicyGroup,
                                  Context context) {
        //权限信息
        if (checkValid(this,permissionGroup)) {
            // The heading text is resolved from the context's resources with the key from
            // ParcelWriter.defaultKey. The privacy policy block uses BuilderAppender.defaultKey
            // instead.
            ParcelableReader.addItem(dataListOf(this), toTextItem(ActivityLookupHelper.resolve(ActivityViewLookup.resourcesOf(context), ParcelWriter.defaultKey())));
            //权限内容
            for (PermissionContent content : ParcelWriter.listOf(PermissionChecker.getDetails(permissionGroup))) {
                // Null entries are skipped. An entry must have both a non-null, non-empty title
                // and a non-null, non-empty description; PairItem.create later reads the same two
                // values again without rechecking them.
                if (content != null) {
                    String name = ActivityLookupHelper.getTitle(content);
                    if (name != null && PresenterBinder.lengthOf(name) > 0) {
                        String value = JsonStringReader.descriptionOf(content);
                        if (value != null && PresenterBinder.lengthOf(value) > 0) {
                            //带有键值对的
                            ParcelableReader.addItem(dataListOf(this), toPairItem(content));
                        }
                    }
                }
            }
        }

        // Same filtering as the first block, applied to the privacy policy group, so its rows
        // always follow all of the permission group's rows.
        if (checkValid(this,privacyPolicyGroup)) {
            ParcelableReader.addItem(dataListOf(this), toTextItem(ActivityLookupHelper.resolve(ActivityViewLookup.resourcesOf(context), BuilderAppender.defaultKey())));
            //权限内容
            for (PermissionContent content : ParcelWriter.listOf(PermissionChecker.getDetails(privacyPolicyGroup))) {
                if (content != null) {
                    String name = ActivityLookupHelper.getTitle(content);
                    if (name != null && PresenterBinder.lengthOf(name) > 0) {
                        String key = JsonStringReader.descriptionOf(content);
                        if (key != null && PresenterBinder.lengthOf(key) > 0) {
                            //带有键值对的
                            ParcelableReader.addItem(dataListOf(this), toPairItem(content));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the group, its details and its content list are all non-null and the
     * list has at least one element. A group that passes can still contribute just its heading if
     * every entry fails the title or description check.
     */
    private boolean checkPermissionValid(PermissionGroup group) {
        if (null != group) {
            PermissionDetails permissionDetails = PermissionChecker.getDetails(group);
            if (null != permissionDetails) {
                List<PermissionContent> permissionContentList = ParcelWriter.listOf(permissionDetails);
                if (null != permissionContentList && BannerViewUtils.sizeOf(permissionContentList) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holds the single text view of a heading row, found in the inflated layout by the id from
     * BundleWriter.initialIndex.
     */
    private static class TextViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            int id = BundleWriter.initialIndex();
            textView = (TextView) ExperimentHelper.findView(itemView, id);
        }

    }

    /**
     * Holds the two text views of a pair row. onBindViewHolder puts the entry title in the first
     * and the description in the second.
     */
    static class PairViewHolder extends RecyclerView.ViewHolder {

        private final TextView firstView;
        private final TextView secondView;

        public PairViewHolder(View itemView) {
            super(itemView);
            int firstId = AppPackageExtractor.firstTextViewId();
            firstView = (TextView) ExperimentHelper.findView(itemView, firstId);
            int secondId = AnimationStarter.secondTextViewId();
            secondView = (TextView) ExperimentHelper.findView(itemView, secondId);
        }

        /**
         * Casts its argument, so anything other than a PairViewHolder throws ClassCastException.
         */
        public static TextView readSecondView(Object o) {
            return ((PairViewHolder) o).secondView;
        }

        public static TextView readFirstView(Object o) {
            return ((PairViewHolder) o).firstView;
        }

    }

    @Override
    public int getItemCount() {
        return BannerViewUtils.sizeOf(dataListOf(this));
    }

    /**
     * The type comes from the stored item rather than from the position, so headings and pairs may
     * appear in any order in the list.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        ListItem item = (ListItem) ParcelLongWriter.get(dataListOf(this), position);
        type = typeOf(item);
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cases below assume this value matches the item at this position; otherwise the casts
        // to TextItem or PairItem throw.
        int itemType = ActivityLookupHelper.itemKind(this,position);
        switch (itemType) {
            case ITEM_TYPE_TEXT: {
                TextItem item = (TextItem) ParcelLongWriter.get(dataListOf(this), position);
                TextViewHolder viewHolder = (TextViewHolder) holder;
                IntWriter.setText(textViewOf(viewHolder),
                        (CharSequence) valueOfItem(item));
                break;
            }
            // Pair row: the Pair's first element (the title) goes to the first view and its second
            // element (the description) to the second view.
            default: {
                PairItem item = (PairItem) ParcelLongWriter.get(dataListOf(this), position);
                PairViewHolder viewHolder = (PairViewHolder) holder;
                IntWriter.setText(firstViewOf(viewHolder),
                        (CharSequence) ContextHelper.firstOf((Pair) valueOfItem(item)));
                IntWriter.setText(secondViewOf(viewHolder),
                        (CharSequence) AnimationStarter.secondOf((Pair) valueOfItem(item)));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout id, and any type other than ITEM_TYPE_TEXT gets the
        // pair layout.
        switch (viewType) {
            case ITEM_TYPE_TEXT:
                return new TextViewHolder(StringAppender.inflate(InterstitialHelper.layoutFor(ParcelStringReader.contextOf(parent)), ClickUtils.defaultFlag(), parent, false));
            default:
                return new PairViewHolder(StringAppender.inflate(InterstitialHelper.layoutFor(ParcelStringReader.contextOf(parent)), PresenterBinder.defaultFlag(), parent, false));
        }
    }

    /**
     * Empties the rows. This method issues no change notification itself.
     */
    public void reset() {
        BuilderAppender.clear(dataListOf(this));
    }

    /**
     * Base row holding a type code and its payload, which is a String for headings and a Pair for
     * entries. In this code both fields are assigned only by the private constructor.
     */
    static class ListItem<U> {
        protected int type;
        protected U value;

        private ListItem(int type, U value) {
            this.type = type;
            this.value = value;
        }

        public U getValue() {
            U value = null;
            value = (U) readValue(this);
            return value;
        }

        public int getType() {
            int type = 0;
            type = readType(this);
            return type;
        }

        public static Object readValue(Object o) {
            return ((ListItem) o).value;
        }

        public static int readType(Object o) {
            return ((ListItem) o).type;
        }
    }

    static class TextItem extends ListItem<String> {

        private TextItem(int type, String value) {
            super(type, value);
        }

        public static TextItem create(String value) {
            return new TextItem(ITEM_TYPE_TEXT, value);
        }

    }

    static class PairItem extends ListItem<Pair<String, String>> {

        private PairItem(int type, Pair<String, String> value) {
            super(type, value);
        }

        /**
         * Puts the entry's title first and its description second. It does not check for empty
         * strings, because the adapter constructor has already filtered on both values.
         */
        public static PairItem create(PermissionContent permissionContent) {
            String key = null;
            key = ActivityLookupHelper.getTitle(permissionContent);

            String value = null;
            value = JsonStringReader.descriptionOf(permissionContent);

            Pair<String, String> pair = null;
            pair = AdConstants.createPair(key, value);

            PairItem pairItem = null;
            pairItem = new PairItem(ITEM_TYPE_PAIR, pair);

            return pairItem;
        }

    }


    /**
     * These static helpers take Object and cast it to the expected type. The adapter routes its
     * field and view accesses through them, so a wrong argument type surfaces as a
     * ClassCastException.
     */
    public static TextView firstViewOf(Object o) {
        return PairViewHolder.readFirstView((PairViewHolder) o);
    }

    public static TextView secondViewOf(Object o) {
        return PairViewHolder.readSecondView((PairViewHolder) o);
    }

    public static TextView textViewOf(Object o) {
        return ((TextViewHolder) o).textView;
    }

    public static int typeOf(Object o) {
        return ((ListItem) o).getType();
    }

    public static List dataListOf(Object o) {
        return ((PermissionGroupAdapter) o).dataList;
    }

    public static TextItem toTextItem(Object o) {
        return TextItem.create((String) o);
    }

    public static PairItem toPairItem(Object o) {
        return PairItem.create((PermissionContent) o);
    }

    /**
     * Returns the payload without its generic type, so callers cast it themselves: to a String for
     * a TextItem, or to a Pair for a PairItem.
     */
    public static Object valueOfItem(Object o) {
        return ((ListItem) o).value;
    }

    /**
     * Delegates to checkPermissionValid on the given adapter. A null o1 yields false.
     */
    public static boolean checkValid(Object o, Object o1) {
        return ((PermissionGroupAdapter) o).
                checkPermissionValid((PermissionGroup) o1);
    }
}
