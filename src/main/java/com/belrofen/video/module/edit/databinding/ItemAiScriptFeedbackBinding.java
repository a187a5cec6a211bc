/*
 * Binds the views of a rating-feedback layout after inflating them straight into a caller-supplied
 * parent, and that parent becomes the binding's root. The only inflate overload attaches the
 * layout to the parent and then calls bind on the parent. bind resolves six children by ID,
 * including a ScaleRatingBar, two ImageViews and three TextViews. It throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.edit.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemAiScriptFeedbackBinding implements ViewBinding {
  /**
   * The field is typed only as View because the root is whichever parent was passed to inflate,
   * not a view defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvArrowRight;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  private ItemAiScriptFeedbackBinding(@NonNull View rootView, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivClose, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView tvArrowRight, @NonNull TextView tvRating, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.tvArrowRight = tvArrowRight;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added to the parent and
   * the parent then acts as the root.
   */
  @NonNull
  public static ItemAiScriptFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check fails early with the parameter
    // name, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already parent's
    // children when bind runs.
    inflater.inflate(R.layout.item_ai_script_feedback, parent);
    // bind receives parent rather than the inflated view, so every lookup searches everything
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static ItemAiScriptFeedbackBinding bind(@NonNull View rootView) {
    // A child view that is not found breaks out to report its resource ID.
    int id;
    missingId: {
      // The IDs use underscore names such as iv_arrow_right while the fields use camel case. A
      // missing-view message therefore shows the underscore form, not the field name.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // ScaleRatingBar comes from the rating-bar library, so the view with this ID in the layout
      // must be that class or the assignment throws ClassCastException.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_arrow_right;
      TextView tvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as passed, without a cast, so any View can act as the root as long as
      // all six IDs are found beneath it.
      return new ItemAiScriptFeedbackBinding(rootView, ivArrowRight, ivClose, ratingBar,
          tvArrowRight, tvRating, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
