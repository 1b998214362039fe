/*
 * Collects the root LinearLayout of the register activity layout and twelve required children: six
 * EditTexts, a CheckBox, a TextView, a Button and three plain Views. Callers create the root
 * through either inflate overload or pass one to bind, and bind resolves every child by id, in
 * alphabetical order of the field names, before building the instance. One missing id stops the
 * lookups and throws, so a returned instance always has all fields set.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText affirmEt;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText invitationCodeEt;

  @NonNull
  public final View loginView;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final View privacyAgreementView;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final View userAgreementView;

  @NonNull
  public final EditText usernameEt;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText affirmEt,
      @NonNull CheckBox checkbox, @NonNull EditText codeEt, @NonNull TextView codeView,
      @NonNull EditText emailEt, @NonNull EditText invitationCodeEt, @NonNull View loginView,
      @NonNull EditText passwordEt, @NonNull View privacyAgreementView, @NonNull Button registerBtn,
      @NonNull View userAgreementView, @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.affirmEt = affirmEt;
    this.checkbox = checkbox;
    this.codeEt = codeEt;
    this.codeView = codeView;
    this.emailEt = emailEt;
    this.invitationCodeEt = invitationCodeEt;
    this.loginView = loginView;
    this.passwordEt = passwordEt;
    this.privacyAgreementView = privacyAgreementView;
    this.registerBtn = registerBtn;
    this.userAgreementView = userAgreementView;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; the flag is honoured by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.affirm_et;
      EditText affirmEt = ViewBindings.findChildViewById(rootView, id);
      if (affirmEt == null) {
        break missingId;
      }

      // R.id.checkbox, R.id.password_et and several other ids here also appear in the login
      // binding; each search is confined to the given root, so the shared ids do not collide
      // across layouts.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      // Looked up as a TextView, unlike the EditText fields around it, so a view under code_view
      // must be a TextView or subclass.
      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // A missing email_et after affirm_et, checkbox, code_et and code_view have been found leaves
      // id set to email_et, and the message names it.
      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.invitation_code_et;
      EditText invitationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeEt == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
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

      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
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

      // Thirteen arguments in constructor order; six are EditTexts, so the compiler cannot catch
      // two of them being swapped.
      return new ActivityRegisterBinding((LinearLayout) rootView, affirmEt, checkbox, codeEt,
          codeView, emailEt, invitationCodeEt, loginView, passwordEt, privacyAgreementView,
          registerBtn, userAgreementView, usernameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, for instance one ending
    // in :id/email_et.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
