/*
 * Holds the six required views of the activity_token layout, among them an EditText and several
 * TextViews, as final fields under a ConstraintLayout root. inflate creates the tree and passes
 * the root to bind, which can also bind an existing root directly. bind checks each id in sequence
 * and throws on the first absent one. Every instance it returns is therefore fully populated.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ActivityTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tokenView;

  /**
   * Only bind creates instances, passing views it has already checked for null.
   */
  private ActivityTokenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull TextView btn, @NonNull EditText editText, @NonNull RelativeLayout relativeLayout6,
      @NonNull TextView textView4, @NonNull TextView tokenView) {
    this.rootView = rootView;
    this.backView = backView;
    this.btn = btn;
    this.editText = editText;
    this.relativeLayout6 = relativeLayout6;
    this.textView4 = textView4;
    this.tokenView = tokenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root gets no parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; bind
    // depends on that, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_token, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, and id keeps that failing id for the message. If back_view
    // and btn are present but editText is missing, editText is reported and relativeLayout6,
    // textView4 and token_view are skipped.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.token_view;
      TextView tokenView = ViewBindings.findChildViewById(rootView, id);
      if (tokenView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTokenBinding((ConstraintLayout) rootView, backView, btn, editText,
          relativeLayout6, textView4, tokenView);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
