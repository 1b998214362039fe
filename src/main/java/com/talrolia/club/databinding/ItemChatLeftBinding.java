/*
 * Binds the left-side chat message item, which has a RelativeLayout root and nine child views. The
 * two inflate overloads build the tree, and bind looks up each child by id in a fixed order. If
 * one is absent, bind throws with the name of the first missing id. Otherwise it returns a binding
 * whose final fields stay tied to that one tree.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;
import com.talrolia.club.widget.BtnFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatTimeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final BtnFlowLayout fl;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final LinearLayout voiceLl;

  /**
   * Private, so an instance exists only after bind has found all nine children; the constructor
   * only stores them.
   */
  private ItemChatLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatTimeView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentView, @NonNull BtnFlowLayout fl,
      @NonNull ImageView giftView, @NonNull CircleImageView imageview, @NonNull TextView nameView,
      @NonNull ImageView playView, @NonNull LinearLayout voiceLl) {
    this.rootView = rootView;
    this.chatTimeView = chatTimeView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.fl = fl;
    this.giftView = giftView;
    this.imageview = imageview;
    this.nameView = nameView;
    this.playView = playView;
    this.voiceLl = voiceLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item's own root; when attachToParent is true the
    // view is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a null result breaks out with id naming that view.
    // The order decides which id is reported: if both chat_time_view and voice_ll were absent,
    // only chat_time_view would appear in the message.
    missingId: {
      id = R.id.chat_time_view;
      TextView chatTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl;
      // The assignment checks the found view against BtnFlowLayout, so a view of another class
      // under this id throws ClassCastException instead of yielding null.
      BtnFlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.imageview;
      // The found view must be a CircleImageView; any other class under this id throws
      // ClassCastException on assignment.
      CircleImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.voice_ll;
      LinearLayout voiceLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceLl == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemChatLeftBinding((RelativeLayout) rootView, chatTimeView, contentLayout,
          contentView, fl, giftView, imageview, nameView, playView, voiceLl);
    }
    // Turns the numeric id into its full resource name, so the NullPointerException message names
    // the missing view's id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
