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
 * A view binding for layout item_user_reward.xml.
 */
public final class ItemUserRewardBinding implements ViewBinding {
    /**
     * The root handed to bind, which must be a ConstraintLayout for the cast in bind to succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bindng field for view article_title_view
     */
    @NonNull
    public final TextView articleTitleView;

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

    /**
     * Bindng field for view ll
     */
    @NonNull
    public final LinearLayout ll;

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
     * Private; bind is the only caller and passes only views it has found.
     */
    private ItemUserRewardBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView articleTitleView, @NonNull ImageView giftView,
                                  @NonNull CircleImageView headView, @NonNull LinearLayout ll,
                                  @NonNull TextView nicknameView, @NonNull LinearLayout rl,
                                  @NonNull TextView textView3) {
        this.rootView = rootView;
        this.articleTitleView = articleTitleView;
        this.giftView = giftView;
        this.headView = headView;
        this.ll = ll;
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
    public static ItemUserRewardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item root instead of parent. parent still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.item_user_reward, parent, false);
        // Throws a NullPointerException at addView if this is true while parent is null.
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
    public static ItemUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not converted into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given <code>View</code> to the fields of this binding.
     * @param rootView The root view of the hierarchy to bind to.
     */
    @NonNull
    public static ItemUserRewardBinding bind(@NonNull View rootView) {
        // Kept outside the block so a break leaves it holding the id that was not found.
        int id;
        missingId: {
            // Views are looked up in this order and the first missing one stops the search. Later
            // absences are not reported.
            id = R.id.article_title_view;
            TextView articleTitleView = ViewBindings.findChildViewById(rootView, id);
            if (articleTitleView == null) {
                break missingId;
            }

            // The result is cast to ImageView at assignment; a view of another type with this id
            // throws ClassCastException.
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

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.nickname_view;
            TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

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

            // The root must be a ConstraintLayout, or this cast throws after every child was
            // found.
            return new ItemUserRewardBinding((ConstraintLayout) rootView, articleTitleView, giftView,
                    headView, ll, nicknameView, rl, textView3);
        }
        // Reports the missing view by resource name rather than by integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
