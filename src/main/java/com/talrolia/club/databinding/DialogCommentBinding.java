/*
 * Binds the dialog_comment layout, giving callers its content EditText and send view under a
 * LinearLayout root. Both inflate overloads end in bind, which requires the two children and
 * throws NullPointerException naming the first one absent.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final View sendView;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText contentView,
      @NonNull View sendView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.sendView = sendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView rather than by the inflater, so bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // content_view is checked before send_view, so if both are missing only content_view appears
    // in the message.
    missingId: {
      id = R.id.content_view;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.send_view;
      View sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      // The root cast assumes the top-level element of dialog_comment is a LinearLayout. Any other
      // root type fails with ClassCastException.
      return new DialogCommentBinding((LinearLayout) rootView, contentView, sendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
