/*
 * Wraps the dialog_gift_confirm layout, whose root must be a LinearLayout, and exposes its
 * confirm, name and price views as typed fields. Both inflate overloads end in bind, and bind also
 * accepts a root that is already inflated. The constructor is private and called only from bind,
 * so a binding exists only after all three lookups have succeeded.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class DialogGiftConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View confirmView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  private DialogGiftConfirmBinding(@NonNull LinearLayout rootView, @NonNull View confirmView,
      @NonNull TextView nameView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params from that
    // parent and still returns the root itself; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_gift_confirm, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the view that was not found:
    // with name_view absent, the exception text ends in id/name_view.
    missingId: {
      id = R.id.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogGiftConfirmBinding((LinearLayout) rootView, confirmView, nameView,
          priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
