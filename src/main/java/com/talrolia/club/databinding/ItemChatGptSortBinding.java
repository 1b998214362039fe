/*
 * Binds the sort item layout: a ConstraintLayout root with one text view. inflate builds the tree
 * and hands it to bind. bind finds the single child and either builds the binding or throws,
 * naming the missing id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ItemChatGptSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  private ItemChatGptSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGptSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGptSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, so that bind
    // receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_gpt_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGptSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Looks up content_View with a capital V. Resource names are matched exactly, so this is a
      // different id from the content_view used by the other item layouts.
      TextView contentView = ViewBindings.findChildViewById(rootView, R.id.content_View);
      if (contentView == null) {
        // id is assigned only on the failing path, which is enough for it to be definitely
        // assigned where the break leaves the block.
        id = R.id.content_View;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemChatGptSortBinding((ConstraintLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
