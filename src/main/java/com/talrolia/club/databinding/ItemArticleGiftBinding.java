/*
 * Wraps the item_article_gift layout: a LinearLayout root with an ImageView under gift_view and a
 * CircleImageView under head_view. inflate loads the layout and hands the root to bind. bind finds
 * gift_view and then head_view, and builds the binding only when both are present. Otherwise it
 * throws a NullPointerException that names the absent id.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemArticleGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftView;

  /**
   * head_view must hold a CircleImageView; a view of another class found there fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView headView;

  private ItemArticleGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftView,
      @NonNull CircleImageView headView) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; the manual attach
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.head_view;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, which happens
      // only after both lookups have succeeded.
      return new ItemArticleGiftBinding((LinearLayout) rootView, giftView, headView);
    }
    // Example: if gift_view is present but head_view is not, id was last set to R.id.head_view, so
    // the message names head_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
