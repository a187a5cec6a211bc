package com.belrofen.video.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.personal.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for activity_report: the report form (reason options, reason, description, name,
 * contact, location) in a scroll view, with back and submit buttons.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final ConstraintLayout clReason;
  @NonNull
  public final EditText etContact;
  @NonNull
  public final EditText etDescribe;
  @NonNull
  public final EditText etLocation;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etReason;
  @NonNull
  public final FlexboxLayout fbLReason;
  @NonNull
  public final ScrollView sv;
  @NonNull
  public final TextView tvCommit;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView, View[] views) {
    this.rootView = rootView;
    this.btnBack = (ImageView) views[0];
    this.clReason = (ConstraintLayout) views[1];
    this.etContact = (EditText) views[2];
    this.etDescribe = (EditText) views[3];
    this.etLocation = (EditText) views[4];
    this.etName = (EditText) views[5];
    this.etReason = (EditText) views[6];
    this.fbLReason = (FlexboxLayout) views[7];
    this.sv = (ScrollView) views[8];
    this.tvCommit = (TextView) views[9];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.btnBack, R.id.clReason, R.id.etContact, R.id.etDescribe, R.id.etLocation,
        R.id.etName, R.id.etReason, R.id.fbLReason, R.id.sv, R.id.tvCommit};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ActivityReportBinding((ConstraintLayout) rootView, views);
  }
}
