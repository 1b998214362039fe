/*
 * Wraps the activity_star layout's six required views, under a ConstraintLayout root, in one
 * object with final fields. Each inflate path inflates the layout and forwards its root to bind.
 * bind resolves the children by id in a fixed order and either returns the filled object or throws
 * for the first id not found, so no instance exists with a missing view.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView titleView;

  /**
   * Private constructor, reachable only from bind after every view has been confirmed non-null.
   */
  private ActivityStarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView emptyView, @NonNull RelativeLayout relativeLayout3,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.emptyView = emptyView;
    this.relativeLayout3 = relativeLayout3;
    this.rv = rv;
    this.srl = srl;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated standalone, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. Attaching, if asked for, is a separate step below.
    View root = inflater.inflate(R.layout.activity_star, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed, so one missing id is reported, the
    // earliest in this order. With back_view, empty_view and relativeLayout3 present but rv
    // absent, the error names rv and srl and title_view are never looked up.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityStarBinding((ConstraintLayout) rootView, backView, emptyView,
          relativeLayout3, rv, srl, titleView);
    }
    // Reached only after a failed lookup; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
