/*
 * Binds the root LinearLayout of the home activity layout to its seven required children: five
 * RadioButtons, the RadioGroup and a ViewPager2. inflate produces the root and hands it to bind,
 * which resolves each child by id and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first missing id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolia.club.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton findRb;

  @NonNull
  public final RadioButton homeRb;

  @NonNull
  public final RadioButton messageRb;

  @NonNull
  public final RadioButton myRb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton sqRb;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton findRb,
      @NonNull RadioButton homeRb, @NonNull RadioButton messageRb, @NonNull RadioButton myRb,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton sqRb, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.findRb = findRb;
    this.homeRb = homeRb;
    this.messageRb = messageRb;
    this.myRb = myRb;
    this.radioGroup = radioGroup;
    this.sqRb = sqRb;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so the error reports the first
      // absent id in that order: if both my_rb and viewPager were missing, the message names
      // my_rb.
      id = R.id.find_rb;
      // Searching from the root reaches the RadioButtons even when they sit inside radioGroup,
      // since every descendant is covered.
      RadioButton findRb = ViewBindings.findChildViewById(rootView, id);
      if (findRb == null) {
        break missingId;
      }

      id = R.id.home_rb;
      RadioButton homeRb = ViewBindings.findChildViewById(rootView, id);
      if (homeRb == null) {
        break missingId;
      }

      id = R.id.message_rb;
      RadioButton messageRb = ViewBindings.findChildViewById(rootView, id);
      if (messageRb == null) {
        break missingId;
      }

      id = R.id.my_rb;
      RadioButton myRb = ViewBindings.findChildViewById(rootView, id);
      if (myRb == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sq_rb;
      RadioButton sqRb = ViewBindings.findChildViewById(rootView, id);
      if (sqRb == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, findRb, homeRb, messageRb, myRb,
          radioGroup, sqRb, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the cause is a layout without the id, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
