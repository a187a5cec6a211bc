/*
 * Binds item_edit_srt, a ConstraintLayout root holding an SrtEditText for the content and a
 * TextView for the time. inflate builds the tree detached, optionally adds it to parent, then bind
 * finds both children by id and fails with the id's resource name when either is absent.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.text.SrtEditText;

public final class ItemEditSrtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.tv_srt_content. The snake_case id and the camelCase field name differ, so
   * renaming the id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final SrtEditText tvSrtContent;

  @NonNull
  public final TextView tvSrtTime;

  private ItemEditSrtBinding(@NonNull ConstraintLayout rootView,
      @NonNull SrtEditText tvSrtContent, @NonNull TextView tvSrtTime) {
    this.rootView = rootView;
    this.tvSrtContent = tvSrtContent;
    this.tvSrtTime = tvSrtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditSrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditSrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_edit_srt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditSrtBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to report the resource name.
    int id;
    missingId: {
      // Content is checked before time, so a layout missing both reports tv_srt_content.
      id = R.id.tv_srt_content;
      SrtEditText tvSrtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSrtContent == null) {
        break missingId;
      }

      id = R.id.tv_srt_time;
      TextView tvSrtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSrtTime == null) {
        break missingId;
      }

      return new ItemEditSrtBinding((ConstraintLayout) rootView, tvSrtContent, tvSrtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
