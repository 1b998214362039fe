/*
 * Binds the right-side chat message item, which has a RelativeLayout root and eight child views.
 * inflate builds the tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and stops at the first one that is missing. The private constructor only stores references
 * that bind has already checked for null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView errorContentView;

  @NonNull
  public final ImageView errorGiftView;

  @NonNull
  public final LinearLayout giftLl;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final TextView nameView;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private ItemChatRightBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull TextView contentView, @NonNull ImageView errorContentView,
      @NonNull ImageView errorGiftView, @NonNull LinearLayout giftLl, @NonNull ImageView giftView,
      @NonNull CircleImageView imageview, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentView = contentView;
    this.errorContentView = errorContentView;
    this.errorGiftView = errorGiftView;
    this.giftLl = giftLl;
    this.giftView = giftView;
    this.imageview = imageview;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the item root rather than the parent; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // For example, if content_ll and name_view were both missing, the message would name
    // content_ll, since it is checked first.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_content_view;
      // error_content_view and error_gift_view are separate ids that must both be present; either
      // one missing makes bind throw.
      ImageView errorContentView = ViewBindings.findChildViewById(rootView, id);
      if (errorContentView == null) {
        break missingId;
      }

      id = R.id.error_gift_view;
      ImageView errorGiftView = ViewBindings.findChildViewById(rootView, id);
      if (errorGiftView == null) {
        break missingId;
      }

      id = R.id.gift_ll;
      LinearLayout giftLl = ViewBindings.findChildViewById(rootView, id);
      if (giftLl == null) {
        break missingId;
      }

      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.imageview;
      // Must be a CircleImageView; a plain ImageView under this id throws ClassCastException on
      // assignment instead of yielding null.
      CircleImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ItemChatRightBinding((RelativeLayout) rootView, contentLl, contentView,
          errorContentView, errorGiftView, giftLl, giftView, imageview, nameView);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
