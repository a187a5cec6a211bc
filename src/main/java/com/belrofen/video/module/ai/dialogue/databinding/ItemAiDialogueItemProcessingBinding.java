/*
 * Exposes the three child views of the item_ai_dialogue_item_processing layout through final
 * fields. inflate builds the tree and hands its root to bind. bind resolves cl_loading, lv_loading
 * and tv_loading in that order and throws on the first one missing. The lv_loading and tv_loading
 * ids are also used by the exporting item binding, but each lookup is limited to its own root.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.ai.dialogue.R;
import com.belrofen.video.module.common.widget.LoadingView;

public final class ItemAiDialogueItemProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clLoading;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final TextView tvLoading;

  /**
   * Only bind calls this, with arguments it has already checked for null.
   */
  private ItemAiDialogueItemProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clLoading, @NonNull LoadingView lvLoading,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.lvLoading = lvLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueItemProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemAiDialogueItemProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching yields layout parameters derived from parent;
    // attaching is done afterwards only when requested.
    View root = inflater.inflate(R.layout.item_ai_dialogue_item_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException from the
   * root cast if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemAiDialogueItemProcessingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_loading;
      BLConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view.
      return new ItemAiDialogueItemProcessingBinding((ConstraintLayout) rootView, clLoading,
          lvLoading, tvLoading);
    }
    // id holds the identifier of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
