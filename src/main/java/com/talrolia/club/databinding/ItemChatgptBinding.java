/*
 * Binds the chat list item layout: a ConstraintLayout root with seven child views. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up each child in a fixed order
 * and stops at the first one that is missing. The private constructor stores the seven references
 * and the root, none of which can be reassigned.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatgptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final ImageView chatView;

  @NonNull
  public final TextView heatView;

  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView voiceView;

  /**
   * Private, so instances are made only by bind, after all seven children have been found.
   */
  private ItemChatgptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorView,
      @NonNull ImageView chatView, @NonNull TextView heatView, @NonNull CircleImageView iconView,
      @NonNull TextView introView, @NonNull TextView nameView, @NonNull TextView voiceView) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.chatView = chatView;
    this.heatView = heatView;
    this.iconView = iconView;
    this.introView = introView;
    this.nameView = nameView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatgptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no container layout params and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatgptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the item root rather than the parent; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatgpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatgptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view;
    // author_view is checked first and voice_view last.
    missingId: {
      id = R.id.author_view;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.chat_view;
      ImageView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The id is heat_View with a capital V; names are matched exactly, so the layout must
      // declare it with that case.
      id = R.id.heat_View;
      TextView heatView = ViewBindings.findChildViewById(rootView, id);
      if (heatView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // Must be a CircleImageView; a view of another class under icon_view throws
      // ClassCastException on assignment.
      CircleImageView iconView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.voice_view;
      TextView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemChatgptBinding((ConstraintLayout) rootView, authorView, chatView, heatView,
          iconView, introView, nameView, voiceView);
    }
    // Turns the numeric id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
