/*
 * Binds the item_ai_portrait_upload_history layout, an image plus a BLView stroke overlay inside a
 * FrameLayout root, to typed fields. The inflate overloads create the tree and delegate to bind.
 * bind checks the image first, then the stroke, and throws naming the first absent one. Callers
 * use getRoot for the item view and the public fields for its children.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiPortraitUploadHistoryBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without a cast; bind's cast enforces that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUploadHistory;

  @NonNull
  public final BLView vStroke;

  private ItemAiPortraitUploadHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUploadHistory, @NonNull BLView vStroke) {
    this.rootView = rootView;
    this.ivUploadHistory = ivUploadHistory;
    this.vStroke = vStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPortraitUploadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without a parent, so it stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPortraitUploadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because the addView below uses it
    // directly.
    View root = inflater.inflate(R.layout.item_ai_portrait_upload_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPortraitUploadHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_upload_history;
      ImageView ivUploadHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadHistory == null) {
        break missingId;
      }

      // Reached only if the image was found; if both views are missing, only iv_upload_history is
      // reported.
      id = R.id.v_stroke;
      BLView vStroke = ViewBindings.findChildViewById(rootView, id);
      if (vStroke == null) {
        break missingId;
      }

      // Both children are known to be non-null here, which upholds the NonNull annotations on the
      // fields.
      return new ItemAiPortraitUploadHistoryBinding((FrameLayout) rootView, ivUploadHistory,
          vStroke);
    }
    // Example: a layout without v_stroke leaves id equal to R.id.v_stroke, so the message becomes
    // "Missing required view with ID: " followed by a name ending in id/v_stroke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
