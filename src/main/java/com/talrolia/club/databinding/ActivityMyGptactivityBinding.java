/*
 * Binds the root LinearLayout of its activity layout to four required children: three plain Views
 * and a RecyclerView. bind resolves them in the order back_view, create_view, empty_view, rv and
 * stops at the first failure; the inflate overloads produce the root and call bind, so every
 * instance has all four fields set.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivityMyGptactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final View createView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView rv;

  private ActivityMyGptactivityBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull View createView, @NonNull View emptyView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.backView = backView;
    this.createView = createView;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGptactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGptactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; inflating with attach true would make the inflater
    // return the parent, not the layout root.
    View root = inflater.inflate(R.layout.activity_my_gptactivity, parent, false);
    // When the flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGptactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.create_view;
      View createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      // If create_view were present but empty_view absent, id holds empty_view at the break and
      // the exception names it.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityMyGptactivityBinding((LinearLayout) rootView, backView, createView,
          emptyView, rv);
    }
    // Only reached through one of the breaks above; a full match returns before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
