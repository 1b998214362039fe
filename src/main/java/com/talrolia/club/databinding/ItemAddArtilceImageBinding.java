/*
 * Wraps the item_add_artilce_image layout, a FrameLayout root holding two ImageViews found under
 * delete_view and image_view. inflate loads the layout, adds it to a parent if asked, and passes
 * the root to bind. bind looks the two views up in that order and builds the binding only when
 * both exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ItemAddArtilceImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView imageView;

  private ItemAddArtilceImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddArtilceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddArtilceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's FrameLayout; when
    // attachToParent is true the view is added by hand, and a null parent then fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_add_artilce_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddArtilceImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_view;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemAddArtilceImageBinding((FrameLayout) rootView, deleteView, imageView);
    }
    // Example: if delete_view is found but image_view is not, id was last set to R.id.image_view,
    // so the message names image_view rather than delete_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
