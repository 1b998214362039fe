/*
 * Binds the fragment_home layout to its LinearLayout root and eleven required children: a Banner,
 * four RecyclerViews, one TextView and five plain views. inflate builds the tree and passes it to
 * bind, which resolves the children one by one in field order. The first lookup that returns null
 * stops the process, and the resulting exception names that view. As a result, a binding exists
 * only when all eleven children are present, and callers can use every field without null checks.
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
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView chatRoleView;

  @NonNull
  public final RecyclerView gameView;

  @NonNull
  public final RecyclerView hotArticleView;

  @NonNull
  public final View moreGpt;

  @NonNull
  public final View nineView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final RecyclerView recommendView;

  @NonNull
  public final View rewardView;

  @NonNull
  public final View robView;

  @NonNull
  public final View searchView;

  /**
   * The parameter order matches the order in which bind finds the views, and each argument is
   * stored unchanged in the field of the same name.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView chatRoleView, @NonNull RecyclerView gameView,
      @NonNull RecyclerView hotArticleView, @NonNull View moreGpt, @NonNull View nineView,
      @NonNull TextView noticeView, @NonNull RecyclerView recommendView, @NonNull View rewardView,
      @NonNull View robView, @NonNull View searchView) {
    this.rootView = rootView;
    this.banner = banner;
    this.chatRoleView = chatRoleView;
    this.gameView = gameView;
    this.hotArticleView = hotArticleView;
    this.moreGpt = moreGpt;
    this.nineView = nineView;
    this.noticeView = noticeView;
    this.recommendView = recommendView;
    this.rewardView = rewardView;
    this.robView = robView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root as the return value and still
    // gives it layout params from the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so every break reports the right view: if search_view
    // alone is missing, the ten earlier lookups succeed and the message ends in id/search_view.
    missingId: {
      id = R.id.banner;
      // The Banner type is enforced by the cast on this assignment, so a different widget with id
      // banner throws ClassCastException here instead of the missing-view exception.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chat_role_view;
      // chatRoleView, gameView, hotArticleView and recommendView are all typed RecyclerView, so
      // each of those ids must be on a RecyclerView in the layout.
      RecyclerView chatRoleView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoleView == null) {
        break missingId;
      }

      id = R.id.game_view;
      RecyclerView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.hot_article_view;
      RecyclerView hotArticleView = ViewBindings.findChildViewById(rootView, id);
      if (hotArticleView == null) {
        break missingId;
      }

      id = R.id.more_gpt;
      // moreGpt, nineView, rewardView, robView and searchView are plain View fields, so the layout
      // may use any widget class for them.
      View moreGpt = ViewBindings.findChildViewById(rootView, id);
      if (moreGpt == null) {
        break missingId;
      }

      id = R.id.nine_view;
      View nineView = ViewBindings.findChildViewById(rootView, id);
      if (nineView == null) {
        break missingId;
      }

      id = R.id.notice_view;
      // notice_view must be a TextView, since the assignment casts it.
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.recommend_view;
      RecyclerView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.reward_view;
      View rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.rob_view;
      View robView = ViewBindings.findChildViewById(rootView, id);
      if (robView == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, and the root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, chatRoleView, gameView,
          hotArticleView, moreGpt, nineView, noticeView, recommendView, rewardView, robView,
          searchView);
    }
    // getResourceName maps the int id back to its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
