/*
 * Maps the fragment_my layout, rooted at a ConstraintLayout, onto final typed fields: TextViews,
 * ImageViews, a CircleImageView, and LinearLayout and RelativeLayout containers. Both inflate
 * overloads create the view tree from R.layout.fragment_my and pass its root to bind. bind checks
 * every required child in a fixed order and builds the binding only if all of them are present.
 * When any lookup returns null, bind stops at once and throws a NullPointerException naming that
 * child's id, so it never returns a partly filled binding. The private constructor only stores
 * what bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Held privately; getRoot hands it out as a ConstraintLayout, so callers get the concrete type
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and was null-checked in bind before construction, so callers can
   * read any of them without null checks for the binding's whole life.
   */
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout fansLl;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final LinearLayout followLl;

  @NonNull
  public final TextView followView;

  @NonNull
  public final RelativeLayout geminiRl;

  @NonNull
  public final TextView gptView;

  @NonNull
  public final RelativeLayout groupRl;

  /**
   * Typed as the library's CircleImageView, so the layout must declare that class (or a subclass)
   * under head_view; a plain ImageView there makes the typed assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final RelativeLayout historyRl;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView iconGemini;

  @NonNull
  public final ImageView iconGroup;

  @NonNull
  public final ImageView iconHistory;

  @NonNull
  public final ImageView iconSet;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final ImageView moreGemini;

  @NonNull
  public final ImageView moreGroup;

  @NonNull
  public final ImageView moreHistory;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView moreIv3;

  @NonNull
  public final ImageView moreIvSet;

  @NonNull
  public final ImageView moreShare;

  @NonNull
  public final RelativeLayout myArticleRl;

  @NonNull
  public final RelativeLayout myCollectionRl;

  /**
   * Despite the id name, this field is a LinearLayout; the view under R.id.relativeLayout must be
   * a LinearLayout or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout setRl;

  @NonNull
  public final RelativeLayout shareRl;

  @NonNull
  public final TextView signView;

  @NonNull
  public final LinearLayout speciesLl;

  @NonNull
  public final TextView speciesView;

  @NonNull
  public final LinearLayout tokenLl;

  @NonNull
  public final TextView tokenView;

  @NonNull
  public final TextView uidView;

  @NonNull
  public final TextView userNameView;

  /**
   * Takes the views in the same order as the fields; bind is its only caller here, and it passes
   * arguments only after each one has passed its null check.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull LinearLayout fansLl, @NonNull TextView fansView, @NonNull LinearLayout followLl,
      @NonNull TextView followView, @NonNull RelativeLayout geminiRl, @NonNull TextView gptView,
      @NonNull RelativeLayout groupRl, @NonNull CircleImageView headView,
      @NonNull RelativeLayout historyRl, @NonNull ImageView icon1, @NonNull ImageView icon3,
      @NonNull ImageView iconGemini, @NonNull ImageView iconGroup, @NonNull ImageView iconHistory,
      @NonNull ImageView iconSet, @NonNull ImageView iconShare, @NonNull TextView levelView,
      @NonNull ImageView moreGemini, @NonNull ImageView moreGroup, @NonNull ImageView moreHistory,
      @NonNull ImageView moreIv, @NonNull ImageView moreIv3, @NonNull ImageView moreIvSet,
      @NonNull ImageView moreShare, @NonNull RelativeLayout myArticleRl,
      @NonNull RelativeLayout myCollectionRl, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout setRl, @NonNull RelativeLayout shareRl, @NonNull TextView signView,
      @NonNull LinearLayout speciesLl, @NonNull TextView speciesView, @NonNull LinearLayout tokenLl,
      @NonNull TextView tokenView, @NonNull TextView uidView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.fansLl = fansLl;
    this.fansView = fansView;
    this.followLl = followLl;
    this.followView = followView;
    this.geminiRl = geminiRl;
    this.gptView = gptView;
    this.groupRl = groupRl;
    this.headView = headView;
    this.historyRl = historyRl;
    this.icon1 = icon1;
    this.icon3 = icon3;
    this.iconGemini = iconGemini;
    this.iconGroup = iconGroup;
    this.iconHistory = iconHistory;
    this.iconSet = iconSet;
    this.iconShare = iconShare;
    this.levelView = levelView;
    this.moreGemini = moreGemini;
    this.moreGroup = moreGroup;
    this.moreHistory = moreHistory;
    this.moreIv = moreIv;
    this.moreIv3 = moreIv3;
    this.moreIvSet = moreIvSet;
    this.moreShare = moreShare;
    this.myArticleRl = myArticleRl;
    this.myCollectionRl = myCollectionRl;
    this.relativeLayout = relativeLayout;
    this.setRl = setRl;
    this.shareRl = shareRl;
    this.signView = signView;
    this.speciesLl = speciesLl;
    this.speciesView = speciesView;
    this.tokenLl = tokenLl;
    this.tokenView = tokenView;
    this.uidView = uidView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_width and layout_height attributes are dropped until the caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as a source of layout params; attach is always false here, so the
    // returned View is the fragment_my root and not parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching is manual, so a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the view that came back
    // null.
    int id;
    // A labeled block used as a forward jump: every failed check skips past the return and lands
    // on the shared error path below.
    missingId: {
      // Ids are checked in alphabetical order, bg_iv first and user_name_view last, and the first
      // null decides the message: if both fans_view and token_view are absent, the block breaks at
      // fans_view and the exception names only that id.
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.fans_ll;
      LinearLayout fansLl = ViewBindings.findChildViewById(rootView, id);
      if (fansLl == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.follow_ll;
      LinearLayout followLl = ViewBindings.findChildViewById(rootView, id);
      if (followLl == null) {
        break missingId;
      }

      id = R.id.follow_view;
      TextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.gemini_rl;
      RelativeLayout geminiRl = ViewBindings.findChildViewById(rootView, id);
      if (geminiRl == null) {
        break missingId;
      }

      id = R.id.gpt_view;
      TextView gptView = ViewBindings.findChildViewById(rootView, id);
      if (gptView == null) {
        break missingId;
      }

      id = R.id.group_rl;
      RelativeLayout groupRl = ViewBindings.findChildViewById(rootView, id);
      if (groupRl == null) {
        break missingId;
      }

      id = R.id.head_view;
      // The lookup is generic, so the result is cast to CircleImageView at this assignment; a view
      // of another class under head_view throws here rather than returning null.
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.history_rl;
      RelativeLayout historyRl = ViewBindings.findChildViewById(rootView, id);
      if (historyRl == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_gemini;
      ImageView iconGemini = ViewBindings.findChildViewById(rootView, id);
      if (iconGemini == null) {
        break missingId;
      }

      id = R.id.icon_group;
      ImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.icon_history;
      ImageView iconHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconHistory == null) {
        break missingId;
      }

      id = R.id.icon_set;
      ImageView iconSet = ViewBindings.findChildViewById(rootView, id);
      if (iconSet == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.level_view;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.more_gemini;
      ImageView moreGemini = ViewBindings.findChildViewById(rootView, id);
      if (moreGemini == null) {
        break missingId;
      }

      id = R.id.more_group;
      ImageView moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.more_history;
      ImageView moreHistory = ViewBindings.findChildViewById(rootView, id);
      if (moreHistory == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      // more_iv3 sorts before more_iv_set because the digit comes before the underscore, which
      // keeps this lookup ahead of the next one.
      id = R.id.more_iv3;
      ImageView moreIv3 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv3 == null) {
        break missingId;
      }

      id = R.id.more_iv_set;
      ImageView moreIvSet = ViewBindings.findChildViewById(rootView, id);
      if (moreIvSet == null) {
        break missingId;
      }

      id = R.id.more_share;
      ImageView moreShare = ViewBindings.findChildViewById(rootView, id);
      if (moreShare == null) {
        break missingId;
      }

      id = R.id.my_article_rl;
      RelativeLayout myArticleRl = ViewBindings.findChildViewById(rootView, id);
      if (myArticleRl == null) {
        break missingId;
      }

      id = R.id.my_collection_rl;
      RelativeLayout myCollectionRl = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionRl == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.set_rl;
      RelativeLayout setRl = ViewBindings.findChildViewById(rootView, id);
      if (setRl == null) {
        break missingId;
      }

      id = R.id.share_rl;
      RelativeLayout shareRl = ViewBindings.findChildViewById(rootView, id);
      if (shareRl == null) {
        break missingId;
      }

      id = R.id.sign_view;
      TextView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.species_ll;
      LinearLayout speciesLl = ViewBindings.findChildViewById(rootView, id);
      if (speciesLl == null) {
        break missingId;
      }

      id = R.id.species_view;
      TextView speciesView = ViewBindings.findChildViewById(rootView, id);
      if (speciesView == null) {
        break missingId;
      }

      id = R.id.token_ll;
      LinearLayout tokenLl = ViewBindings.findChildViewById(rootView, id);
      if (tokenLl == null) {
        break missingId;
      }

      id = R.id.token_view;
      TextView tokenView = ViewBindings.findChildViewById(rootView, id);
      if (tokenView == null) {
        break missingId;
      }

      id = R.id.uid_view;
      TextView uidView = ViewBindings.findChildViewById(rootView, id);
      if (uidView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // Casts the passed view itself, so the layout's root element must be a ConstraintLayout; the
      // lookups above search only below the root, so this cast is the only check on the root's
      // type.
      return new FragmentMyBinding((ConstraintLayout) rootView, bgIv, fansLl, fansView, followLl,
          followView, geminiRl, gptView, groupRl, headView, historyRl, icon1, icon3, iconGemini,
          iconGroup, iconHistory, iconSet, iconShare, levelView, moreGemini, moreGroup, moreHistory,
          moreIv, moreIv3, moreIvSet, moreShare, myArticleRl, myCollectionRl, relativeLayout, setRl,
          shareRl, signView, speciesLl, speciesView, tokenLl, tokenView, uidView, userNameView);
    }
    // Only reached after a break; getResourceName returns the package:type/entry form, so an
    // absent uid_view yields a message ending in id/uid_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate overload declares it and it reaches their
    // callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
