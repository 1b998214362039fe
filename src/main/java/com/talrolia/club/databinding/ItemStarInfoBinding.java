package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for layout item_star_info.xml.
 */
public final class ItemStarInfoBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout. Any other root type makes bind fail.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bindng field for view article_title_view
     */
    @NonNull
    public final TextView articleTitleView;

    /**
     * Bindng field for view head_view
     */
    @NonNull
    public final CircleImageView headView;

    /**
     * Bindng field for view nickname_view
     */
    @NonNull
    public final TextView nicknameView;

    /**
     * Bindng field for view rl
     */
    @NonNull
    public final LinearLayout rl;

    /**
     * Bindng field for view textView3
     */
    @NonNull
    public final TextView textView3;

    /**
     * Private; only bind creates instances, after confirming that each view exists.
     */
    private ItemStarInfoBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView articleTitleView, @NonNull CircleImageView headView,
                                @NonNull TextView nicknameView, @NonNull LinearLayout rl,
                                @NonNull TextView textView3) {
        this.rootView = rootView;
        this.articleTitleView = articleTitleView;
        this.headView = headView;
        this.nicknameView = nicknameView;
        this.rl = rl;
        this.textView3 = textView3;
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
    public static ItemStarInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value and uses parent only for layout
        // params. Attaching happens below.
        View root = inflater.inflate(R.layout.item_star_info, parent, false);
        // Needs a non-null parent when true, or addView throws a NullPointerException.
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
    public static ItemStarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given <code>View</code> to the fields of this binding.
     * @param rootView The root view of the hierarchy to bind to.
     */
    @NonNull
    public static ItemStarInfoBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so a break leaves it naming the first missing view.
        int id;
        missingId: {
            id = R.id.article_title_view;
            TextView articleTitleView = ViewBindings.findChildViewById(rootView, id);
            if (articleTitleView == null) {
                break missingId;
            }

            // Cast at assignment, so a view with this id that is not a CircleImageView throws
            // ClassCastException.
            id = R.id.head_view;
            CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.nickname_view;
            TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

            // Must be a LinearLayout in the layout, for the same reason.
            id = R.id.rl;
            LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout, after all
            // lookups succeed.
            return new ItemStarInfoBinding((ConstraintLayout) rootView, articleTitleView, headView,
                    nicknameView, rl, textView3);
        }
        // Only reached by a break. It converts the failing id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
