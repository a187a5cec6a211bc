/*
 * Binds the views of the layout activity_ai_video_translate to typed final fields, so callers can
 * reach each child without doing their own lookups. Callers either use one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or call bind directly on a root
 * that is already inflated. bind looks up all 38 required child ids, throws as soon as one is
 * absent, and otherwise passes every view found, plus the root, to the private constructor. After
 * construction the object holds only these references, and getRoot returns the same root that bind
 * received.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.DurationView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityAiVideoTranslateBinding implements ViewBinding {
  /**
   * Holds the root after bind has cast it to ConstraintLayout, so a root of any other class fails
   * with ClassCastException before it can reach this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final CheckBox cbVideoMouthSame;

  @NonNull
  public final CheckBox cbVideoShowSubtitle;

  @NonNull
  public final BLConstraintLayout clChooseLanguage;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivBgBlurMask;

  @NonNull
  public final ImageView ivGoUserCollection;

  @NonNull
  public final ImageView ivOriginLanguageChoose;

  @NonNull
  public final ImageView ivOriginLanguageCountry;

  @NonNull
  public final BLImageView ivThumb;

  /**
   * Declared as BLView rather than an image view type, so code that uses this field as an
   * ImageView will not compile.
   */
  @NonNull
  public final BLView ivThumbMask;

  @NonNull
  public final ImageView ivTranslateLanguageChoose;

  @NonNull
  public final ImageView ivTranslateLanguageCountry;

  @NonNull
  public final ImageView ivUploadLoading;

  @NonNull
  public final BLLinearLayout llUploadState;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final DurationView tvDuration;

  @NonNull
  public final TextView tvFirstUploadTip;

  @NonNull
  public final TextView tvOriginLanguageChoose;

  @NonNull
  public final TextView tvOriginLanguageTitle;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslateLanguageChoose;

  @NonNull
  public final TextView tvTranslateLanguageTitle;

  @NonNull
  public final TextView tvUploadResult;

  @NonNull
  public final BLTextView tvUploadState;

  @NonNull
  public final TextView tvVideoMouthSame;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoShowSubtitle;

  @NonNull
  public final BLView viewLineSplit;

  @NonNull
  public final View viewMouthSame;

  @NonNull
  public final View viewOriginLanguageChoose;

  @NonNull
  public final View viewTranslateLanguageChoose;

  @NonNull
  public final BLConstraintLayout viewVideoFile;

  /**
   * Arguments are matched by position, so the parameter order here must stay in step with the
   * argument list at the end of bind. That list supplies 39 values: the root plus 38 children.
   */
  private ActivityAiVideoTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnTranslate, @NonNull CheckBox cbVideoMouthSame,
      @NonNull CheckBox cbVideoShowSubtitle, @NonNull BLConstraintLayout clChooseLanguage,
      @NonNull ImageView ivAIGenerateTip, @NonNull ImageView ivAnnouncement,
      @NonNull ImageView ivBgBlurMask, @NonNull ImageView ivGoUserCollection,
      @NonNull ImageView ivOriginLanguageChoose, @NonNull ImageView ivOriginLanguageCountry,
      @NonNull BLImageView ivThumb, @NonNull BLView ivThumbMask,
      @NonNull ImageView ivTranslateLanguageChoose, @NonNull ImageView ivTranslateLanguageCountry,
      @NonNull ImageView ivUploadLoading, @NonNull BLLinearLayout llUploadState,
      @NonNull RoundProgressBar progressBar, @NonNull TextView tvAIGenerateTip,
      @NonNull TextView tvComingSoon, @NonNull DurationView tvDuration,
      @NonNull TextView tvFirstUploadTip, @NonNull TextView tvOriginLanguageChoose,
      @NonNull TextView tvOriginLanguageTitle, @NonNull TextView tvReserve,
      @NonNull TextView tvTitle, @NonNull TextView tvTranslateLanguageChoose,
      @NonNull TextView tvTranslateLanguageTitle, @NonNull TextView tvUploadResult,
      @NonNull BLTextView tvUploadState, @NonNull TextView tvVideoMouthSame,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoShowSubtitle,
      @NonNull BLView viewLineSplit, @NonNull View viewMouthSame,
      @NonNull View viewOriginLanguageChoose, @NonNull View viewTranslateLanguageChoose,
      @NonNull BLConstraintLayout viewVideoFile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTranslate = btnTranslate;
    this.cbVideoMouthSame = cbVideoMouthSame;
    this.cbVideoShowSubtitle = cbVideoShowSubtitle;
    this.clChooseLanguage = clChooseLanguage;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivAnnouncement = ivAnnouncement;
    this.ivBgBlurMask = ivBgBlurMask;
    this.ivGoUserCollection = ivGoUserCollection;
    this.ivOriginLanguageChoose = ivOriginLanguageChoose;
    this.ivOriginLanguageCountry = ivOriginLanguageCountry;
    this.ivThumb = ivThumb;
    this.ivThumbMask = ivThumbMask;
    this.ivTranslateLanguageChoose = ivTranslateLanguageChoose;
    this.ivTranslateLanguageCountry = ivTranslateLanguageCountry;
    this.ivUploadLoading = ivUploadLoading;
    this.llUploadState = llUploadState;
    this.progressBar = progressBar;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvComingSoon = tvComingSoon;
    this.tvDuration = tvDuration;
    this.tvFirstUploadTip = tvFirstUploadTip;
    this.tvOriginLanguageChoose = tvOriginLanguageChoose;
    this.tvOriginLanguageTitle = tvOriginLanguageTitle;
    this.tvReserve = tvReserve;
    this.tvTitle = tvTitle;
    this.tvTranslateLanguageChoose = tvTranslateLanguageChoose;
    this.tvTranslateLanguageTitle = tvTranslateLanguageTitle;
    this.tvUploadResult = tvUploadResult;
    this.tvUploadState = tvUploadState;
    this.tvVideoMouthSame = tvVideoMouthSame;
    this.tvVideoName = tvVideoName;
    this.tvVideoShowSubtitle = tvVideoShowSubtitle;
    this.viewLineSplit = viewLineSplit;
    this.viewMouthSame = viewMouthSame;
    this.viewOriginLanguageChoose = viewOriginLanguageChoose;
    this.viewTranslateLanguageChoose = viewTranslateLanguageChoose;
    this.viewVideoFile = viewVideoFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVideoTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVideoTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_video_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent is true,
    // so it stays attached and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityAiVideoTranslateBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. The block cannot end without a break, because its last statement is a return.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view that has this id but an incompatible class throws ClassCastException instead of
      // producing null and a break.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      // Example: if btnBack is found but no view has R.id.btnTranslate, the break leaves id equal
      // to R.id.btnTranslate and skips the remaining 36 lookups.
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.cbVideoMouthSame;
      CheckBox cbVideoMouthSame = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoMouthSame == null) {
        break missingId;
      }

      id = R.id.cbVideoShowSubtitle;
      CheckBox cbVideoShowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoShowSubtitle == null) {
        break missingId;
      }

      id = R.id.clChooseLanguage;
      BLConstraintLayout clChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clChooseLanguage == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivAnnouncement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.ivBgBlurMask;
      ImageView ivBgBlurMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlurMask == null) {
        break missingId;
      }

      id = R.id.ivGoUserCollection;
      ImageView ivGoUserCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivGoUserCollection == null) {
        break missingId;
      }

      id = R.id.ivOriginLanguageChoose;
      ImageView ivOriginLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginLanguageChoose == null) {
        break missingId;
      }

      id = R.id.ivOriginLanguageCountry;
      ImageView ivOriginLanguageCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginLanguageCountry == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbMask;
      BLView ivThumbMask = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbMask == null) {
        break missingId;
      }

      id = R.id.ivTranslateLanguageChoose;
      ImageView ivTranslateLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateLanguageChoose == null) {
        break missingId;
      }

      id = R.id.ivTranslateLanguageCountry;
      ImageView ivTranslateLanguageCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateLanguageCountry == null) {
        break missingId;
      }

      id = R.id.ivUploadLoading;
      ImageView ivUploadLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadLoading == null) {
        break missingId;
      }

      id = R.id.llUploadState;
      BLLinearLayout llUploadState = ViewBindings.findChildViewById(rootView, id);
      if (llUploadState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      // Succeeds only when the view at this id is a DurationView. A view of another class throws
      // ClassCastException here rather than reaching the missing-id message.
      DurationView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFirstUploadTip;
      TextView tvFirstUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstUploadTip == null) {
        break missingId;
      }

      id = R.id.tvOriginLanguageChoose;
      TextView tvOriginLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginLanguageChoose == null) {
        break missingId;
      }

      id = R.id.tvOriginLanguageTitle;
      TextView tvOriginLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslateLanguageChoose;
      TextView tvTranslateLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLanguageChoose == null) {
        break missingId;
      }

      id = R.id.tvTranslateLanguageTitle;
      TextView tvTranslateLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadResult;
      TextView tvUploadResult = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadResult == null) {
        break missingId;
      }

      id = R.id.tvUploadState;
      BLTextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      id = R.id.tvVideoMouthSame;
      TextView tvVideoMouthSame = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMouthSame == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoShowSubtitle;
      TextView tvVideoShowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShowSubtitle == null) {
        break missingId;
      }

      id = R.id.viewLineSplit;
      BLView viewLineSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSplit == null) {
        break missingId;
      }

      id = R.id.viewMouthSame;
      View viewMouthSame = ViewBindings.findChildViewById(rootView, id);
      if (viewMouthSame == null) {
        break missingId;
      }

      id = R.id.viewOriginLanguageChoose;
      View viewOriginLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginLanguageChoose == null) {
        break missingId;
      }

      id = R.id.viewTranslateLanguageChoose;
      View viewTranslateLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslateLanguageChoose == null) {
        break missingId;
      }

      id = R.id.viewVideoFile;
      // This is the last of the 38 lookups, so reaching the return below means every required
      // child was found and none is null.
      BLConstraintLayout viewVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFile == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all 38 children have been found. A
      // root of another class therefore throws ClassCastException even when every id is present.
      return new ActivityAiVideoTranslateBinding((ConstraintLayout) rootView, btnBack, btnTranslate,
          cbVideoMouthSame, cbVideoShowSubtitle, clChooseLanguage, ivAIGenerateTip, ivAnnouncement,
          ivBgBlurMask, ivGoUserCollection, ivOriginLanguageChoose, ivOriginLanguageCountry, ivThumb,
          ivThumbMask, ivTranslateLanguageChoose, ivTranslateLanguageCountry, ivUploadLoading,
          llUploadState, progressBar, tvAIGenerateTip, tvComingSoon, tvDuration, tvFirstUploadTip,
          tvOriginLanguageChoose, tvOriginLanguageTitle, tvReserve, tvTitle,
          tvTranslateLanguageChoose, tvTranslateLanguageTitle, tvUploadResult, tvUploadState,
          tvVideoMouthSame, tvVideoName, tvVideoShowSubtitle, viewLineSplit, viewMouthSame,
          viewOriginLanguageChoose, viewTranslateLanguageChoose, viewVideoFile);
    }
    // getResourceName turns the numeric id into its resource name so that the message names the
    // view. It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever holds a binding with an absent view.
    // Because only one id is reported, a layout that lacks several views shows them one run at a
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
