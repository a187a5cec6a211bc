/*
 * Binds the fragment_guide_background layout into typed fields whose root is a ConstraintLayout.
 * The root is cast and stored as clContent, and five children are found by id in order: imgBg,
 * imgDirect, tvContent, tvNext, viewBottom. The first absent child aborts binding with an
 * exception naming its id. imgBg and viewBottom stay plain Views, while the others are cast to
 * ImageView or TextView.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuideBackgroundBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContent;

  public final View imgBg;

  public final ImageView imgDirect;

  public final TextView tvContent;

  public final TextView tvNext;

  public final View viewBottom;

  private FragmentGuideBackgroundBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, View imgBg, ImageView imgDirect,
      TextView tvContent, TextView tvNext, View viewBottom) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgBg = imgBg;
    this.imgDirect = imgDirect;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.viewBottom = viewBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGuideBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGuideBackgroundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps layout params from parent, and the attach
    // happens only on request.
    View root = inflater.inflate(R.layout.fragment_guide_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGuideBackgroundBinding bind(View rootView) {
    int id;
    missingId: {
      // clContent is the root itself rather than a searched child, so rootView and clContent refer
      // to the same object; a root of another type throws ClassCastException before any lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;
      id = R.id.imgBg;
      // Stored uncast, so any view type is accepted under imgBg.
      View imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgDirect;
      ImageView imgDirect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDirect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new FragmentGuideBackgroundBinding((ConstraintLayout) rootView, clContent, imgBg,
          imgDirect, tvContent, tvNext, viewBottom);
    }
    // Reached only by a break, when id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
