/*
 * Collects the views of the activity_set layout: back and logout views plus two RelativeLayout
 * rows, notifyRl and privacyRl. bind walks these four IDs in that order and stops at the first
 * absent one with a NullPointerException. The inflate overloads inflate activity_set and then
 * defer to bind, and getRoot returns the private LinearLayout root.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final View logoutView;

  @NonNull
  public final RelativeLayout notifyRl;

  @NonNull
  public final RelativeLayout privacyRl;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull View logoutView, @NonNull RelativeLayout notifyRl,
      @NonNull RelativeLayout privacyRl) {
    this.rootView = rootView;
    this.backView = backView;
    this.logoutView = logoutView;
    this.notifyRl = notifyRl;
    this.privacyRl = privacyRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.logout_view;
      View logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.notify_rl;
      // The lookup result is assigned straight to a RelativeLayout variable. If the view with
      // notify_rl has a different type, the assignment throws ClassCastException instead of taking
      // the missing-view path.
      RelativeLayout notifyRl = ViewBindings.findChildViewById(rootView, id);
      if (notifyRl == null) {
        break missingId;
      }

      id = R.id.privacy_rl;
      RelativeLayout privacyRl = ViewBindings.findChildViewById(rootView, id);
      if (privacyRl == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, backView, logoutView, notifyRl,
          privacyRl);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message points at
    // the layout entry. For example, when only the last row is missing, the name ends in
    // id/privacy_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
