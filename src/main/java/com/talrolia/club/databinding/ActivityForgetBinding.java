/*
 * View binding for the activity_forget layout: inflate creates the layout and passes the root to
 * bind. bind resolves seven child views in a fixed order and returns them in one binding, or
 * throws with the name of the first one absent.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

/**
 * Every field is non-null once constructed, since bind returns only after each lookup succeeds.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText affirmEt;

  @NonNull
  public final View backView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final Button updateBtn;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText affirmEt,
      @NonNull View backView, @NonNull EditText codeEt, @NonNull TextView codeView,
      @NonNull EditText emailEt, @NonNull EditText passwordEt, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.affirmEt = affirmEt;
    this.backView = backView;
    this.codeEt = codeEt;
    this.codeView = codeView;
    this.emailEt = emailEt;
    this.passwordEt = passwordEt;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: layout_ attributes on the root element have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's layout params, while the add
    // itself is left to the branch below.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if code_view is absent, affirm_et, back_view and code_et resolve, and id
    // becomes R.id.code_view. That lookup returns null, the break skips the return, and the
    // message below names code_view; the later views are never looked up.
    missingId: {
      id = R.id.affirm_et;
      // findChildViewById searches rootView's descendants, not rootView itself.
      EditText affirmEt = ViewBindings.findChildViewById(rootView, id);
      if (affirmEt == null) {
        break missingId;
      }

      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to the layout's
      // LinearLayout.
      return new ActivityForgetBinding((LinearLayout) rootView, affirmEt, backView, codeEt,
          codeView, emailEt, passwordEt, updateBtn);
    }
    // Turns the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
