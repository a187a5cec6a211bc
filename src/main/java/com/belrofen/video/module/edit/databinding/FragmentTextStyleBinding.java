/*
 * Holds the two views of the text-style fragment layout, an indicator and a ViewPager2, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id and then either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentTextStyleBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the inflated root to ConstraintLayout, so a
   * layout with any other root class fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MagicIndicator indicator;

  public final ViewPager2 vp2;

  private FragmentTextStyleBinding(ConstraintLayout rootView,
      MagicIndicator indicator, ViewPager2 vp2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vp2 = vp2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTextStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTextStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attaching is left to the next step. attachToParent true with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTextStyleBinding bind(View rootView) {
    // On a missing view, id is left naming it for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new FragmentTextStyleBinding((ConstraintLayout) rootView, indicator, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
