/*
 * Binds the item_ai_portrait_detail layout, which has one required BLImageView under a
 * BLConstraintLayout root. Both inflate overloads feed bind. bind throws if the image is absent,
 * so holders always have their single child.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiPortraitDetailBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Set once in the constructor; because the field is final, a holder stays tied to the view found
   * at bind time.
   */
  @NonNull
  public final BLImageView ivAiPortrait;

  private ItemAiPortraitDetailBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLImageView ivAiPortrait) {
    this.rootView = rootView;
    this.ivAiPortrait = ivAiPortrait;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPortraitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPortraitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; the view is attached to it only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_ai_portrait_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPortraitDetailBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      // With only one lookup, the failure branch can only ever report iv_ai_portrait.
      id = R.id.iv_ai_portrait;
      BLImageView ivAiPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPortrait == null) {
        break missingId;
      }

      // The cast needs the root to be a BLConstraintLayout; a layout whose root is a plain
      // ConstraintLayout would fail here with a ClassCastException.
      return new ItemAiPortraitDetailBinding((BLConstraintLayout) rootView, ivAiPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
