/*
 * Binds the activity_set_chat layout, which holds a back view, a LinearLayout named contextLl, two
 * TextViews for a name and a context number, an empty view and a SeekBar. bind resolves the six
 * IDs one after another and builds the binding only when all are present. The inflate overloads
 * inflate activity_set_chat and pass the root on to bind. Every field is final and non-null once
 * construction succeeds.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivitySetChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final LinearLayout contextLl;

  @NonNull
  public final TextView contextNumberView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * each child argument is non-null.
   */
  private ActivitySetChatBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull LinearLayout contextLl, @NonNull TextView contextNumberView, @NonNull View emptyView,
      @NonNull TextView nameView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.contextLl = contextLl;
    this.contextNumberView = contextNumberView;
    this.emptyView = emptyView;
    this.nameView = nameView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetChatBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one break target, and whichever returns null first decides the
    // reported ID. If both name_view and seekBar are absent, only name_view is named.
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.context_ll;
      LinearLayout contextLl = ViewBindings.findChildViewById(rootView, id);
      if (contextLl == null) {
        break missingId;
      }

      id = R.id.context_number_view;
      TextView contextNumberView = ViewBindings.findChildViewById(rootView, id);
      if (contextNumberView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root itself must also be a LinearLayout,
      // or this cast fails.
      return new ActivitySetChatBinding((LinearLayout) rootView, backView, contextLl,
          contextNumberView, emptyView, nameView, seekBar);
    }
    // The missing-view case is reported as a NullPointerException carrying the resource name
    // rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
