/*
 * Holds the root LinearLayout of the ranking activity layout and eleven required children: a back
 * View, a RecyclerView and three numbered sets of ImageView head, nickname TextView and species
 * TextView. bind resolves the children by id in alphabetical order of their field names and builds
 * the instance only when all eleven are found, throwing on the first miss. Callers use the inflate
 * overloads or pass a ready root to bind, and afterwards read the views through the public final
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  /**
   * Numbered fields belong to three sets only by their digits; nothing in the code links head1 to
   * nickname1View beyond the name.
   */
  @NonNull
  public final ImageView head1;

  @NonNull
  public final ImageView head2;

  @NonNull
  public final ImageView head3;

  @NonNull
  public final TextView nickname1View;

  @NonNull
  public final TextView nickname2View;

  @NonNull
  public final TextView nickname3View;

  /**
   * Field and lookup order is alphabetical, which is why this sits between the nickname and
   * species sets.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView species1View;

  @NonNull
  public final TextView species2View;

  @NonNull
  public final TextView species3View;

  private ActivityRankingBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull ImageView head1, @NonNull ImageView head2, @NonNull ImageView head3,
      @NonNull TextView nickname1View, @NonNull TextView nickname2View,
      @NonNull TextView nickname3View, @NonNull RecyclerView rv, @NonNull TextView species1View,
      @NonNull TextView species2View, @NonNull TextView species3View) {
    this.rootView = rootView;
    this.backView = backView;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.nickname1View = nickname1View;
    this.nickname2View = nickname2View;
    this.nickname3View = nickname3View;
    this.rv = rv;
    this.species1View = species1View;
    this.species2View = species2View;
    this.species3View = species3View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout params from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // The id is spelled head_1 with an underscore before the digit, while the nickname and
      // species ids put the digit straight after the word.
      id = R.id.head_1;
      ImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head_2;
      ImageView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head_3;
      ImageView head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.nickname1_view;
      TextView nickname1View = ViewBindings.findChildViewById(rootView, id);
      if (nickname1View == null) {
        break missingId;
      }

      id = R.id.nickname2_view;
      TextView nickname2View = ViewBindings.findChildViewById(rootView, id);
      if (nickname2View == null) {
        break missingId;
      }

      id = R.id.nickname3_view;
      TextView nickname3View = ViewBindings.findChildViewById(rootView, id);
      if (nickname3View == null) {
        break missingId;
      }

      // If both rv and species3_view were missing, rv comes first in the lookup order, so the
      // error names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.species1_view;
      TextView species1View = ViewBindings.findChildViewById(rootView, id);
      if (species1View == null) {
        break missingId;
      }

      id = R.id.species2_view;
      TextView species2View = ViewBindings.findChildViewById(rootView, id);
      if (species2View == null) {
        break missingId;
      }

      id = R.id.species3_view;
      TextView species3View = ViewBindings.findChildViewById(rootView, id);
      if (species3View == null) {
        break missingId;
      }

      // Twelve arguments in constructor order; several share the type TextView, so a swapped pair
      // would compile but point fields at the wrong views.
      return new ActivityRankingBinding((LinearLayout) rootView, backView, head1, head2, head3,
          nickname1View, nickname2View, nickname3View, rv, species1View, species2View,
          species3View);
    }
    // Built from whichever id the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
