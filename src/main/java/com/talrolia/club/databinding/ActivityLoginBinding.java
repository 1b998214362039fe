/*
 * Collects the root LinearLayout of the login activity layout and eight required children,
 * including two EditTexts, a CheckBox and a Button, into final fields. Callers inflate through
 * either overload or pass an existing root to bind; both inflate overloads end in bind, which
 * resolves the children one by one and throws on the first missing id. After that the fields are
 * fixed for the life of the instance and keep referring to those views.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, assigned once in the constructor and never null after bind returns.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View forgetView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final View privacyAgreementView;

  @NonNull
  public final View registerView;

  @NonNull
  public final View userAgreementView;

  @NonNull
  public final EditText usernameEt;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View forgetView, @NonNull Button loginBtn, @NonNull EditText passwordEt,
      @NonNull View privacyAgreementView, @NonNull View registerView,
      @NonNull View userAgreementView, @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.forgetView = forgetView;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.privacyAgreementView = privacyAgreementView;
    this.registerView = registerView;
    this.userAgreementView = userAgreementView;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed on is the inflated layout root, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById is generic, so the result is cast to the declared type on assignment: if
      // the view with this id were not a CheckBox, a ClassCastException would be thrown here
      // instead of the missing-id error.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.forget_view;
      View forgetView = ViewBindings.findChildViewById(rootView, id);
      if (forgetView == null) {
        break missingId;
      }

      id = R.id.login_btn;
      // Same typed lookup: a view under login_btn must be a Button or one of its subclasses.
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_view;
      View privacyAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementView == null) {
        break missingId;
      }

      id = R.id.register_view;
      View registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.user_agreement_view;
      View userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      id = R.id.username_et;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // Argument order follows the constructor parameters, which are alphabetical by field name;
      // swapping two View arguments would compile but bind the wrong views.
      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, forgetView, loginBtn,
          passwordEt, privacyAgreementView, registerView, userAgreementView, usernameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
