/*
 * Binds the fragment_edit_export_guide layout: a root ConstraintLayout holding an ArrowLineView
 * arrow, a BLFrameLayout bgView, a HollowOutView hollow and a TextView tvTitle. Either inflate
 * overload produces the view tree and passes its root to bind. bind resolves all four children by
 * id before constructing the binding. If any child is absent, no binding exists and a
 * NullPointerException carries that child's resource name.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLFrameLayout;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.guide.ArrowLineView;
import com.belrofen.video.module.edit.weight.HollowOutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditExportGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowLineView arrow;

  @NonNull
  public final BLFrameLayout bgView;

  @NonNull
  public final HollowOutView hollow;

  @NonNull
  public final TextView tvTitle;

  private FragmentEditExportGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowLineView arrow, @NonNull BLFrameLayout bgView, @NonNull HollowOutView hollow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bgView = bgView;
    this.hollow = hollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditExportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditExportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation so that bind gets the layout root rather
    // than the parent. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_export_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditExportGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookup order arrow, bgView, hollow, tvTitle fixes which name is reported. For example,
      // with hollow and tvTitle both missing, the exception names hollow.
      id = R.id.arrow;
      ArrowLineView arrow = (ArrowLineView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bgView;
      BLFrameLayout bgView = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.hollow;
      HollowOutView hollow = (HollowOutView) ViewBindings.findChildViewById(rootView, id);
      if (hollow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is only cast, so a root that is not a ConstraintLayout ends in a
      // ClassCastException here.
      return new FragmentEditExportGuideBinding((ConstraintLayout) rootView, arrow, bgView, hollow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
