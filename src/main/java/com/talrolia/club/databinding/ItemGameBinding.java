/*
 * Binds the item_game layout to typed fields: a CardView, an ImageView, two TextViews, and the
 * root ConstraintLayout exposed twice, as rootView through getRoot and again as cl. Inflation goes
 * through bind, which checks the four looked-up children in order and throws naming the first
 * absent id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView; no separate id lookup backs this field.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  private ItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iconView, @NonNull TextView nameView,
      @NonNull TextView tagView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cl = cl;
    this.iconView = iconView;
    this.nameView = nameView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root rather than the parent, which is what bind
    // expects; the parent is still used for layout params and is added to by hand only when
    // requested, so it must not be null then.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast happens between lookups without setting id, so a root of the wrong type raises
      // ClassCastException, not the missing-view error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new ItemGameBinding((ConstraintLayout) rootView, cardView, cl, iconView, nameView,
          tagView);
    }
    // Reached only via break; id is whichever lookup failed, e.g. tag_view when the other three
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
