/*
 * Shows a dialog that lists an ad's permission groups. newInstance stores an
 * AdPermissionCollections in the fragment arguments. Once the view is inflated, bindView looks up
 * the title, back, close and list views. initView then wires both buttons to dismiss the dialog,
 * sets the title and fills the list with a vertical PermissionGroupAdapter. onStart stretches the
 * dialog window to match its parent over a transparent background. The argument key and TAG are
 * decoded from encodedShorts when the class loads.
 */
package com.tapsdk.tapad.internal.ui.views.permissions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.b.BaseDialogFragment;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.model.entities.AdPermissionCollections;
import com.tapsdk.tapad.model.entities.PermissionGroup;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

/**
 * The view fields are assigned by bindView and read by initView, so they stay null until
 * onViewCreated has run.
 */
public class AdPermissionsDialogFragment extends BaseDialogFragment {

    // Encoded string data, decoded at runtime
    private static final short[] encodedShorts = {1481, 1498, 1487, 1501, 1477, 1485, 1478, 1500, 1527, 1496, 1485, 1498, 1477,
            1473, 1499, 1499, 1473, 1479, 1478, 1527, 1483, 1479, 1476, 1476, 1485, 1483, 1500, 1473, 1479, 1478, 1499,
            2870, 2835, 2855, 2834, 2821, 2842, 2846, 2820, 2820, 2846, 2840, 2841, 2820, 1376, 1395, 1382, 1396, 1388,
            1380, 1391, 1397, 1374, 1393, 1380, 1395, 1388, 1384, 1394, 1394, 1384, 1390, 1391, 1374, 1378, 1390, 1389,
            1389, 1380, 1378, 1397, 1384, 1390, 1391, 1394, 1975, 1956, 1969, 1955, 1979, 1971, 1976, 1954, 1929, 1958,
            1971, 1956, 1979, 1983, 1957, 1957, 1983, 1977, 1976, 1929, 1973, 1977, 1978, 1978, 1971, 1973, 1954, 1983,
            1977, 1976, 1957};
    /**
     * Decoded once in the static block from the 13 shorts that start at index 31.
     */
    public static final String TAG;
    /**
     * Bundle key that newInstance writes the collections under and initView reads them back from.
     */
    public static final String ARGUMENT_PERMISSION_COLLECTIONS;
    private TextView titleTextView;
    private ImageView closeImageView;
    private ImageView backImageView;
    /**
     * Gets a layout manager and adapter in initView only when at least one permission group
     * exists; otherwise it has no adapter.
     */
    protected RecyclerView permissionsRecyclerView;

    /**
     * Creates the fragment and hands it a Bundle holding the given collections; if initView later
     * reads back null, no adapter is set.
     */
    public static AdPermissionsDialogFragment newInstance(final AdPermissionCollections permissionCollections) {
        final AdPermissionsDialogFragment fragment = new AdPermissionsDialogFragment();
        final Bundle args = new Bundle();
        // Put under ARGUMENT_PERMISSION_COLLECTIONS, the key initView reads the collections under.
        final String argumentPermissionCollections = ARGUMENT_PERMISSION_COLLECTIONS;
        ContextHelper.putArgument(args, argumentPermissionCollections, permissionCollections);
        BreakpointHelper.applyArguments(fragment, args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the device-default no-action-bar translucent-decor theme before any view is
        // created.
        ParcelStringReader.setDialogStyle(this, 2, android.R.style.Theme_DeviceDefault_NoActionBar_TranslucentDecor);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates the layout whose id ParcelableReader.probeValue returns, passing container and
        // false along to the inflate helper.
        return StringAppender.inflateView(inflater, ParcelableReader.probeValue(), container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindView has to run first, because initView reads the fields it assigns and would hit
        // nulls otherwise.
        this.bindView(view);
        this.initView();
    }

    private void bindView(final View view) {
        // Each view is found by an id from a different helper; a cast throws ClassCastException if
        // the layout holds another view type under that id.
        this.titleTextView = (TextView) ExperimentHelper.findView(view, ActivityLookupHelper.probeValue());
        this.backImageView = (ImageView) ExperimentHelper.findView(view, CauseCodeReader.probeValue());
        this.closeImageView = (ImageView) ExperimentHelper.findView(view, ParcelWriter.probeValue());
        this.permissionsRecyclerView = (RecyclerView) ExperimentHelper.findView(view, ApkUrlInfoAccessor.permissionsListId());
    }

    protected void initView() {
        final Activity activity = AdTextHelper.getActivity(this);
        // Continues only when an activity is attached and BuilderAppender.isActivityValid returns
        // false for it; otherwise the buttons, title and list stay unwired.
        if (activity != null && !BuilderAppender.isActivityValid(activity)) {
            // The back and close buttons get separate listener classes that perform the same
            // dismiss action.
            ActivityHelper.setClickListener(this.backImageView, new BackClickListener(this));
            ActivityViewLookup.setTitleText(this.titleTextView, com.tapsdk.tapad.internal.h.ActivityHelper.getTitleResId());
            ActivityHelper.setClickListener(this.closeImageView, new CloseClickListener(this));
            final Bundle args = BuilderAppender.getFragmentArguments(this);
            // Missing arguments or missing collections leave the list with no adapter.
            if (args != null) {
                final AdPermissionCollections permissionCollections = (AdPermissionCollections) StringAppender.getParcelable(args, ARGUMENT_PERMISSION_COLLECTIONS);
                if (permissionCollections != null) {
                    final PermissionGroup primaryPermissionGroup = ParcelableReader.getPrimaryGroup(permissionCollections);
                    // The list is shown when at least one of the two groups is present
                    if (primaryPermissionGroup != null || ParcelWriter.getSecondaryGroup(permissionCollections) != null) {
                        // Orientation 1 is vertical, and false keeps items in normal, non-reversed
                        // order.
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
                        this.permissionsRecyclerView.setLayoutManager(layoutManager);
                        // Both groups are fetched again here, and either may be null. For example,
                        // a primary group with no secondary group passes the check above, so the
                        // adapter receives one null group.
                        this.permissionsRecyclerView.setAdapter(new PermissionGroupAdapter(ParcelableReader.getPrimaryGroup(permissionCollections), ParcelWriter.getSecondaryGroup(permissionCollections), activity));
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Activity activity = AdTextHelper.getActivity(this);
        final Dialog dialog = ActivityViewLookup.getDialog(this);
        // Same check as in initView; the dialog and its window are also null-checked before use.
        if (activity != null && !BuilderAppender.isActivityValid(activity)) {
            if (dialog != null) {
                final Window window = AdEventList.getDialogWindow(dialog);
                if (window != null) {
                    // The params are edited in place and then written back through
                    // PresenterBinder.setWindowAttributes once the width and height are set.
                    final WindowManager.LayoutParams layoutParams = ActionNameResolver.getLayoutParams(AdEventList.getDialogWindow(dialog));
                    // -1 is MATCH_PARENT, so the dialog fills its parent in both directions.
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    // Colour 0 is fully transparent, so only the layout's own background shows
                    // behind the content.
                    AdConstants.setWindowBackground(AdEventList.getDialogWindow(dialog), new ColorDrawable(0));
                    PresenterBinder.setWindowAttributes(AdEventList.getDialogWindow(dialog), layoutParams);
                    IntWriter.setWindowSize(AdEventList.getDialogWindow(dialog), 1024, 1024);
                    // Fetches the dialog again rather than reusing the local, then passes its
                    // window to ActivityFlags.applyFullScreen.
                    ActivityFlags.applyFullScreen(AdEventList.getDialogWindow(ActivityViewLookup.getDialog(this)));
                }
            }
        }
    }

    static {
        // Runs after encodedShorts is assigned, because static initializers execute in textual
        // order; each call decodes its own slice of the array.
        TAG = AdEventList.decodeText(AdPermissionsDialogFragment.encodedShorts, 31, 13, 2935);
        ARGUMENT_PERMISSION_COLLECTIONS = ParcelableReader.decodeText(AdPermissionsDialogFragment.encodedShorts, 0, 31, 1448);
    }
}
