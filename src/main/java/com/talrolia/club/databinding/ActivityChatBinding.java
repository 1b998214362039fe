/*
 * Gives typed, final references to the views of the activity_chat layout, so callers do not look
 * them up one by one. Either inflate overload builds the view tree and passes it to bind. bind
 * finds twelve child views by id and, only when all of them are present, hands them with the root
 * to the private constructor. If a child is absent, it throws a NullPointerException naming that
 * id. A caller that already holds an inflated tree can call bind directly, and getRoot returns the
 * top view bind received.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView modelView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sendView;

  /**
   * Declared as the scwang SmartRefreshLayout class, so the view under R.id.srl must be that class
   * or a subclass; any other view class makes the assignment in bind throw ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Declared as EditText, unlike the TextView fields, so it takes editable input; it is bound from
   * R.id.text_view.
   */
  @NonNull
  public final EditText textView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; each argument is stored as given.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView giftView, @NonNull LinearLayout linearLayout6, @NonNull TextView modelView,
      @NonNull ImageView moreView, @NonNull TextView nameView,
      @NonNull RelativeLayout relativeLayout11, @NonNull TextView roleNameView,
      @NonNull RecyclerView rv, @NonNull TextView sendView, @NonNull SmartRefreshLayout srl,
      @NonNull EditText textView) {
    this.rootView = rootView;
    this.backView = backView;
    this.giftView = giftView;
    this.linearLayout6 = linearLayout6;
    this.modelView = modelView;
    this.moreView = moreView;
    this.nameView = nameView;
    this.relativeLayout11 = relativeLayout11;
    this.roleNameView = roleNameView;
    this.rv = rv;
    this.sendView = sendView;
    this.srl = srl;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means addView is never reached and the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root can receive
    // LayoutParams that suit it, and attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the throw below,
    // skipping the constructor call.
    missingId: {
      // Each id is stored before its lookup so the error path can name it; changing the order of
      // these pairs changes which absent view is reported first, not the result when all are
      // present.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.model_view;
      TextView modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.relativeLayout11;
      RelativeLayout relativeLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_view;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_view;
      EditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityChatBinding((ConstraintLayout) rootView, backView, giftView, linearLayout6,
          modelView, moreView, nameView, relativeLayout11, roleNameView, rv, sendView, srl,
          textView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName returns it
    // in package:type/entry form, so a missing srl gives a name ending in id/srl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps its @NonNull return true on every
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
