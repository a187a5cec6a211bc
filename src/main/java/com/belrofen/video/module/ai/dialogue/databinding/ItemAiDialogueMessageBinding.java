/*
 * Binds the message item layout, whose four children are containers, each wrapped in its own
 * binding: exporting, failure, processing and success. bind finds each container by id and passes
 * it straight to that binding's own bind. As a result, the success container goes through the
 * twenty-child check of ItemAiDialogueItemSuccessBinding. If a container id is absent, the error
 * names that container's id. If the success container is missing an inner view, the nested bind
 * throws with the inner id instead.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.ai.dialogue.R;

public final class ItemAiDialogueMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nested binding's root is the view found under exporting_container, so its children are
   * reached through this field rather than by new lookups on the root.
   */
  @NonNull
  public final ItemAiDialogueItemExportingBinding exportingContainer;

  @NonNull
  public final ItemAiDialogueItemFailureBinding failureContainer;

  @NonNull
  public final ItemAiDialogueItemProcessingBinding processingContainer;

  @NonNull
  public final ItemAiDialogueItemSuccessBinding successContainer;

  private ItemAiDialogueMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ItemAiDialogueItemExportingBinding exportingContainer,
      @NonNull ItemAiDialogueItemFailureBinding failureContainer,
      @NonNull ItemAiDialogueItemProcessingBinding processingContainer,
      @NonNull ItemAiDialogueItemSuccessBinding successContainer) {
    this.rootView = rootView;
    this.exportingContainer = exportingContainer;
    this.failureContainer = failureContainer;
    this.processingContainer = processingContainer;
    this.successContainer = successContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDialogueMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_ai_dialogue_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDialogueMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.exporting_container;
      View exportingContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportingContainer == null) {
        break missingId;
      }
      // Each container is bound immediately after its lookup. Any check made by a nested bind
      // therefore runs before the next container is looked up.
      ItemAiDialogueItemExportingBinding binding_exportingContainer = ItemAiDialogueItemExportingBinding.bind(exportingContainer);

      id = R.id.failure_container;
      View failureContainer = ViewBindings.findChildViewById(rootView, id);
      if (failureContainer == null) {
        break missingId;
      }
      ItemAiDialogueItemFailureBinding binding_failureContainer = ItemAiDialogueItemFailureBinding.bind(failureContainer);

      id = R.id.processing_container;
      View processingContainer = ViewBindings.findChildViewById(rootView, id);
      if (processingContainer == null) {
        break missingId;
      }
      ItemAiDialogueItemProcessingBinding binding_processingContainer = ItemAiDialogueItemProcessingBinding.bind(processingContainer);

      id = R.id.success_container;
      View successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }
      // Bound last, so the twenty required children of the success layout are checked only after
      // the other three containers have been found and bound.
      ItemAiDialogueItemSuccessBinding binding_successContainer = ItemAiDialogueItemSuccessBinding.bind(successContainer);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAiDialogueMessageBinding((FrameLayout) rootView, binding_exportingContainer,
          binding_failureContainer, binding_processingContainer, binding_successContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
