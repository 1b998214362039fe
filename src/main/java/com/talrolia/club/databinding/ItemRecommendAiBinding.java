package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * A view binding for layout item_recommend_ai.xml.
 */
public final class ItemRecommendAiBinding implements ViewBinding {
    /**
     * Holds the root this binding was built from. getRoot returns this same object and never
     * inflates again.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bindng field for view chat_view
     */
    @NonNull
    public final ImageView chatView;

    /**
     * Bindng field for view icon_view
     */
    @NonNull
    public final ImageView iconView;

    /**
     * Bindng field for view name_view
     */
    @NonNull
    public final TextView nameView;

    private ItemRecommendAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatView,
                                   @NonNull ImageView iconView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.chatView = chatView;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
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
    public static ItemRecommendAiBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching. This way parent only supplies
        // layout params, and the returned view is the item root rather than parent. Attaching is
        // done below.
        View root = inflater.inflate(R.layout.item_recommend_ai, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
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
    public static ItemRecommendAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given <code>View</code> to the fields of this binding.
     * @param rootView The root view of the hierarchy to bind to.
     */
    @NonNull
    public static ItemRecommendAiBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // first view not found. The error message names that view.
        int id;
        missingId: {
            id = R.id.chat_view;
            ImageView chatView = ViewBindings.findChildViewById(rootView, id);
            if (chatView == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound hierarchy's root is not a LinearLayout.
            return new ItemRecommendAiBinding((LinearLayout) rootView, chatView, iconView,
                    nameView);
        }
        // Reached only through a break. It reports the resource name instead of the raw integer
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
