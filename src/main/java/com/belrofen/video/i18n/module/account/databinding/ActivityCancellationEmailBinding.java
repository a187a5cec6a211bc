/*
 * Gives typed access to the account deletion layout's views. inflate builds the layout with a
 * ConstraintLayout root, adds it to the parent only when asked, and passes it to bind. bind casts
 * the root, and the constructor looks up each child view by its ID beneath that root.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the account deletion layout: the tip page (clTip), the code page (clCode) and the
 * done page (clSuccess) over a background view, with a back button.
 */
public final class ActivityCancellationEmailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView btnBack;
  @NonNull public final ImageView cbAgreement;
  @NonNull public final ConstraintLayout clCode;
  @NonNull public final ConstraintLayout clSuccess;
  @NonNull public final ConstraintLayout clTip;
  @NonNull public final EditText etCode;
  @NonNull public final EditText etUserId;
  @NonNull public final TextView tvAgreement;
  @NonNull public final TextView tvBtn;
  @NonNull public final TextView tvGetCode;
  @NonNull public final TextView tvKnowBtn;
  @NonNull public final TextView tvNextBtn;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTip2;
  @NonNull public final View v;

  /**
   * Each field is found with findViewById on the root, which searches the root and its whole
   * subtree, so views nested inside clTip, clCode or clSuccess are found as well.
   */
  private ActivityCancellationEmailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btnBack);
    this.cbAgreement = rootView.findViewById(R.id.cbAgreement);
    this.clCode = rootView.findViewById(R.id.clCode);
    this.clSuccess = rootView.findViewById(R.id.clSuccess);
    this.clTip = rootView.findViewById(R.id.clTip);
    this.etCode = rootView.findViewById(R.id.etCode);
    this.etUserId = rootView.findViewById(R.id.etUserId);
    this.tvAgreement = rootView.findViewById(R.id.tvAgreement);
    this.tvBtn = rootView.findViewById(R.id.tvBtn);
    this.tvGetCode = rootView.findViewById(R.id.tvGetCode);
    this.tvKnowBtn = rootView.findViewById(R.id.tvKnowBtn);
    this.tvNextBtn = rootView.findViewById(R.id.tvNextBtn);
    this.tvTime = rootView.findViewById(R.id.tvTime);
    this.tvTip2 = rootView.findViewById(R.id.tvTip2);
    this.v = rootView.findViewById(R.id.v);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element of the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent; any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.activity_cancellation_email, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationEmailBinding bind(@NonNull View rootView) {
    // The cast requires the root to be a ConstraintLayout; any other root type throws
    // ClassCastException before any field is looked up.
    return new ActivityCancellationEmailBinding((ConstraintLayout) rootView);
  }
}
