/*
 * Binds the fragment_search_history layout: a ConstraintLayout root with two TextViews and the
 * app's own FlowLayout. Both inflate overloads create the tree and pass it to bind. bind finds
 * empty_view, fl and textView in that order and throws a NullPointerException naming the first id
 * that is absent.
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
import com.talrolia.club.widget.FlowLayout;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed as the app's FlowLayout, so callers get that class directly without a cast.
   */
  @NonNull
  public final FlowLayout fl;

  @NonNull
  public final TextView textView;

  private FragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull FlowLayout fl, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fl = fl;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned View is the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    // Requires a non-null parent when attachToParent is true, since attaching is done by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the missing view: a layout lacking fl
    // reports fl even if textView is also absent, because textView is never looked up.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl;
      // The layout must declare com.talrolia.club.widget.FlowLayout under fl, or the assignment
      // throws ClassCastException.
      FlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, emptyView, fl, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
