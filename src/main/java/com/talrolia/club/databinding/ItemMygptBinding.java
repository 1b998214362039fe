/*
 * Binds item_mygpt to a ConstraintLayout root with two ImageViews and four TextViews. Both inflate
 * overloads end in bind, which resolves six ids in a fixed order and constructs the binding only
 * when every one is found, so each public field is non-null on a returned instance.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ItemMygptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView userNameView;

  private ItemMygptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatView,
      @NonNull ImageView iconView, @NonNull TextView introView, @NonNull TextView nameView,
      @NonNull TextView statusView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.iconView = iconView;
    this.introView = introView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygptBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means the inflater returns the item root, not the parent, which is what
    // bind requires; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_mygpt, parent, false);
    if (attachToParent) {
      // Runs only when requested; passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is chat_view, icon_view, intro_view, name_view, status_view, user_name_view; a break
    // skips every later lookup.
    missingId: {
      id = R.id.chat_view;
      ImageView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMygptBinding((ConstraintLayout) rootView, chatView, iconView, introView,
          nameView, statusView, userNameView);
    }
    // Example: if the first four lookups succeed and status_view is absent, id holds status_view,
    // user_name_view is never checked, and the exception names status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
