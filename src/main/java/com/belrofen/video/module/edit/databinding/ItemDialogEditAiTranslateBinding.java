/*
 * Binds the item_dialog_edit_ai_translate layout, a lone BLTextView that serves as both the root
 * and tvItem. The one-argument inflate passes a null parent and no attachment to the
 * three-argument form, which inflates, optionally adds the view to parent, then calls bind.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

public final class ItemDialogEditAiTranslateBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Aliases rootView, so any change made through one is seen through the other.
   */
  @NonNull
  public final BLTextView tvItem;

  private ItemDialogEditAiTranslateBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogEditAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogEditAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored here by addView rather than by the inflater, so a null parent is
    // allowed only when it is false.
    View root = inflater.inflate(R.layout.item_dialog_edit_ai_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogEditAiTranslateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a BLTextView.
    BLTextView tvItem = (BLTextView) rootView;

    return new ItemDialogEditAiTranslateBinding((BLTextView) rootView, tvItem);
  }
}
