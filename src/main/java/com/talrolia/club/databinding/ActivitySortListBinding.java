/*
 * Collects the views of the activity_sort_list layout, whose root is a CoordinatorLayout, into one
 * object with a final field per required child. inflate creates the view tree and forwards its
 * root to bind. bind searches the tree for each of nine ids in a fixed order. Only if all nine are
 * found does it call the private constructor; otherwise it throws a NullPointerException naming
 * the first id that came back null. getRoot hands back the root for display.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrolia.club.R;

public final class ActivitySortListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView moderatorsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView publishView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes every argument
   * only after checking it is non-null.
   */
  private ActivitySortListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView iconView, @NonNull RecyclerView moderatorsView,
      @NonNull TextView nameView, @NonNull ImageView publishView, @NonNull RelativeLayout rl,
      @NonNull TabLayout tab, @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.iconView = iconView;
    this.moderatorsView = moderatorsView;
    this.nameView = nameView;
    this.publishView = publishView;
    this.rl = rl;
    this.tab = tab;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attaching is requested, so the returned view is
    // the layout root. Adding it to the parent is done explicitly below.
    View root = inflater.inflate(R.layout.activity_sort_list, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so after a break it holds exactly the id that failed. If
    // back_view, icon_view and moderators_view resolve but name_view does not, name_view is
    // reported, and the remaining five lookups never run.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.moderators_view;
      RecyclerView moderatorsView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.publish_view;
      ImageView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a CoordinatorLayout.
      return new ActivitySortListBinding((CoordinatorLayout) rootView, backView, iconView,
          moderatorsView, nameView, publishView, rl, tab, textView, viewPager);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
