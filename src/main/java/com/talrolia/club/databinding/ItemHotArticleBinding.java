/*
 * Binds item_hot_article to a LinearLayout root with an ImageView and two TextViews. inflate
 * produces the view tree, bind walks image_view, name_view and title_view in order, and the
 * private constructor is reached only once all three are found, so a returned binding never holds
 * a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ItemHotArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView titleView;

  private ItemHotArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView nameView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form inflates standalone, leaving the root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching gives the root layout params for that container while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.item_hot_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // rather than the missing-view error.
      return new ItemHotArticleBinding((LinearLayout) rootView, imageView, nameView, titleView);
    }
    // Reached only through a break, with id holding the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
