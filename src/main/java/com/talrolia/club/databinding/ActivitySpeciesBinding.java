/*
 * Gathers the nine required views of the activity_species layout, including one EditText, into
 * final fields beneath a ConstraintLayout root. Whether the caller inflates through inflate or
 * supplies an existing root, construction goes through bind. bind resolves each id in order and
 * throws on the first one missing. A returned instance therefore always has every field non-null,
 * and getRoot gives the root view for placing on screen.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivitySpeciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView buyKeyView;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView sessBtn;

  @NonNull
  public final EditText sessEt;

  @NonNull
  public final TextView speciesView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView vipTimeView;

  /**
   * Only bind calls this, and only after all nine lookups have returned a view.
   */
  private ActivitySpeciesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull TextView buyKeyView, @NonNull RelativeLayout relativeLayout7,
      @NonNull TextView sessBtn, @NonNull EditText sessEt, @NonNull TextView speciesView,
      @NonNull TextView statusView, @NonNull TextView textView4, @NonNull TextView vipTimeView) {
    this.rootView = rootView;
    this.backView = backView;
    this.buyKeyView = buyKeyView;
    this.relativeLayout7 = relativeLayout7;
    this.sessBtn = sessBtn;
    this.sessEt = sessEt;
    this.speciesView = speciesView;
    this.statusView = statusView;
    this.textView4 = textView4;
    this.vipTimeView = vipTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root then has no layout params built
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately so that the inflater returns the layout root, not the parent,
    // as bind expects. The optional attach step follows separately.
    View root = inflater.inflate(R.layout.activity_species, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeciesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup ends the block with id still set to that view's id, so only that one
    // is reported. For example, a layout that has back_view, buy_key_view and relativeLayout7 but
    // no sess_btn fails naming sess_btn, and sess_et onward are not checked.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.buy_key_view;
      TextView buyKeyView = ViewBindings.findChildViewById(rootView, id);
      if (buyKeyView == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.sess_btn;
      TextView sessBtn = ViewBindings.findChildViewById(rootView, id);
      if (sessBtn == null) {
        break missingId;
      }

      id = R.id.sess_et;
      EditText sessEt = ViewBindings.findChildViewById(rootView, id);
      if (sessEt == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.vip_time_view;
      TextView vipTimeView = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeView == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of the layout; any other type fails here with
      // ClassCastException.
      return new ActivitySpeciesBinding((ConstraintLayout) rootView, backView, buyKeyView,
          relativeLayout7, sessBtn, sessEt, speciesView, statusView, textView4, vipTimeView);
    }
    // Turns the failing numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
