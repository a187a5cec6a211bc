/*
 * Gives typed access to three children of the item_ai_script_conversation_header layout: an image,
 * a BLTextView and a plain TextView, under a ConstraintLayout root. inflate inflates and hands the
 * root to bind. bind finds each child by ID in order and builds the binding only when all three
 * exist. Otherwise it throws NullPointerException carrying the resource name of the first missing
 * ID.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiScriptConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopPic;

  /**
   * Bound as BLTextView, so the cast in bind fails if this ID belongs to a plain TextView in the
   * layout.
   */
  @NonNull
  public final BLTextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ItemAiScriptConversationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopPic, @NonNull BLTextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopPic = ivTopPic;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiScriptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so root layout attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiScriptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_script_conversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiScriptConversationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup and breaks on null; the first absent view stops
    // the search.
    missingId: {
      id = R.id.ivTopPic;
      ImageView ivTopPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopPic == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      BLTextView tvDesc = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemAiScriptConversationHeaderBinding((ConstraintLayout) rootView, ivTopPic, tvDesc,
          tvTitle);
    }
    // Turns the ID left in id after a break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
