/*
 * Binds item_edit_scene_normal, a ConstraintLayout root with three required children: a
 * BLImageView picture, a BLView and a BLTextView for the duration. inflate never attaches inside
 * the inflater. It optionally adds the root to parent and hands it to bind. bind resolves the
 * children in the order ivPic, round, tvDuration and returns a binding only when every one is
 * present.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

public final class ItemEditSceneNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivPic;

  /**
   * Typed BLView, so the view under R.id.round in the layout must be a BLView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final BLView round;

  @NonNull
  public final BLTextView tvDuration;

  private ItemEditSceneNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivPic, @NonNull BLView round, @NonNull BLTextView tvDuration) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.round = round;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditSceneNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditSceneNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding happens below, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_edit_scene_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditSceneNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to report the resource name.
    int id;
    // If ivPic is found but round is not, id is R.id.round when the break happens. That name
    // appears in the exception even if tvDuration is missing too.
    missingId: {
      id = R.id.ivPic;
      BLImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.round;
      BLView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      BLTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemEditSceneNormalBinding((ConstraintLayout) rootView, ivPic, round, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
