/*
 * Binds the dialog_update layout, which has two plain views (cancel and update), two TextViews
 * (code name and content) and a LinearLayout root. Both inflate overloads build the tree and hand
 * it to bind. bind resolves the four views in order and either builds the binding or throws,
 * naming the first id it could not find.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelView;

  @NonNull
  public final TextView codeNameView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final View updateView;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull View cancelView,
      @NonNull TextView codeNameView, @NonNull TextView contentView, @NonNull View updateView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.codeNameView = codeNameView;
    this.contentView = contentView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached and added to the parent only when attachToParent is true; a
    // null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break always reports the exact id
    // that is absent: for example, if update_view is missing after the other three resolve, the
    // message names update_view.
    missingId: {
      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.code_name_view;
      // code_name_view and content_view must be TextViews, since the typed assignment casts them;
      // cancel_view and update_view may be any view.
      TextView codeNameView = ViewBindings.findChildViewById(rootView, id);
      if (codeNameView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.update_view;
      View updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Every constructor argument is non-null here, because each null result has already left the
      // block.
      return new DialogUpdateBinding((LinearLayout) rootView, cancelView, codeNameView, contentView,
          updateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
