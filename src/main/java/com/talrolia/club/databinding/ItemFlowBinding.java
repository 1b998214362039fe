/*
 * Binds the flow item layout, whose root is a single TextView, so the binding holds only that
 * view. inflate builds the tree and hands it to bind. bind checks the view for null and casts it;
 * there are no children to look up.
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

public final class ItemFlowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFlowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException that names the argument; the cast below then throws
    // ClassCastException if the root is not a TextView.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemFlowBinding((TextView) rootView);
  }
}
