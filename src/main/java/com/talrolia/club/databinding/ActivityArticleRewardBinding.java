/*
 * Binds the article-reward layout, which has three required views: an ImageView, a RelativeLayout
 * and a RecyclerView. inflate builds the view tree and calls bind. bind looks up each view by id,
 * then either returns the binding or throws, naming the first missing id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivityArticleRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout relativeLayout6;

  /**
   * rv is the only RecyclerView here. The binding finds it but sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rv;

  private ActivityArticleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull RelativeLayout relativeLayout6,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.backView = backView;
    this.relativeLayout6 = relativeLayout6;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is the layout root that bind
    // expects. The parent, if any, only supplies layout params until addView below attaches the
    // root.
    View root = inflater.inflate(R.layout.activity_article_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleRewardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // id is assigned before each of the three lookups, so after a break it holds the id of the
      // view that was not found.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityArticleRewardBinding((ConstraintLayout) rootView, backView,
          relativeLayout6, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the missing id, not its
    // number, in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
