/*
 * Binds the flow button item layout, whose root is itself a single TextView, so the binding holds
 * only that view. inflate builds the tree and passes it to bind. bind has no children to find and
 * checks only for null before casting.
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

public final class ItemBtFlowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBtFlowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bt_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtFlowBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException that names the argument; the cast below then
    // throws ClassCastException if the layout's root is not a TextView.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemBtFlowBinding((TextView) rootView);
  }
}
