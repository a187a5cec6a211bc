/*
 * Binds a layout whose root is itself a BLTextView with no children to look up, so bind only
 * checks the root for null and casts it.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.ai.dialogue.R;

public final class ItemAiDialogueTemplateBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  private ItemAiDialogueTemplateBinding(@NonNull BLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDialogueTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_dialogue_template, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDialogueTemplateBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation, and the message
    // carries just the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BLTextView, such as one inflated from another layout, makes this cast
    // throw ClassCastException.
    return new ItemAiDialogueTemplateBinding((BLTextView) rootView);
  }
}
