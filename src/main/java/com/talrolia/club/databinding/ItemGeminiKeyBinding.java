/*
 * Maps the item_gemini_key layout onto a LinearLayout root with three TextViews and a
 * SwitchCompat. Callers either inflate, which funnels into bind, or call bind on an already
 * inflated view; bind resolves delete_view, error_mes_view, key_view and share_sw in that order
 * and fails fast on the first one absent.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

public final class ItemGeminiKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView errorMesView;

  @NonNull
  public final TextView keyView;

  /**
   * findChildViewById returns a generic view type that is cast on assignment, so a view with this
   * id that is not a SwitchCompat fails with ClassCastException during bind.
   */
  @NonNull
  public final SwitchCompat shareSw;

  private ItemGeminiKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteView,
      @NonNull TextView errorMesView, @NonNull TextView keyView, @NonNull SwitchCompat shareSw) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.errorMesView = errorMesView;
    this.keyView = keyView;
    this.shareSw = shareSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeminiKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated standalone and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeminiKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gemini_key, parent, false);
    // Runs only on request; a null parent with attachToParent true fails here, so callers passing
    // true must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeminiKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.error_mes_view;
      TextView errorMesView = ViewBindings.findChildViewById(rootView, id);
      if (errorMesView == null) {
        break missingId;
      }

      id = R.id.key_view;
      TextView keyView = ViewBindings.findChildViewById(rootView, id);
      if (keyView == null) {
        break missingId;
      }

      id = R.id.share_sw;
      SwitchCompat shareSw = ViewBindings.findChildViewById(rootView, id);
      if (shareSw == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemGeminiKeyBinding((LinearLayout) rootView, deleteView, errorMesView, keyView,
          shareSw);
    }
    // Converts the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
