/*
 * Binds the item_dialog_ai_switch_lang layout, whose root is a BLConstraintLayout, to an icon, a
 * second image named ivSure and a text item. inflate creates the tree and calls bind, which
 * resolves the three children in order. bind returns the binding only if all three exist;
 * otherwise it throws with the first missing id's resource name.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemDialogAiSwitchLangBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final BLTextView tvItem;

  private ItemDialogAiSwitchLangBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSure, @NonNull BLTextView tvItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSure = ivSure;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAiSwitchLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAiSwitchLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent but not attached, so it stays the returned view for bind;
    // attaching via addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dialog_ai_switch_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAiSwitchLangBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.tvItem;
      BLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout; a root of another class
      // fails here with a ClassCastException.
      return new ItemDialogAiSwitchLangBinding((BLConstraintLayout) rootView, ivIcon, ivSure,
          tvItem);
    }
    // If ivSure is absent, id was left at R.id.ivSure, so the message names it and tvItem is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
