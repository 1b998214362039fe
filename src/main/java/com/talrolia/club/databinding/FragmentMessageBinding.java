/*
 * Gives typed access to the views of the fragment_message layout: a LinearLayout root, one
 * RecyclerView and seven TextViews. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id and returns a filled binding, or throws naming
 * the first id it could not find. The constructor is private, so instances come only from bind.
 * Every field is final, so a binding keeps exactly the views found at bind time.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankingView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final TextView rewardView;

  /**
   * The only child that is not a TextView; the binding only finds this list and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView starView;

  @NonNull
  public final TextView unreadReplyView;

  @NonNull
  public final TextView unreadRewardView;

  @NonNull
  public final TextView unreadStarView;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView rankingView,
      @NonNull TextView replyView, @NonNull TextView rewardView, @NonNull RecyclerView rv,
      @NonNull TextView starView, @NonNull TextView unreadReplyView,
      @NonNull TextView unreadRewardView, @NonNull TextView unreadStarView) {
    this.rootView = rootView;
    this.rankingView = rankingView;
    this.replyView = replyView;
    this.rewardView = rewardView;
    this.rv = rv;
    this.starView = starView;
    this.unreadReplyView = unreadReplyView;
    this.unreadRewardView = unreadRewardView;
    this.unreadStarView = unreadStarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout's own root rather than parent;
    // parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id of the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the first absent id wins: if both reply_view and
      // star_view are missing, the exception names reply_view.
      id = R.id.ranking_view;
      TextView rankingView = ViewBindings.findChildViewById(rootView, id);
      if (rankingView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      TextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.star_view;
      TextView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.unread_reply_view;
      TextView unreadReplyView = ViewBindings.findChildViewById(rootView, id);
      if (unreadReplyView == null) {
        break missingId;
      }

      id = R.id.unread_reward_view;
      TextView unreadRewardView = ViewBindings.findChildViewById(rootView, id);
      if (unreadRewardView == null) {
        break missingId;
      }

      id = R.id.unread_star_view;
      TextView unreadStarView = ViewBindings.findChildViewById(rootView, id);
      if (unreadStarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentMessageBinding((LinearLayout) rootView, rankingView, replyView,
          rewardView, rv, starView, unreadReplyView, unreadRewardView, unreadStarView);
    }
    // Reached only through a break; resolves the stored id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
