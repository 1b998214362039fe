/*
 * Gives typed access to the views of the article reply comment list item, so callers need not look
 * each one up by id. Either inflate overload turns the layout into a view tree and hands its root
 * to bind. bind resolves thirteen child ids in a fixed order and passes the results to the private
 * constructor. bind can also be called on a tree that was inflated elsewhere. Every reference is
 * final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemArticleReplyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView: bind takes the root itself as cl without a lookup, so
   * changes made through cl and through getRoot() reach one view.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final TextView landlordView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView moderatorsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView replyContentView;

  @NonNull
  public final TextView replyNameView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores the references.
   */
  private ItemArticleReplyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView contentView, @NonNull ImageView genderView,
      @NonNull CircleImageView headView, @NonNull TextView landlordView, @NonNull LinearLayout ll,
      @NonNull TextView moderatorsView, @NonNull TextView nameView,
      @NonNull TextView replyContentView, @NonNull TextView replyNameView,
      @NonNull TextView replyView, @NonNull RelativeLayout rl2, @NonNull TextView roleNameView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.cl = cl;
    this.contentView = contentView;
    this.genderView = genderView;
    this.headView = headView;
    this.landlordView = landlordView;
    this.ll = ll;
    this.moderatorsView = moderatorsView;
    this.nameView = nameView;
    this.replyContentView = replyContentView;
    this.replyNameView = replyNameView;
    this.replyView = replyView;
    this.rl2 = rl2;
    this.roleNameView = roleNameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is given only so that the root's
    // layout params are built for that container type. Attaching is done by hand below, because
    // inflating with attach set would return the parent rather than the item's own root.
    View root = inflater.inflate(R.layout.item_article_reply_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here; the one-argument overload passes
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleReplyCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view. Because the checks run in this order, if both content_view and time_view were absent
    // the error would name content_view only.
    missingId: {
      // No lookup is needed for the root, but this cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.content_view;
      // The generic result type is taken from the variable, so a view of another class under this
      // id fails with ClassCastException on assignment instead of yielding null.
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      ImageView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.landlord_view;
      TextView landlordView = ViewBindings.findChildViewById(rootView, id);
      if (landlordView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.moderators_view;
      TextView moderatorsView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.reply_content_view;
      TextView replyContentView = ViewBindings.findChildViewById(rootView, id);
      if (replyContentView == null) {
        break missingId;
      }

      id = R.id.reply_name_view;
      TextView replyNameView = ViewBindings.findChildViewById(rootView, id);
      if (replyNameView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      TextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; rootView is cast again for the
      // private root field and is the same object as cl.
      return new ItemArticleReplyCommentBinding((ConstraintLayout) rootView, cl, contentView,
          genderView, headView, landlordView, ll, moderatorsView, nameView, replyContentView,
          replyNameView, replyView, rl2, roleNameView, timeView);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception message names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
