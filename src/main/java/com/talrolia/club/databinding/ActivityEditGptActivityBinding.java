/*
 * Connects the activity_edit_gpt_activity layout to eighteen typed fields. Among them are three
 * SwitchCompat views, four EditText views, two Buttons, a RecyclerView, a CircleImageView and the
 * app's NewFlowLayout. The inflate overloads create the tree, optionally add it to a parent, and
 * hand it to bind. bind checks the children in the same order as the fields and returns a binding
 * only when all eighteen are found; otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final and set once, so a binding stays tied to the tree it was built
 * from.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.talrolia.club.widget.NewFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditGptActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout autoLl;

  /**
   * Only the reference is kept; this class never reads or sets the switch's checked state.
   */
  @NonNull
  public final SwitchCompat autoSc;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final Button delBtn;

  @NonNull
  public final Button editBtn;

  /**
   * Declared with the app's NewFlowLayout class; the view under R.id.fl must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewFlowLayout fl;

  @NonNull
  public final RelativeLayout iconRl;

  /**
   * The view under R.id.icon_view must be the CircleImageView library class, for the same reason
   * as fl.
   */
  @NonNull
  public final CircleImageView iconView;

  @NonNull
  public final EditText introEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText prologueEt;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final SwitchCompat shareSc;

  @NonNull
  public final RecyclerView sortRv;

  @NonNull
  public final EditText systemEt;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout voiceLl;

  @NonNull
  public final SwitchCompat voiceSc;

  /**
   * Nineteen parameters, several sharing a type: four EditText, three SwitchCompat, two Button,
   * two LinearLayout and two RelativeLayout. The call in bind must keep this order, because
   * swapping two parameters of one type still compiles but binds views to the wrong fields.
   */
  private ActivityEditGptActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoLl, @NonNull SwitchCompat autoSc, @NonNull ImageView backView,
      @NonNull Button delBtn, @NonNull Button editBtn, @NonNull NewFlowLayout fl,
      @NonNull RelativeLayout iconRl, @NonNull CircleImageView iconView, @NonNull EditText introEt,
      @NonNull EditText nameEt, @NonNull EditText prologueEt, @NonNull RelativeLayout relativeLayout6,
      @NonNull SwitchCompat shareSc, @NonNull RecyclerView sortRv, @NonNull EditText systemEt,
      @NonNull TextView titleView, @NonNull LinearLayout voiceLl, @NonNull SwitchCompat voiceSc) {
    this.rootView = rootView;
    this.autoLl = autoLl;
    this.autoSc = autoSc;
    this.backView = backView;
    this.delBtn = delBtn;
    this.editBtn = editBtn;
    this.fl = fl;
    this.iconRl = iconRl;
    this.iconView = iconView;
    this.introEt = introEt;
    this.nameEt = nameEt;
    this.prologueEt = prologueEt;
    this.relativeLayout6 = relativeLayout6;
    this.shareSc = shareSc;
    this.sortRv = sortRv;
    this.systemEt = systemEt;
    this.titleView = titleView;
    this.voiceLl = voiceLl;
    this.voiceSc = voiceSc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and passed in.
    return rootView;
  }

  @NonNull
  public static ActivityEditGptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams, and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_gpt_activity, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child is reported only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditGptActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break jumps past the return to the throw at the end; no partially filled binding is
    // ever built.
    missingId: {
      // id is assigned before every lookup so that, on failure, it names exactly the view that was
      // absent.
      id = R.id.auto_ll;
      LinearLayout autoLl = ViewBindings.findChildViewById(rootView, id);
      if (autoLl == null) {
        break missingId;
      }

      id = R.id.auto_sc;
      SwitchCompat autoSc = ViewBindings.findChildViewById(rootView, id);
      if (autoSc == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.del_btn;
      Button delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.fl;
      NewFlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.icon_rl;
      RelativeLayout iconRl = ViewBindings.findChildViewById(rootView, id);
      if (iconRl == null) {
        break missingId;
      }

      id = R.id.icon_view;
      CircleImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.intro_et;
      EditText introEt = ViewBindings.findChildViewById(rootView, id);
      if (introEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.prologue_et;
      EditText prologueEt = ViewBindings.findChildViewById(rootView, id);
      if (prologueEt == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.share_sc;
      SwitchCompat shareSc = ViewBindings.findChildViewById(rootView, id);
      if (shareSc == null) {
        break missingId;
      }

      id = R.id.sort_rv;
      RecyclerView sortRv = ViewBindings.findChildViewById(rootView, id);
      if (sortRv == null) {
        break missingId;
      }

      id = R.id.system_et;
      EditText systemEt = ViewBindings.findChildViewById(rootView, id);
      if (systemEt == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.voice_ll;
      LinearLayout voiceLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceLl == null) {
        break missingId;
      }

      id = R.id.voice_sc;
      SwitchCompat voiceSc = ViewBindings.findChildViewById(rootView, id);
      if (voiceSc == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups pass; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityEditGptActivityBinding((ConstraintLayout) rootView, autoLl, autoSc,
          backView, delBtn, editBtn, fl, iconRl, iconView, introEt, nameEt, prologueEt,
          relativeLayout6, shareSc, sortRv, systemEt, titleView, voiceLl, voiceSc);
    }
    // If only voice_sc is absent, the seventeen earlier lookups pass and id ends as R.id.voice_sc,
    // so getResourceName returns that view's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise, since no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
