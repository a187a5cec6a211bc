/*
 * Binds the three views of the dynamic-subtitle update-text dialog layout, a checkbox and two text
 * views, to final fields under a ConstraintLayout root. Both inflate methods lead into bind, which
 * checks each id in turn and throws before construction if one is absent.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDynamicSubtitleUpdateTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private DialogDynamicSubtitleUpdateTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxTip, @NonNull TextView tvConfirm,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.checkBoxTip = checkBoxTip;
    this.tvConfirm = tvConfirm;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicSubtitleUpdateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with addView rather
   * than by the inflater.
   */
  @NonNull
  public static DialogDynamicSubtitleUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dynamic_subtitle_update_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicSubtitleUpdateTextBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return inside this block means checkBoxTip, tvConfirm and tvTop were all found.
    // Any break lands on the throw below, with id set to the failed lookup.
    missingId: {
      id = R.id.checkBoxTip;
      // A view with this id that is not an AppCompatCheckBox causes a ClassCastException instead
      // of the missing-view error.
      AppCompatCheckBox checkBoxTip = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogDynamicSubtitleUpdateTextBinding((ConstraintLayout) rootView, checkBoxTip,
          tvConfirm, tvTop);
    }
    // Example: if only tvTop is absent, the first two lookups pass, id holds R.id.tvTop, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
