/*
 * Binds the views of the activity_sort_details layout, three TextViews, a CircleImageView and a
 * LinearLayout, to final fields under a ConstraintLayout root. Inflating and binding meet in bind,
 * which finds every child by id. It returns a fully filled object or throws naming the first
 * absent id, so a caller never sees a partly bound instance.
 */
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

public final class ActivitySortDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView describeView;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only from bind once all five lookups have succeeded.
   */
  private ActivitySortDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull TextView describeView,
      @NonNull CircleImageView iconView, @NonNull LinearLayout linearLayout2,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.describeView = describeView;
    this.iconView = iconView;
    this.linearLayout2 = linearLayout2;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent. This is what
    // bind must receive, and attaching is then left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sort_details, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving that id in id. If
    // content_view and describe_view are found but icon_view is not, the exception names icon_view
    // even if later views are also missing.
    missingId: {
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.describe_view;
      TextView describeView = ViewBindings.findChildViewById(rootView, id);
      if (describeView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      CircleImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; another root type
      // throws ClassCastException.
      return new ActivitySortDetailsBinding((ConstraintLayout) rootView, contentView, describeView,
          iconView, linearLayout2, titleView);
    }
    // getResourceName converts the numeric id left in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
