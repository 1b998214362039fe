package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for layout item_reward.xml.
 */
public final class ItemRewardBinding implements ViewBinding {
    /**
     * The same object passed to bind. Its type must match the layout root, which bind casts to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bindng field for view gift_view
     */
    @NonNull
    public final ImageView giftView;

    /**
     * Bindng field for view head_view
     */
    @NonNull
    public final CircleImageView headView;

    private ItemRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftView,
                              @NonNull CircleImageView headView) {
        this.rootView = rootView;
        this.giftView = giftView;
        this.headView = headView;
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
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the item itself, not parent. parent
        // only contributes layout params.
        View root = inflater.inflate(R.layout.item_reward, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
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
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given <code>View</code> to the fields of this binding.
     * @param rootView The root view of the hierarchy to bind to.
     */
    @NonNull
    public static ItemRewardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the first missing view survives the
        // break.
        int id;
        missingId: {
            id = R.id.gift_view;
            ImageView giftView = ViewBindings.findChildViewById(rootView, id);
            if (giftView == null) {
                break missingId;
            }

            id = R.id.head_view;
            CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or a ClassCastException is thrown here.
            return new ItemRewardBinding((LinearLayout) rootView, giftView, headView);
        }
        // Reports the missing view by resource name; reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
