/*
 * Binds the single tvPay text view of layout_pay_button after inflating that layout directly into
 * a required parent, which then serves as the binding root.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unchecked")
public final class LayoutPayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvPay;

  private LayoutPayButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView tvPay) {
    this.rootView = rootView;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it. The view returned by
    // inflate is ignored, and parent is bound instead.
    inflater.inflate(R.layout.layout_pay_button, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static LayoutPayButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPay;
      // Searched among parent's descendants, so the binding works whatever type parent itself is.
      // If no tvPay exists under it, this fails with a NullPointerException that names the ID.
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new LayoutPayButtonBinding(rootView, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
