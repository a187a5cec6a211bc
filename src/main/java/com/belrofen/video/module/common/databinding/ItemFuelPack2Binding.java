/*
 * Binds the item_fuel_pack2 layout, rooted at a ConstraintLayout, to three AppCompatTextViews:
 * tvSkuDesc, tvSkuName and tvSkuPrice. The inflate methods build the tree and pass it to bind,
 * which fetches the three views by id and constructs the binding only when all are present.
 * ItemFuelPack3Binding has the same fields and ids but inflates item_fuel_pack3, so each class's
 * inflate produces only its own layout.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFuelPack2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSkuDesc;

  @NonNull
  public final AppCompatTextView tvSkuName;

  @NonNull
  public final AppCompatTextView tvSkuPrice;

  private ItemFuelPack2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSkuDesc, @NonNull AppCompatTextView tvSkuName,
      @NonNull AppCompatTextView tvSkuPrice) {
    this.rootView = rootView;
    this.tvSkuDesc = tvSkuDesc;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelPack2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelPack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards returns the ConstraintLayout itself
    // rather than parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fuel_pack2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelPack2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Lookups go desc, then name, then price. A layout lacking tvSkuName fails with id set to
    // R.id.tvSkuName, and tvSkuPrice is not checked.
    missingId: {
      id = R.id.tvSkuDesc;
      AppCompatTextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSkuPrice;
      AppCompatTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemFuelPack2Binding((ConstraintLayout) rootView, tvSkuDesc, tvSkuName,
          tvSkuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
