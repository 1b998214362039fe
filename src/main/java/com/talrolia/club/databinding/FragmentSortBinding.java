/*
 * Binds the fragment_sort layout: a CoordinatorLayout root with an ImageView, two RecyclerViews
 * and a SmartRefreshLayout. inflate builds the tree, and bind checks empty_view, follow_rv,
 * sort_rv and srl in that order. Any absent view ends in a NullPointerException naming its id, and
 * no binding is returned.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * An ImageView here, while the search history layout binds a TextView under the same empty_view
   * id; each binding fixes the type only for its own layout.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView followRv;

  @NonNull
  public final RecyclerView sortRv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentSortBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView emptyView,
      @NonNull RecyclerView followRv, @NonNull RecyclerView sortRv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.followRv = followRv;
    this.sortRv = sortRv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so root is this layout's CoordinatorLayout itself, not parent.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.follow_rv;
      RecyclerView followRv = ViewBindings.findChildViewById(rootView, id);
      if (followRv == null) {
        break missingId;
      }

      id = R.id.sort_rv;
      RecyclerView sortRv = ViewBindings.findChildViewById(rootView, id);
      if (sortRv == null) {
        break missingId;
      }

      // Checked last, so srl is reported as missing only when the three earlier views are all
      // present.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a CoordinatorLayout.
      return new FragmentSortBinding((CoordinatorLayout) rootView, emptyView, followRv, sortRv,
          srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
