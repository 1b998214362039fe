/*
 * Collects the views of the activity_update_article layout, two EditTexts, a RecyclerView, a
 * NewFlowLayout, layout containers and TextViews, into final fields under a ConstraintLayout root.
 * Creation always ends in bind, either from inflate or from a caller holding an inflated root.
 * bind looks up nine ids in a fixed order and throws for the first one absent. A successfully
 * returned object therefore has every field non-null, and getRoot supplies its root view.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.talrolia.club.widget.NewFlowLayout;

public final class ActivityUpdateArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final NewFlowLayout fl;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView updateView;

  /**
   * Private, so only bind constructs instances, and only once all nine views have been found.
   */
  private ActivityUpdateArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull EditText contentEt, @NonNull NewFlowLayout fl,
      @NonNull RecyclerView imageRv, @NonNull LinearLayout linearLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull EditText titleEt,
      @NonNull TextView totalView, @NonNull TextView updateView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentEt = contentEt;
    this.fl = fl;
    this.imageRv = imageRv;
    this.linearLayout4 = linearLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.titleEt = titleEt;
    this.totalView = totalView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, a narrower type than ViewBinding requires, so no
    // cast is needed by callers.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attachToRoot makes the inflater return the layout root itself, which is what
    // bind must receive. Any attach happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_update_article, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in place and only the
    // first gap in this order is reported. For instance, with back_view, content_et and fl present
    // but image_rv absent, the message names image_rv and the five later lookups are not made.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.fl;
      NewFlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.update_view;
      TextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityUpdateArticleBinding((ConstraintLayout) rootView, backView, contentEt, fl,
          imageRv, linearLayout4, relativeLayout5, titleEt, totalView, updateView);
    }
    // Only a failed lookup reaches here; the numeric id becomes its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
