/*
 * Binds the fragment_guide1 layout to typed fields: the root ConstraintLayout, a
 * BLConstraintLayout clContent, a HollowOutView, an ImageView and four text views, two of them
 * plain TextViews and one a BLTextView. inflate creates the tree and passes the root to bind. bind
 * collects every child by id and builds the binding only when all are present. The root is exposed
 * twice, as getRoot() and as clContainer.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.HollowOutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final HollowOutView hollow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private FragmentGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull BLConstraintLayout clContent,
      @NonNull HollowOutView hollow, @NonNull ImageView ivArrow, @NonNull TextView tvDesc,
      @NonNull BLTextView tvNext, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContent = clContent;
    this.hollow = hollow;
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // clContainer is the root itself, cast rather than looked up. It can never take the
      // missing-view path, and it is the same object that getRoot returns.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Children are checked in field order. If both tvNext and tvTitle were missing, the block
      // exits at tvNext and the message names it.
      id = R.id.clContent;
      BLConstraintLayout clContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.hollow;
      HollowOutView hollow = (HollowOutView) ViewBindings.findChildViewById(rootView, id);
      if (hollow == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and clContainer, and both casts require it to be a
      // ConstraintLayout.
      return new FragmentGuide1Binding((ConstraintLayout) rootView, clContainer, clContent, hollow,
          ivArrow, tvDesc, tvNext, tvSkip, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id left in "id" by the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
