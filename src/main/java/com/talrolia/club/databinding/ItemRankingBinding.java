/*
 * Binds item_ranking: a ConstraintLayout root with a CircleImageView and three TextViews. bind is
 * the single point where views are resolved, called by inflate or directly on an existing view; it
 * finds head_view, intro_view, nickname_view and species_view in that order and throws on the
 * first absent id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView speciesView;

  /**
   * Private so every instance comes from bind, after all four views are confirmed present.
   */
  private ItemRankingBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView headView,
      @NonNull TextView introView, @NonNull TextView nicknameView, @NonNull TextView speciesView) {
    this.rootView = rootView;
    this.headView = headView;
    this.introView = introView;
    this.nicknameView = nicknameView;
    this.speciesView = speciesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs; the parent, if
    // any, provides layout params.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      return new ItemRankingBinding((ConstraintLayout) rootView, headView, introView, nicknameView,
          speciesView);
    }
    // Example: a layout missing both nickname_view and species_view is reported as missing
    // nickname_view, since the break stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
