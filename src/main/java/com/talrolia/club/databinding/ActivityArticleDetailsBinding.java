/*
 * Binds the article-details layout to typed fields. inflate creates the view tree and hands it to
 * bind, which looks up all 29 required children by id in field order. bind then either constructs
 * the binding or throws, naming the first id it could not find. The instance holds no logic:
 * callers read views from its public final fields and the root ConstraintLayout from getRoot.
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityArticleDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and read through getRoot, and it is also the view
   * that bind searches under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView collectView;

  /**
   * commentRv, giftRv and rvImages are the layout's three RecyclerViews. The binding only finds
   * them and configures nothing on them.
   */
  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView commentView;

  /**
   * Filled from the view with id content_View, which mixes case. The generated field name drops
   * the underscore, so code refers to it as contentView.
   */
  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView genderView;

  @NonNull
  public final RelativeLayout giftRl;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final TextView giftTotalView;

  /**
   * headView is typed as a CircleImageView from the de.hdodenhof circleimageview library, not a
   * platform ImageView. The view under head_view must be of that class.
   */
  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView moderatorsView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final TextView pagingView;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ImageView rewardView;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView sortView;

  /**
   * sortView2 maps the id sort_view2. It is a separate view from sortView, and each is looked up
   * on its own.
   */
  @NonNull
  public final TextView sortView2;

  @NonNull
  public final TextView starTotalView;

  @NonNull
  public final ImageView starView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView upperView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final TextView viewsView;

  private ActivityArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull ImageView collectView, @NonNull RecyclerView commentRv,
      @NonNull TextView commentView, @NonNull TextView contentView, @NonNull ImageView genderView,
      @NonNull RelativeLayout giftRl, @NonNull RecyclerView giftRv,
      @NonNull TextView giftTotalView, @NonNull CircleImageView headView,
      @NonNull LinearLayout linearLayout3, @NonNull TextView moderatorsView,
      @NonNull ImageView moreView, @NonNull ImageView nextView, @NonNull TextView pagingView,
      @NonNull RelativeLayout relativeLayout4, @NonNull ImageView rewardView,
      @NonNull TextView roleNameView, @NonNull RecyclerView rvImages, @NonNull TextView sortView,
      @NonNull TextView sortView2, @NonNull TextView starTotalView, @NonNull ImageView starView,
      @NonNull TextView timeView, @NonNull TextView titleView, @NonNull ImageView upperView,
      @NonNull TextView userNameView, @NonNull RelativeLayout userRl, @NonNull TextView viewsView) {
    this.rootView = rootView;
    this.backView = backView;
    this.collectView = collectView;
    this.commentRv = commentRv;
    this.commentView = commentView;
    this.contentView = contentView;
    this.genderView = genderView;
    this.giftRl = giftRl;
    this.giftRv = giftRv;
    this.giftTotalView = giftTotalView;
    this.headView = headView;
    this.linearLayout3 = linearLayout3;
    this.moderatorsView = moderatorsView;
    this.moreView = moreView;
    this.nextView = nextView;
    this.pagingView = pagingView;
    this.relativeLayout4 = relativeLayout4;
    this.rewardView = rewardView;
    this.roleNameView = roleNameView;
    this.rvImages = rvImages;
    this.sortView = sortView;
    this.sortView2 = sortView2;
    this.starTotalView = starTotalView;
    this.starView = starView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.upperView = upperView;
    this.userNameView = userNameView;
    this.userRl = userRl;
    this.viewsView = viewsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the returned view is the layout root that bind expects. Passing the
    // parent still lets the inflater generate layout params suited to it.
    View root = inflater.inflate(R.layout.activity_article_details, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here. attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the id that failed. Checks
      // go in the same order as the fields, so with several views missing, the first in that order
      // is reported.
      id = R.id.back_view;
      // findChildViewById is generic, and its result is cast to the declared local type on
      // assignment. A view of another class under this id throws ClassCastException instead of
      // breaking out.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.collect_view;
      ImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.comment_rv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.comment_view;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // The resource id is content_View with a capital V. A rename in the layout must be matched
      // in this R.id reference, or the build fails.
      id = R.id.content_View;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      ImageView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.gift_rl;
      RelativeLayout giftRl = ViewBindings.findChildViewById(rootView, id);
      if (giftRl == null) {
        break missingId;
      }

      id = R.id.gift_rv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.gift_total_view;
      TextView giftTotalView = ViewBindings.findChildViewById(rootView, id);
      if (giftTotalView == null) {
        break missingId;
      }

      id = R.id.head_view;
      // Same generic lookup as above. The view found under head_view must be a CircleImageView, or
      // the assignment throws ClassCastException.
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.moderators_view;
      TextView moderatorsView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsView == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.next_view;
      ImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.paging_view;
      TextView pagingView = ViewBindings.findChildViewById(rootView, id);
      if (pagingView == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.reward_view;
      ImageView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sort_view;
      TextView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.sort_view2;
      TextView sortView2 = ViewBindings.findChildViewById(rootView, id);
      if (sortView2 == null) {
        break missingId;
      }

      id = R.id.star_total_view;
      TextView starTotalView = ViewBindings.findChildViewById(rootView, id);
      if (starTotalView == null) {
        break missingId;
      }

      id = R.id.star_view;
      ImageView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upper_view;
      ImageView upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_rl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.views_view;
      TextView viewsView = ViewBindings.findChildViewById(rootView, id);
      if (viewsView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all 29 lookups have succeeded.
      return new ActivityArticleDetailsBinding((ConstraintLayout) rootView, backView, collectView,
          commentRv, commentView, contentView, genderView, giftRl, giftRv, giftTotalView, headView,
          linearLayout3, moderatorsView, moreView, nextView, pagingView, relativeLayout4, rewardView,
          roleNameView, rvImages, sortView, sortView2, starTotalView, starView, timeView, titleView,
          upperView, userNameView, userRl, viewsView);
    }
    // Converts the numeric id into its package:id/name form, for example ending in id/gift_rv, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the NullPointerException, so it reaches whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
