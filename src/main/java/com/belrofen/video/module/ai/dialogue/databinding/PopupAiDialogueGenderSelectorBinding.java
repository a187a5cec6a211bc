/*
 * Binds the gender-selector popup layout: a ConstraintLayout root holding a BLLinearLayout
 * container and two LinearLayout items, itemFemale and itemMale. bind looks up those three
 * children in that order and throws with the name of the first one that is absent. inflate creates
 * the layout, optionally adds it to a parent, and then binds it. Because lookups start from the
 * root, bind also works on a root inflated elsewhere, as long as all three ids are present under
 * it.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.ai.dialogue.R;

public final class PopupAiDialogueGenderSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All lookups start from the root, so nothing here checks that the two items actually sit inside
   * this container.
   */
  @NonNull
  public final BLLinearLayout genderContainer;

  @NonNull
  public final LinearLayout itemFemale;

  @NonNull
  public final LinearLayout itemMale;

  private PopupAiDialogueGenderSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout genderContainer, @NonNull LinearLayout itemFemale,
      @NonNull LinearLayout itemMale) {
    this.rootView = rootView;
    this.genderContainer = genderContainer;
    this.itemFemale = itemFemale;
    this.itemMale = itemMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiDialogueGenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiDialogueGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_ai_dialogue_gender_selector, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiDialogueGenderSelectorBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.gender_container;
      BLLinearLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      // item_female is checked before item_male, so if both are missing the error names
      // item_female.
      id = R.id.item_female;
      LinearLayout itemFemale = ViewBindings.findChildViewById(rootView, id);
      if (itemFemale == null) {
        break missingId;
      }

      id = R.id.item_male;
      LinearLayout itemMale = ViewBindings.findChildViewById(rootView, id);
      if (itemMale == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopupAiDialogueGenderSelectorBinding((ConstraintLayout) rootView, genderContainer,
          itemFemale, itemMale);
    }
    // getResourceName gives the full package:type/name form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
