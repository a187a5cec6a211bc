/*
 * Looks up five children of an inflated fragment_resource_list_bottom by id and keeps them with
 * its ConstraintLayout root. Both inflate overloads inflate the layout without attaching it, add
 * it to parent only on request, and then go through bind, so every construction path applies the
 * same checks. The layout and ids come from the res module's R class, not the edit module's.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.res.R;
import com.google.android.material.tabs.TabLayout;

/** Holds the views of R.layout.fragment_resource_list_bottom; bind requires all five. */
public final class FragmentResourceListBottomBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tab1;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentResourceListBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TabLayout tab1, @NonNull TextView tvApplyAll, @NonNull TextView tvTitle, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tab1 = tab1;
    this.tvApplyAll = tvApplyAll;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the root's LayoutParams without attaching it;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_resource_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceListBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null leaves the block with id still naming that
    // view, e.g. a missing tab1 gives "Missing required view with ID: " followed by the resource
    // name of tab1.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.tab1;
      TabLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) break missingId;
      id = R.id.tvApplyAll;
      TextView tvApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAll == null) break missingId;
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) break missingId;
      // Reached only when all five lookups succeed.
      return new FragmentResourceListBottomBinding((ConstraintLayout) rootView, ivClose, tab1, tvApplyAll, tvTitle, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
