/*
 * Binds the fragment_guide3 layout: a root ConstraintLayout, exposed both through getRoot() and as
 * clContainer, with an ImageView animationView and a HollowOutView hollow. inflate creates the
 * tree and hands its root to bind. bind finds the two children by id and returns a binding only if
 * both exist.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.HollowOutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final HollowOutView hollow;

  private FragmentGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull ConstraintLayout clContainer,
      @NonNull HollowOutView hollow) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clContainer = clContainer;
    this.hollow = hollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // animationView is checked first, so if both children are absent the message names
      // animationView.
      id = R.id.animationView;
      ImageView animationView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Assigned from the root between the two lookups. It is a cast, not a search, so it never
      // leads to the missing-view exception.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.hollow;
      HollowOutView hollow = (HollowOutView) ViewBindings.findChildViewById(rootView, id);
      if (hollow == null) {
        break missingId;
      }

      // rootView and clContainer are the same object, and a non-ConstraintLayout root fails the
      // cast.
      return new FragmentGuide3Binding((ConstraintLayout) rootView, animationView, clContainer,
          hollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
