/*
 * Binds the five required child views of the activity_collect layout and its ConstraintLayout root
 * into final fields. inflate builds the tree and calls bind. bind looks up the children in a fixed
 * order and either returns the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * An ImageView stored like backView; this class only keeps the reference and never changes its
   * visibility or image.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RecyclerView rv;

  /**
   * The view under R.id.srl must be a SmartRefreshLayout; another class there makes bind fail with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView emptyView, @NonNull RelativeLayout relativeLayout10,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.backView = backView;
    this.emptyView = emptyView;
    this.relativeLayout10 = relativeLayout10;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches; a non-null parent still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break leaves this block for the throw below, so only a full set of five views reaches the
    // return.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded.
      return new ActivityCollectBinding((ConstraintLayout) rootView, backView, emptyView,
          relativeLayout10, rv, srl);
    }
    // id holds the id set just before the failed lookup; for example, if rv is the first absent
    // view, id is R.id.rv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
