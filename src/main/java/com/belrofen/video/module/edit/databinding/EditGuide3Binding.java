/*
 * Holds final references to the ConstraintLayout root of one layout and seven child views inside
 * it. Either inflate overload inflates the layout and hands the root to bind, and bind can also be
 * called directly on an inflated view. bind runs the seven id lookups in a fixed order, stops at
 * the first one that finds nothing, and throws naming that id. When all seven are found, it builds
 * the object through the private constructor, which only stores the references.
 */
package com.belrofen.video.module.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.guide.ArrowLineView;
import com.belrofen.video.module.edit.weight.HollowOutView;

public final class EditGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ArrowLineView arrow;

  @NonNull
  public final Layer bgView;

  @NonNull
  public final HollowOutView hollow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only once it has confirmed that no argument is null.
   */
  private EditGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ArrowLineView arrow,
      @NonNull Layer bgView, @NonNull HollowOutView hollow, @NonNull TextView tvContent,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.arrow = arrow;
    this.bgView = bgView;
    this.hollow = hollow;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Tells the inflater not to attach, so the layout root is returned and can be bound. When
   * attachToParent is true it adds the root itself, which requires a non-null parent.
   */
  @NonNull
  public static EditGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGuide3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because the lookups are checked in sequence, only one missing view is reported. If bgView
      // and tvContent are both absent, the message names bgView.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.arrow;
      ArrowLineView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bgView;
      Layer bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.hollow;
      HollowOutView hollow = ViewBindings.findChildViewById(rootView, id);
      if (hollow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups returned non-null by this point.
      return new EditGuide3Binding((ConstraintLayout) rootView, animationView, arrow, bgView,
          hollow, tvContent, tvSkip, tvTitle);
    }
    // Resolves the id of the lookup that failed, still held in id, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
