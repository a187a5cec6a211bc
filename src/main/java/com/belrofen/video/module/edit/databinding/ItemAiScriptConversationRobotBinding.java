/*
 * Wraps a reply row rooted at a ConstraintLayout and exposes 25 of its descendants as typed final
 * fields. These include a LoadingTextView for the message, BLConstraintLayout containers, a
 * HorizontalScrollView, a ConstraintLayout Group and many BLTextView labels. Callers obtain an
 * instance from either inflate overload or from bind, and both inflate paths end in bind. bind
 * resolves each child by resource ID in a fixed order and passes all of them to the private
 * constructor. The first null lookup stops construction and a NullPointerException names that
 * resource, so a holder either has all 25 views or does not exist.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.script.LoadingTextView;

public final class ItemAiScriptConversationRobotBinding implements ViewBinding {
  /**
   * This is the top view of the bound layout. getRoot returns it typed as ConstraintLayout, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clApply;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final BLConstraintLayout clCopy;

  @NonNull
  public final BLView divider;

  /**
   * This is a ConstraintLayout Group helper rather than a container. Changing its visibility
   * changes the visibility of every view it references, so several views show or hide together.
   */
  @NonNull
  public final Group groupStyle;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCopyCheck;

  @NonNull
  public final ImageView ivRetryLabel;

  @NonNull
  public final ImageView ivStyleMaskEnd;

  @NonNull
  public final ImageView ivStyleMaskStart;

  @NonNull
  public final ConstraintLayout messageLayout;

  /**
   * The field is typed only as View, so only plain View members are reachable without a cast.
   */
  @NonNull
  public final View spaceView;

  /**
   * A HorizontalScrollView accepts only one direct child and scrolls it sideways when that child
   * is wider than the view.
   */
  @NonNull
  public final HorizontalScrollView svStyle;

  @NonNull
  public final BLTextView tvApply;

  @NonNull
  public final BLTextView tvBrief;

  @NonNull
  public final BLTextView tvCopy;

  @NonNull
  public final BLTextView tvEngaging;

  @NonNull
  public final BLTextView tvExtended;

  @NonNull
  public final BLTextView tvHappy;

  /**
   * The message uses LoadingTextView, so the view with the tvMessage ID in the layout must be that
   * class. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LoadingTextView tvMessage;

  @NonNull
  public final BLTextView tvProfessional;

  @NonNull
  public final BLTextView tvRetry;

  /**
   * Unlike the BLTextView fields around it, this is a plain TextView, so only TextView members are
   * reachable through it.
   */
  @NonNull
  public final TextView tvRetryFailed;

  @NonNull
  public final BLTextView tvRewritten;

  /**
   * Instances exist only through bind, which passes all 25 children already checked for null. The
   * order of these parameters must match the argument list at the end of bind, because many of
   * them share a type and a swap would still compile.
   */
  private ItemAiScriptConversationRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clApply, @NonNull ConstraintLayout clContent,
      @NonNull BLConstraintLayout clCopy, @NonNull BLView divider, @NonNull Group groupStyle,
      @NonNull ImageView ivApply, @NonNull ImageView ivCopy, @NonNull ImageView ivCopyCheck,
      @NonNull ImageView ivRetryLabel, @NonNull ImageView ivStyleMaskEnd,
      @NonNull ImageView ivStyleMaskStart, @NonNull ConstraintLayout messageLayout,
      @NonNull View spaceView, @NonNull HorizontalScrollView svStyle, @NonNull BLTextView tvApply,
      @NonNull BLTextView tvBrief, @NonNull BLTextView tvCopy, @NonNull BLTextView tvEngaging,
      @NonNull BLTextView tvExtended, @NonNull BLTextView tvHappy,
      @NonNull LoadingTextView tvMessage, @NonNull BLTextView tvProfessional,
      @NonNull BLTextView tvRetry, @NonNull TextView tvRetryFailed,
      @NonNull BLTextView tvRewritten) {
    this.rootView = rootView;
    this.clApply = clApply;
    this.clContent = clContent;
    this.clCopy = clCopy;
    this.divider = divider;
    this.groupStyle = groupStyle;
    this.ivApply = ivApply;
    this.ivCopy = ivCopy;
    this.ivCopyCheck = ivCopyCheck;
    this.ivRetryLabel = ivRetryLabel;
    this.ivStyleMaskEnd = ivStyleMaskEnd;
    this.ivStyleMaskStart = ivStyleMaskStart;
    this.messageLayout = messageLayout;
    this.spaceView = spaceView;
    this.svStyle = svStyle;
    this.tvApply = tvApply;
    this.tvBrief = tvBrief;
    this.tvCopy = tvCopy;
    this.tvEngaging = tvEngaging;
    this.tvExtended = tvExtended;
    this.tvHappy = tvHappy;
    this.tvMessage = tvMessage;
    this.tvProfessional = tvProfessional;
    this.tvRetry = tvRetry;
    this.tvRetryFailed = tvRetryFailed;
    this.tvRewritten = tvRewritten;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object is passed to bind, cast there from the View it was given.
    return rootView;
  }

  @NonNull
  public static ItemAiScriptConversationRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout_ attributes on the root, so whatever container
    // later shows the row must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiScriptConversationRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params here. The root is attached on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_script_conversation_robot, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so a parent is required
      // whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiScriptConversationRobotBinding bind(@NonNull View rootView) {
    // A child view that is not found breaks out to report its resource ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so after a break id names exactly the
      // view that was missing. For example, if divider is absent, clApply, clContent and clCopy
      // were found first and the message names the divider entry.
      id = R.id.clApply;
      // findChildViewById is generic, so the type is checked on assignment. A view of another
      // class under this ID throws ClassCastException instead of reaching the break.
      BLConstraintLayout clApply = ViewBindings.findChildViewById(rootView, id);
      if (clApply == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clCopy;
      BLConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.divider;
      BLView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupStyle;
      // A Group is looked up like any other view, so it must carry this ID in the layout even
      // though it draws nothing.
      Group groupStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupStyle == null) {
        break missingId;
      }

      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivCopyCheck;
      ImageView ivCopyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCheck == null) {
        break missingId;
      }

      id = R.id.ivRetryLabel;
      ImageView ivRetryLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryLabel == null) {
        break missingId;
      }

      id = R.id.ivStyleMaskEnd;
      ImageView ivStyleMaskEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleMaskEnd == null) {
        break missingId;
      }

      id = R.id.ivStyleMaskStart;
      ImageView ivStyleMaskStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleMaskStart == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.svStyle;
      HorizontalScrollView svStyle = ViewBindings.findChildViewById(rootView, id);
      if (svStyle == null) {
        break missingId;
      }

      id = R.id.tvApply;
      BLTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      BLTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      BLTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvEngaging;
      BLTextView tvEngaging = ViewBindings.findChildViewById(rootView, id);
      if (tvEngaging == null) {
        break missingId;
      }

      id = R.id.tvExtended;
      BLTextView tvExtended = ViewBindings.findChildViewById(rootView, id);
      if (tvExtended == null) {
        break missingId;
      }

      id = R.id.tvHappy;
      BLTextView tvHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvHappy == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // A mismatch between the layout's class for this ID and LoadingTextView surfaces here as
      // ClassCastException, not as the missing-view error.
      LoadingTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProfessional;
      BLTextView tvProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessional == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvRetryFailed;
      TextView tvRetryFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryFailed == null) {
        break missingId;
      }

      id = R.id.tvRewritten;
      BLTextView tvRewritten = ViewBindings.findChildViewById(rootView, id);
      if (tvRewritten == null) {
        break missingId;
      }

      // All 25 lookups have succeeded by this point. The cast requires the root to be a
      // ConstraintLayout or a subclass, and any other root throws ClassCastException.
      return new ItemAiScriptConversationRobotBinding((ConstraintLayout) rootView, clApply,
          clContent, clCopy, divider, groupStyle, ivApply, ivCopy, ivCopyCheck, ivRetryLabel,
          ivStyleMaskEnd, ivStyleMaskStart, messageLayout, spaceView, svStyle, tvApply, tvBrief,
          tvCopy, tvEngaging, tvExtended, tvHappy, tvMessage, tvProfessional, tvRetry,
          tvRetryFailed, tvRewritten);
    }
    // This is reached only by a break. getResourceName turns the integer ID into its
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a holder with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
