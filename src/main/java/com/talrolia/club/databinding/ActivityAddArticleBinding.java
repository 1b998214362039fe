/*
 * Binds the add-article layout to typed view fields. inflate turns the layout resource into a view
 * tree and passes it to bind, which looks up each required child by id and then either builds the
 * binding or throws if any child is missing. The result exposes the root ConstraintLayout through
 * getRoot and each child as a final public field, so callers reach views without calling
 * findViewById again.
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

public final class ActivityAddArticleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView publishView;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RecyclerView sortRv;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView totalView;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * been found non-null.
   */
  private ActivityAddArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull EditText contentEt, @NonNull RecyclerView imageRv,
      @NonNull LinearLayout linearLayout4, @NonNull TextView publishView,
      @NonNull RelativeLayout relativeLayout5, @NonNull RecyclerView sortRv,
      @NonNull EditText titleEt, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentEt = contentEt;
    this.imageRv = imageRv;
    this.linearLayout4 = linearLayout4;
    this.publishView = publishView;
    this.relativeLayout5 = relativeLayout5;
    this.sortRv = sortRv;
    this.titleEt = titleEt;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout root itself rather than the parent, which
    // is what bind needs. The parent is still passed so the root's layout params are generated for
    // it.
    View root = inflater.inflate(R.layout.activity_add_article, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddArticleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // id is assigned before every lookup, so at any break it names the view that failed. Lookups
      // run in this fixed order, so only the first missing view is reported.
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

      id = R.id.publish_view;
      TextView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.sort_rv;
      RecyclerView sortRv = ViewBindings.findChildViewById(rootView, id);
      if (sortRv == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // fails here with ClassCastException.
      return new ActivityAddArticleBinding((ConstraintLayout) rootView, backView, contentEt,
          imageRv, linearLayout4, publishView, relativeLayout5, sortRv, titleEt, totalView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/title_et, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
