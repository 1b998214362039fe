/*
 * Binds the dialog_slelect_gender layout: two plain views, affirm and cancel, plus a WheelView,
 * all under a LinearLayout root. bind checks them in field order and stops at the first one it
 * cannot find, so the caller gets either a full binding or one exception.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.talrolia.club.widget.WheelView;

public final class DialogSlelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View affirmView;

  @NonNull
  public final View cancelView;

  @NonNull
  public final WheelView wheelView;

  private DialogSlelectGenderBinding(@NonNull LinearLayout rootView, @NonNull View affirmView,
      @NonNull View cancelView, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.affirmView = affirmView;
    this.cancelView = cancelView;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the root as the return value while
    // still taking layout params from the parent.
    View root = inflater.inflate(R.layout.dialog_slelect_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlelectGenderBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id is reported: if both cancel_view and wheel_view are absent, the
    // message names cancel_view and wheel_view is never looked up.
    missingId: {
      id = R.id.affirm_view;
      // affirm_view and cancel_view are typed as View, so any widget class with those ids is
      // accepted.
      View affirmView = ViewBindings.findChildViewById(rootView, id);
      if (affirmView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      // The generic lookup result is cast on assignment, so a non-WheelView carrying wheel_view
      // fails here with ClassCastException instead of taking the missing-id path.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogSlelectGenderBinding((LinearLayout) rootView, affirmView, cancelView,
          wheelView);
    }
    // getResourceName turns the int id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
