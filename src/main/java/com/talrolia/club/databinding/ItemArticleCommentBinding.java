/*
 * Holds the views of the item_article_comment layout: a ConstraintLayout root and nine child views
 * found by id. inflate loads the layout and passes its root to bind. bind casts the root and then
 * searches for content_view, gender_view, head_view, landlord_view, ll, moderators_view,
 * name_view, role_name_view and time_view in that order. It builds the binding only when it finds
 * all nine, and the first missing id ends the search and is named in a NullPointerException.
 */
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

public final class ItemArticleCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl is not a child but the root itself, cast in bind, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  /**
   * bind assigns a view from an unchecked generic lookup here, so anything under head_view other
   * than a CircleImageView fails with a ClassCastException at that assignment.
   */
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
  public final TextView roleNameView;

  @NonNull
  public final TextView timeView;

  /**
   * Reachable only from bind, which supplies each child after a null check and takes both rootView
   * and cl from the cast root.
   */
  private ItemArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView contentView, @NonNull ImageView genderView,
      @NonNull CircleImageView headView, @NonNull TextView landlordView, @NonNull LinearLayout ll,
      @NonNull TextView moderatorsView, @NonNull TextView nameView, @NonNull TextView roleNameView,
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
    this.roleNameView = roleNameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the inflated ConstraintLayout, which bind
    // needs; a parent given with attachToParent true is then added to by hand and must not be
    // null.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Doing the cast first means a root of another class throws ClassCastException before any
      // child is searched for.
      ConstraintLayout cl = (ConstraintLayout) rootView;
      id = R.id.content_view;
      // The lookup searches only below rootView; a null result means no descendant has
      // content_view and sends control to the throw.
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

      return new ItemArticleCommentBinding((ConstraintLayout) rootView, cl, contentView, genderView,
          headView, landlordView, ll, moderatorsView, nameView, roleNameView, timeView);
    }
    // Example: with content_view, gender_view and head_view found and landlord_view missing, id is
    // R.id.landlord_view and the remaining five ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
