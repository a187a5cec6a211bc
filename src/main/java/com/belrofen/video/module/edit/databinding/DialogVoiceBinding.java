/*
 * Wraps the dialog_voice layout and binds no child views, so an instance holds only its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which wraps it.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrofen.video.module.edit.R;

public final class DialogVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogVoiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check makes a null rootView fail here, with a
    // message naming the parameter, rather than at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogVoiceBinding((ConstraintLayout) rootView);
  }
}
