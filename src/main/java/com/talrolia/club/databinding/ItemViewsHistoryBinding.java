package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * A view binding for layout item_views_history.xml.
 */
public final class ItemViewsHistoryBinding implements ViewBinding {
    /**
     * The same object as cl, since bind uses the root itself for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bindng field for view cl
     */
    @NonNull
    public final ConstraintLayout cl;

    /**
     * Bindng field for view sort_view
     */
    @NonNull
    public final TextView sortView;

    /**
     * Bindng field for view time_view
     */
    @NonNull
    public final TextView timeView;

    /**
     * Bindng field for view title_view
     */
    @NonNull
    public final TextView titleView;

    /**
     * Private; only bind constructs it, passing rootView twice, as root and as cl.
     */
    private ItemViewsHistoryBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout cl, @NonNull TextView sortView,
                                    @NonNull TextView timeView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cl = cl;
        this.sortView = sortView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource, adds the
     * hierarchy as a child to <code>parent</code> (optionally), and binds the
     * loaded views to the fields of this binding.
     * @param inflater The layout inflater used to load the layout resource.
     * @param parent Optional view to be the parent of new hierarchy (see
     * {@link ViewGroup#addView(android.view.View,int)}).
     * @param attachToParent Whether the inflated hierarchy should be attached to
     * <code>parent</code> ({@code true} if attached, {@code false} if just
     * returned).
     */
    @NonNull
    public static ItemViewsHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the item root is returned and parent only provides layout params.
        View root = inflater.inflate(R.layout.item_views_history, parent, false);
        // A null parent with this flag true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource and binds the
     * loaded views to the fields of this binding.
     * @param inflater The layout inflater used to load the layout resource.
     */
    @NonNull
    public static ItemViewsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given <code>View</code> to the fields of this binding.
     * @param rootView The root view of the hierarchy to bind to.
     */
    @NonNull
    public static ItemViewsHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the block so a break leaves it with the id of the first missing view.
        int id;
        missingId: {
            // The root layout itself is the "cl" view.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // findChildViewById searches only below the root. For that reason cl is taken from the
            // root directly instead of being looked up.
            id = R.id.sort_view;
            TextView sortView = ViewBindings.findChildViewById(rootView, id);
            if (sortView == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root was already cast above, so a non-ConstraintLayout root fails before any
            // lookup runs.
            return new ItemViewsHistoryBinding((ConstraintLayout) rootView, cl, sortView, timeView,
                    titleView);
        }
        // Only reached through a break. It names the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
