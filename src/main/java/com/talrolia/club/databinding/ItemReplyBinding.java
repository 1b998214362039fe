package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * A view binding for layout item_reply.xml.
 */
public final class ItemReplyBinding implements ViewBinding {
    /**
     * Must match the layout's root type, since bind casts the root view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bindng field for view circleImageView
     */
    @NonNull
    public final CircleImageView circleImageView;

    /**
     * Bindng field for view content_view
     */
    @NonNull
    public final TextView contentView;

    /**
     * Bindng field for view gender_view
     */
    @NonNull
    public final ImageView genderView;

    /**
     * Bindng field for view ll
     */
    @NonNull
    public final LinearLayout ll;

    /**
     * Bindng field for view reply_content_view
     */
    @NonNull
    public final TextView replyContentView;

    /**
     * Bindng field for view reply_title_view
     */
    @NonNull
    public final TextView replyTitleView;

    /**
     * Bindng field for view rl2
     */
    @NonNull
    public final LinearLayout rl2;

    /**
     * Bindng field for view time_view
     */
    @NonNull
    public final TextView timeView;

    /**
     * Bindng field for view username_view
     */
    @NonNull
    public final TextView usernameView;

    /**
     * Bindng field for view view4
     */
    @NonNull
    public final View view4;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemReplyBinding(@NonNull ConstraintLayout rootView,
                             @NonNull CircleImageView circleImageView, @NonNull TextView contentView,
                             @NonNull ImageView genderView, @NonNull LinearLayout ll,
                             @NonNull TextView replyContentView, @NonNull TextView replyTitleView,
                             @NonNull LinearLayout rl2, @NonNull TextView timeView,
                             @NonNull TextView usernameView, @NonNull View view4) {
        this.rootView = rootView;
        this.circleImageView = circleImageView;
        this.contentView = contentView;
        this.genderView = genderView;
        this.ll = ll;
        this.replyContentView = replyContentView;
        this.replyTitleView = replyTitleView;
        this.rl2 = rl2;
        this.timeView = timeView;
        this.usernameView = usernameView;
        this.view4 = view4;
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
    public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so parent only supplies layout params and the item root is what gets
        // returned. Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_reply, parent, false);
        // parent must be non-null when this is true, or addView throws a NullPointerException.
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
    public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params. The
        // caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given <code>View</code> to the fields of this binding.
     * @param rootView The root view of the hierarchy to bind to.
     */
    @NonNull
    public static ItemReplyBinding bind(@NonNull View rootView) {
        // Kept outside the block so a break leaves it holding the id of the view that was not
        // found.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first missing view. Only that one is
            // reported, even if several are absent.
            id = R.id.circleImageView;
            CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
            if (circleImageView == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.gender_view;
            ImageView genderView = ViewBindings.findChildViewById(rootView, id);
            if (genderView == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.reply_content_view;
            TextView replyContentView = ViewBindings.findChildViewById(rootView, id);
            if (replyContentView == null) {
                break missingId;
            }

            id = R.id.reply_title_view;
            TextView replyTitleView = ViewBindings.findChildViewById(rootView, id);
            if (replyTitleView == null) {
                break missingId;
            }

            id = R.id.rl2;
            LinearLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.username_view;
            TextView usernameView = ViewBindings.findChildViewById(rootView, id);
            if (usernameView == null) {
                break missingId;
            }

            // Typed as plain View, so a view of any class with this id is accepted.
            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when every
            // child was found.
            return new ItemReplyBinding((ConstraintLayout) rootView, circleImageView, contentView,
                    genderView, ll, replyContentView, replyTitleView, rl2, timeView, usernameView,
                    view4);
        }
        // Only reached by a break. It turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
