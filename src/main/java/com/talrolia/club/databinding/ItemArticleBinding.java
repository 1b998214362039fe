/*
 * Holds the views of the item_article layout: the ConstraintLayout root plus twenty-one public
 * fields of text, image and layout views for filling an article row. inflate loads the layout and
 * forwards its root to bind. bind takes cl from the root itself and looks up the other twenty ids
 * one by one in a fixed order, stopping at the first absent one with a NullPointerException that
 * names it. The private constructor runs only after every lookup succeeds, so an instance never
 * holds a null field.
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

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl is the root view itself, not a child: bind sets it by casting rootView, so cl and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  /**
   * findChildViewById returns its result through an unchecked generic cast, so the check happens
   * at the assignment in bind; a view under head_view that is not a CircleImageView fails there
   * with a ClassCastException.
   */
  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView lastReplyView;

  /**
   * lineView is typed only as View, so a view of any class under line_view is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView mesView;

  @NonNull
  public final TextView moderatorsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout rl10;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView starView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView viewsView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * each child only after its null check.
   */
  private ItemArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView contentView, @NonNull ImageView genderView,
      @NonNull CircleImageView headView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView lastReplyView, @NonNull View lineView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll, @NonNull TextView mesView,
      @NonNull TextView moderatorsView, @NonNull TextView nameView,
      @NonNull RelativeLayout relativeLayout9, @NonNull RelativeLayout rl10,
      @NonNull TextView roleNameView, @NonNull TextView starView, @NonNull TextView timeView,
      @NonNull TextView titleView, @NonNull TextView viewsView) {
    this.rootView = rootView;
    this.cl = cl;
    this.contentView = contentView;
    this.genderView = genderView;
    this.headView = headView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lastReplyView = lastReplyView;
    this.lineView = lineView;
    this.linearLayout = linearLayout;
    this.ll = ll;
    this.mesView = mesView;
    this.moderatorsView = moderatorsView;
    this.nameView = nameView;
    this.relativeLayout9 = relativeLayout9;
    this.rl10 = rl10;
    this.roleNameView = roleNameView;
    this.starView = starView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.viewsView = viewsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind expects; the manual
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, before any id is searched.
      ConstraintLayout cl = (ConstraintLayout) rootView;
      id = R.id.content_View;
      // findChildViewById searches only the descendants of rootView and returns null if no view
      // there carries the id, which jumps past the block to the throw.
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

      // The three image slots are looked up separately, so each of image_view1, image_view2 and
      // image_view3 must exist in the layout even if a row shows fewer images.
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.last_reply_view;
      TextView lastReplyView = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mes_view;
      TextView mesView = ViewBindings.findChildViewById(rootView, id);
      if (mesView == null) {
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

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.rl10;
      RelativeLayout rl10 = ViewBindings.findChildViewById(rootView, id);
      if (rl10 == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.star_view;
      TextView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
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

      id = R.id.views_view;
      TextView viewsView = ViewBindings.findChildViewById(rootView, id);
      if (viewsView == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as cl, because both fields refer to the
      // same ConstraintLayout.
      return new ItemArticleBinding((ConstraintLayout) rootView, cl, contentView, genderView,
          headView, imageView1, imageView2, imageView3, lastReplyView, lineView, linearLayout, ll,
          mesView, moderatorsView, nameView, relativeLayout9, rl10, roleNameView, starView,
          timeView, titleView, viewsView);
    }
    // Reached only by a break, so id holds the first absent id. Example: if every view up to
    // star_view is found and time_view is missing, the message names time_view, and title_view and
    // views_view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
