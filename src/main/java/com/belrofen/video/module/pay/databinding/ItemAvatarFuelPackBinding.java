/*
 * Turns the item_avatar_fuel_pack layout into five typed view references under a ConstraintLayout
 * root. The inflate overloads create the tree and pass its root to bind, which resolves each id in
 * field order and either returns the binding or throws on the first one absent. The final fields
 * then let callers set text and state without further lookups.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.pay.R;

public final class ItemAvatarFuelPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the framework CheckedTextView, so its checked state comes from the Checkable API
   * rather than from the AppCompat text views beside it.
   */
  @NonNull
  public final CheckedTextView ckTVTop;

  @NonNull
  public final AppCompatTextView tvBubble;

  @NonNull
  public final AppCompatTextView tvSkuDesc;

  @NonNull
  public final AppCompatTextView tvSkuName;

  @NonNull
  public final AppCompatTextView tvSkuPrice;

  private ItemAvatarFuelPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ckTVTop, @NonNull AppCompatTextView tvBubble,
      @NonNull AppCompatTextView tvSkuDesc, @NonNull AppCompatTextView tvSkuName,
      @NonNull AppCompatTextView tvSkuPrice) {
    this.rootView = rootView;
    this.ckTVTop = ckTVTop;
    this.tvBubble = tvBubble;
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
  public static ItemAvatarFuelPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarFuelPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it returns the item root itself; when attachToParent is
    // true, that root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_avatar_fuel_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarFuelPackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block, bypassing the constructor; only the
    // id stored last reaches the error message.
    missingId: {
      id = R.id.ckTVTop;
      CheckedTextView ckTVTop = ViewBindings.findChildViewById(rootView, id);
      if (ckTVTop == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      AppCompatTextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout, even if all five ids were found.
      return new ItemAvatarFuelPackBinding((ConstraintLayout) rootView, ckTVTop, tvBubble,
          tvSkuDesc, tvSkuName, tvSkuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
