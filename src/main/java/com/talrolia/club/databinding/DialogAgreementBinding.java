/*
 * Binds the dialog_agreement layout: a content TextView between an agree view and a disagree view,
 * all under a LinearLayout root. bind locates the three children by ID and fails with a
 * NullPointerException naming the first one missing. The inflate overloads inflate
 * dialog_agreement and then call bind.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View agreeWithView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final View disagreeView;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull View agreeWithView,
      @NonNull TextView contentView, @NonNull View disagreeView) {
    this.rootView = rootView;
    this.agreeWithView = agreeWithView;
    this.contentView = contentView;
    this.disagreeView = disagreeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns the root unattached and without parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree_with_view, content_view, disagree_view. The first null breaks
    // out with id still set to that view's ID.
    missingId: {
      id = R.id.agree_with_view;
      View agreeWithView = ViewBindings.findChildViewById(rootView, id);
      if (agreeWithView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.disagree_view;
      View disagreeView = ViewBindings.findChildViewById(rootView, id);
      if (disagreeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another view type fails here with
      // ClassCastException.
      return new DialogAgreementBinding((LinearLayout) rootView, agreeWithView, contentView,
          disagreeView);
    }
    // getResourceName supplies the readable ID name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
