/*
 * Binds the fragment_mask layout: a MagicIndicator, an ImageView ivCheck, a title TextView and a
 * ViewPager2, held under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which finds the four children in order. bind throws on the first missing child, naming its id,
 * and only then casts the root when constructing the immutable holder.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMaskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MagicIndicator indicator;

  public final ImageView ivCheck;

  public final TextView tvTitle;

  public final ViewPager2 vp2;

  private FragmentMaskBinding(ConstraintLayout rootView,
      MagicIndicator indicator, ImageView ivCheck, TextView tvTitle,
      ViewPager2 vp2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMaskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching, and the addView call below attaches only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaskBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed identifier; e.g. a
    // missing vp2 leaves id as R.id.vp2 after indicator, ivCheck and tvTitle were found.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child wins over a wrong root type in
      // the error reported.
      return new FragmentMaskBinding((ConstraintLayout) rootView, indicator, ivCheck, tvTitle, vp2);
    }
    // getResourceName converts the stored id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
