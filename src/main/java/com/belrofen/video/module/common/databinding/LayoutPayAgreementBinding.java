/*
 * Binds four text views of the layout_pay_agreement layout after inflating it directly into a
 * parent supplied by the caller. Because the inflated views go straight into parent, parent
 * becomes the binding root, and no overload inflates without one. bind looks up all four text
 * views among the root's descendants and throws on the first one that is absent.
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
public final class LayoutPayAgreementBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class, because it is whatever parent the views
   * were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvAutoSubTip;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  private LayoutPayAgreementBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvAutoSubTip, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvRestore, @NonNull AppCompatTextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAutoSubTip = tvAutoSubTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, because the layout's views must be added to an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
    // non-null. They become parent's children, which the lookups in bind then search.
    inflater.inflate(R.layout.layout_pay_agreement, parent);
    // Binds parent, not the view returned by inflate. Any children parent already had are searched
    // as well.
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static LayoutPayAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the error names when several are missing: tvAutoSubTip
      // is checked first and tvUserAgreement last.
      id = R.id.tvAutoSubTip;
      AppCompatTextView tvAutoSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSubTip == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new LayoutPayAgreementBinding(rootView, tvAutoSubTip, tvPrivacyPolicy, tvRestore,
          tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
