/*
 * Wraps the activity_edit_user_info layout: twenty child views plus the ConstraintLayout root are
 * looked up once and exposed as final public fields. inflate creates the tree from the layout
 * resource and delegates to bind. bind checks every child by id in a fixed sequence, and only a
 * complete set reaches the private constructor. The first absent id is reported through a
 * NullPointerException. The three RadioButton fields and the RadioGroup are bound as separate
 * references, and getRoot returns the root that bind received.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView birthDateView;

  @NonNull
  public final TextView genderView;

  /**
   * The view under R.id.head_view must be the CircleImageView library class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final EditText introEt;

  @NonNull
  public final TextView introView;

  @NonNull
  public final EditText keyEt;

  /**
   * Bound from R.id.nackname_et, separately from nacknameView, which comes from its own id
   * nackname_view; the two are distinct views.
   */
  @NonNull
  public final EditText nacknameEt;

  @NonNull
  public final TextView nacknameView;

  @NonNull
  public final TextView preserveView;

  /**
   * rb0, rb1 and rb2 are looked up from ids of the same names, in that order, and bind requires
   * all three.
   */
  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * Looked up on its own after the three RadioButtons, so the group and the buttons are held as
   * independent references.
   */
  @NonNull
  public final RadioGroup rg;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView sessBtn;

  /**
   * One of four EditText fields, along with introEt, keyEt and nacknameEt; each comes from a
   * distinct id.
   */
  @NonNull
  public final EditText sessEt;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView usageView;

  /**
   * Nine of the parameters are TextViews, four are EditTexts and three are RadioButtons. A
   * reordering in the call in bind that keeps the types lined up compiles without complaint but
   * binds views to the wrong fields.
   */
  private ActivityEditUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull TextView birthDateView, @NonNull TextView genderView,
      @NonNull CircleImageView headView, @NonNull EditText introEt, @NonNull TextView introView,
      @NonNull EditText keyEt, @NonNull EditText nacknameEt, @NonNull TextView nacknameView,
      @NonNull TextView preserveView, @NonNull RadioButton rb0, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RelativeLayout relativeLayout7, @NonNull RadioGroup rg,
      @NonNull TextView sessBtn, @NonNull EditText sessEt, @NonNull TextView statusView,
      @NonNull TextView totalView, @NonNull TextView usageView) {
    this.rootView = rootView;
    this.backView = backView;
    this.birthDateView = birthDateView;
    this.genderView = genderView;
    this.headView = headView;
    this.introEt = introEt;
    this.introView = introView;
    this.keyEt = keyEt;
    this.nacknameEt = nacknameEt;
    this.nacknameView = nacknameView;
    this.preserveView = preserveView;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.relativeLayout7 = relativeLayout7;
    this.rg = rg;
    this.sessBtn = sessBtn;
    this.sessEt = sessEt;
    this.statusView = statusView;
    this.totalView = totalView;
    this.usageView = usageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and passed to the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent LayoutParams and
    // addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches; a non-null parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break from any lookup lands on the resource-name lookup below, skipping the constructor
    // entirely.
    missingId: {
      // id is set before each lookup so the failure path can name the view; changing the order of
      // these pairs changes only which absent view is reported first.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.birth_date_view;
      TextView birthDateView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      TextView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.intro_et;
      EditText introEt = ViewBindings.findChildViewById(rootView, id);
      if (introEt == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.key_et;
      EditText keyEt = ViewBindings.findChildViewById(rootView, id);
      if (keyEt == null) {
        break missingId;
      }

      id = R.id.nackname_et;
      EditText nacknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nacknameEt == null) {
        break missingId;
      }

      id = R.id.nackname_view;
      TextView nacknameView = ViewBindings.findChildViewById(rootView, id);
      if (nacknameView == null) {
        break missingId;
      }

      id = R.id.preserve_view;
      TextView preserveView = ViewBindings.findChildViewById(rootView, id);
      if (preserveView == null) {
        break missingId;
      }

      id = R.id.rb0;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.sess_btn;
      TextView sessBtn = ViewBindings.findChildViewById(rootView, id);
      if (sessBtn == null) {
        break missingId;
      }

      id = R.id.sess_et;
      EditText sessEt = ViewBindings.findChildViewById(rootView, id);
      if (sessEt == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.usage_view;
      TextView usageView = ViewBindings.findChildViewById(rootView, id);
      if (usageView == null) {
        break missingId;
      }

      // The cast happens only after all twenty lookups succeed; a root of another class throws
      // ClassCastException here. The arguments follow the constructor's parameter order, which
      // matches the order of the lookups above.
      return new ActivityEditUserInfoBinding((ConstraintLayout) rootView, backView, birthDateView,
          genderView, headView, introEt, introView, keyEt, nacknameEt, nacknameView, preserveView,
          rb0, rb1, rb2, relativeLayout7, rg, sessBtn, sessEt, statusView, totalView, usageView);
    }
    // If only usage_view is absent, the nineteen earlier lookups succeed and id ends as
    // R.id.usage_view, so that view's full resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
