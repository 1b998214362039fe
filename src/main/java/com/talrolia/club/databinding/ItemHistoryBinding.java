/*
 * Wraps item_history, whose root is itself a single TextView, so the binding has no child fields
 * and bind does no id lookups.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrolia.club.R;

import java.util.Objects;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHistoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException carrying the message "rootView" before the cast
    // is attempted.
    Objects.requireNonNull(rootView, "rootView");
    // Any root that is not a TextView fails this cast with a ClassCastException.
    return new ItemHistoryBinding((TextView) rootView);
  }
}
