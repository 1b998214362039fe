/*
 * Holds the five action views of the dialog_article_edit layout: cancel, a delete TextView, edit,
 * hide and reply. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * each ID in that order and constructs the binding once every lookup has returned a view. The root
 * is kept private and reached through getRoot.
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

public final class DialogArticleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final View editView;

  @NonNull
  public final View hideView;

  @NonNull
  public final View replyView;

  private DialogArticleEditBinding(@NonNull LinearLayout rootView, @NonNull View cancelView,
      @NonNull TextView deleteView, @NonNull View editView, @NonNull View hideView,
      @NonNull View replyView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.editView = editView;
    this.hideView = hideView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here, and attachment happens in the next step.
    // This lets the method return the inflated root whatever the flag, but it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_article_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleEditBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the same error path, so five checks share one throw. If
    // edit_view and reply_view are both absent, edit_view is reported because it is checked first.
    missingId: {
      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      // Unlike the other four, deleteView is typed TextView, so a non-TextView under delete_view
      // causes a ClassCastException here.
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      View editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.hide_view;
      View hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      View replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      return new DialogArticleEditBinding((LinearLayout) rootView, cancelView, deleteView, editView,
          hideView, replyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
