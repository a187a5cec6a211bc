/*
 * Wraps the item_dialog_edit_ai_script layout, whose only view is a BLTextView root, and hands it
 * out both as getRoot() and as tvItem. Both inflate overloads inflate detached and then funnel
 * into bind, which does the casting.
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

public final class ItemDialogEditAiScriptBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Refers to the same BLTextView as rootView, because the root is the item's text view.
   */
  @NonNull
  public final BLTextView tvItem;

  private ItemDialogEditAiScriptBinding(@NonNull BLTextView rootView,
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
  public static ItemDialogEditAiScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogEditAiScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dialog_edit_ai_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogEditAiScriptBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BLTextView tvItem = (BLTextView) rootView;

    return new ItemDialogEditAiScriptBinding((BLTextView) rootView, tvItem);
  }
}
