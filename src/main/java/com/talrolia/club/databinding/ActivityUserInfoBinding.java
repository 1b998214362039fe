/*
 * Gives the activity_user_info screen typed access to fifteen child views. These are a back view,
 * a CircleImageView, nine TextViews (fans, follow count, follow, intro, level, name, role name,
 * species and UID), a gender ImageView, a private-letter view, and a TabLayout with a ViewPager2.
 * bind looks them up in alphabetical order of their IDs and passes them all to the private
 * constructor in one call. The inflate overloads inflate activity_user_info and then rely on bind,
 * and getRoot returns the LinearLayout root.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolia.club.R;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final TextView followNumberView;

  @NonNull
  public final TextView followView;

  @NonNull
  public final ImageView genderView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View privateLetterView;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView speciesView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView uidView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already verified that none of the fifteen child views is null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull CircleImageView circleImageView, @NonNull TextView fansView,
      @NonNull TextView followNumberView, @NonNull TextView followView,
      @NonNull ImageView genderView, @NonNull TextView introView, @NonNull TextView levelView,
      @NonNull TextView nameView, @NonNull View privateLetterView, @NonNull TextView roleNameView,
      @NonNull TextView speciesView, @NonNull TabLayout tabLayout, @NonNull TextView uidView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.circleImageView = circleImageView;
    this.fansView = fansView;
    this.followNumberView = followNumberView;
    this.followView = followView;
    this.genderView = genderView;
    this.introView = introView;
    this.levelView = levelView;
    this.nameView = nameView;
    this.privateLetterView = privateLetterView;
    this.roleNameView = roleNameView;
    this.speciesView = speciesView;
    this.tabLayout = tabLayout;
    this.uidView = uidView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment off lets the root pick up the parent's layout
    // parameters. The addView below attaches it only when asked, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // With fifteen required views, one absent ID anywhere in the layout makes bind fail. id always
    // holds the ID of the lookup in progress, so the error names exactly that view.
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      // The variable is typed CircleImageView. If the view carrying this ID is a plain ImageView,
      // the assignment throws ClassCastException instead of the missing-view exception.
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.follow_number_view;
      TextView followNumberView = ViewBindings.findChildViewById(rootView, id);
      if (followNumberView == null) {
        break missingId;
      }

      id = R.id.follow_view;
      TextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      ImageView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.level_view;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.private_letter_view;
      View privateLetterView = ViewBindings.findChildViewById(rootView, id);
      if (privateLetterView == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout and the ViewPager2 found two lookups later are both required. This binding
      // only finds them and does not link tabs to pages.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.uid_view;
      TextView uidView = ViewBindings.findChildViewById(rootView, id);
      if (uidView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which matches the constructor's parameter list.
      // Reordering one without the other still compiles where types agree, such as two TextViews,
      // but hands views to the wrong fields.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backView, circleImageView,
          fansView, followNumberView, followView, genderView, introView, levelView, nameView,
          privateLetterView, roleNameView, speciesView, tabLayout, uidView, viewPager);
    }
    // For example, a layout lacking only uid_view passes the first thirteen checks and reports a
    // name ending in id/uid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
