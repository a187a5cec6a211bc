/*
 * Binds the views of the fragment_main_ai_tools layout so callers reach them through typed fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. bind then looks up every required
 * child id in a fixed order and hands the views to the private constructor, which stores them in
 * final fields. If any required id has no matching descendant, bind throws a NullPointerException
 * that names that id, so a half-filled binding is never returned. getRoot gives back the layout's
 * root ConstraintLayout, which is the view a fragment would return or attach.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.ProIconButton;
import com.belrofen.video.module.main.v2.R;
import com.belrofen.video.module.main.v2.tools.AIToolsSubscriptView;

/**
 * Each instance holds one reference per required view. The fields are final, so those references
 * never change for the life of the binding. Instances can only be obtained through inflate or
 * bind, because the constructor is private.
 */
public final class FragmentMainAiToolsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are grouped by feature prefix. Each feature card has a BLImageView background, an
   * AIToolsSubscriptView, a ConstraintLayout item container, a BLTextView and two TextViews.
   */
  @NonNull
  public final BLImageView aiKissBg;

  @NonNull
  public final AIToolsSubscriptView aiKissSubscript;

  @NonNull
  public final BLImageView aiPhotoGeneratorBg;

  @NonNull
  public final AIToolsSubscriptView aiPhotoGeneratorSubscript;

  @NonNull
  public final BLImageView aiPortraitBg;

  @NonNull
  public final AIToolsSubscriptView aiPortraitSubscript;

  @NonNull
  public final BLImageView aiScriptBg;

  @NonNull
  public final AIToolsSubscriptView aiScriptSubscript;

  /**
   * ProIconButton is a project widget from the common module. This binding only finds it by id and
   * does not configure it.
   */
  @NonNull
  public final ProIconButton btnPro;

  /**
   * A ConstraintLayout Group, found under the id comming_soon. Changing a Group's visibility
   * changes the visibility of every view it references, so callers can toggle a whole section with
   * one call.
   */
  @NonNull
  public final Group commingSoon;

  /**
   * These item containers are nested ConstraintLayouts inside the root. They are separate views
   * from rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout itemAIKiss;

  @NonNull
  public final ConstraintLayout itemAIPhotoGenerator;

  @NonNull
  public final ConstraintLayout itemAIPortrait;

  @NonNull
  public final ConstraintLayout itemAIScript;

  @NonNull
  public final ConstraintLayout itemTextToSpeech;

  @NonNull
  public final ConstraintLayout itemTopicToVideo;

  @NonNull
  public final ConstraintLayout itemVideoTranslator;

  @NonNull
  public final BLTextView ivAIKiss;

  @NonNull
  public final BLTextView ivAIPhotoGenerator;

  @NonNull
  public final BLTextView ivAIPortrait;

  @NonNull
  public final BLTextView ivAIScript;

  @NonNull
  public final BLTextView ivTextToSpeech;

  @NonNull
  public final BLTextView ivTopicToVideo;

  @NonNull
  public final BLTextView ivVideoTranslator;

  /**
   * Found under the id rv_coming_soon. No adapter or layout manager is set here, so the caller
   * must attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvComingSoon;

  @NonNull
  public final BLImageView textToSpeechBg;

  @NonNull
  public final AIToolsSubscriptView textToSpeechSubscript;

  @NonNull
  public final BLImageView topicToVideoBg;

  @NonNull
  public final AIToolsSubscriptView topicToVideoSubscript;

  @NonNull
  public final TextView tvAIKissDes;

  @NonNull
  public final TextView tvAIKissTitle;

  @NonNull
  public final TextView tvAIPhotoGenerator;

  @NonNull
  public final TextView tvAIPhotoGeneratorDes;

  @NonNull
  public final TextView tvAIPortraitDes;

  @NonNull
  public final TextView tvAIPortraitTitle;

  @NonNull
  public final TextView tvAIScript;

  @NonNull
  public final TextView tvAIScriptDes;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvTextToSpeech;

  @NonNull
  public final TextView tvTextToSpeechDes;

  /**
   * tvTitle is the only TextView here that carries no feature prefix.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicToVideo;

  @NonNull
  public final TextView tvTopicToVideoDes;

  @NonNull
  public final TextView tvVideoTranslatorDes;

  @NonNull
  public final TextView tvVideoTranslatorTitle;

  @NonNull
  public final BLImageView videoTranslatorBg;

  /**
   * Bound from the id video_translator_subscript, whose spelling differs from this field's name.
   * Renaming that id in the layout means changing the lookup in bind to match.
   */
  @NonNull
  public final AIToolsSubscriptView videoTranslatorSubscript;

  /**
   * Only bind calls this constructor, after it has checked every view for null, so nothing is
   * checked again here. The parameter order must match the argument order in bind's return
   * statement exactly. Many parameters share a type, so swapping two of them would still compile
   * but would silently wire the wrong views.
   */
  private FragmentMainAiToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView aiKissBg, @NonNull AIToolsSubscriptView aiKissSubscript,
      @NonNull BLImageView aiPhotoGeneratorBg,
      @NonNull AIToolsSubscriptView aiPhotoGeneratorSubscript, @NonNull BLImageView aiPortraitBg,
      @NonNull AIToolsSubscriptView aiPortraitSubscript, @NonNull BLImageView aiScriptBg,
      @NonNull AIToolsSubscriptView aiScriptSubscript, @NonNull ProIconButton btnPro,
      @NonNull Group commingSoon, @NonNull ConstraintLayout itemAIKiss,
      @NonNull ConstraintLayout itemAIPhotoGenerator, @NonNull ConstraintLayout itemAIPortrait,
      @NonNull ConstraintLayout itemAIScript, @NonNull ConstraintLayout itemTextToSpeech,
      @NonNull ConstraintLayout itemTopicToVideo, @NonNull ConstraintLayout itemVideoTranslator,
      @NonNull BLTextView ivAIKiss, @NonNull BLTextView ivAIPhotoGenerator,
      @NonNull BLTextView ivAIPortrait, @NonNull BLTextView ivAIScript,
      @NonNull BLTextView ivTextToSpeech, @NonNull BLTextView ivTopicToVideo,
      @NonNull BLTextView ivVideoTranslator, @NonNull RecyclerView rvComingSoon,
      @NonNull BLImageView textToSpeechBg,
      @NonNull AIToolsSubscriptView textToSpeechSubscript, @NonNull BLImageView topicToVideoBg,
      @NonNull AIToolsSubscriptView topicToVideoSubscript, @NonNull TextView tvAIKissDes,
      @NonNull TextView tvAIKissTitle, @NonNull TextView tvAIPhotoGenerator,
      @NonNull TextView tvAIPhotoGeneratorDes, @NonNull TextView tvAIPortraitDes,
      @NonNull TextView tvAIPortraitTitle, @NonNull TextView tvAIScript,
      @NonNull TextView tvAIScriptDes, @NonNull TextView tvComingSoon,
      @NonNull TextView tvTextToSpeech, @NonNull TextView tvTextToSpeechDes,
      @NonNull TextView tvTitle, @NonNull TextView tvTopicToVideo, @NonNull TextView tvTopicToVideoDes,
      @NonNull TextView tvVideoTranslatorDes, @NonNull TextView tvVideoTranslatorTitle,
      @NonNull BLImageView videoTranslatorBg,
      @NonNull AIToolsSubscriptView videoTranslatorSubscript) {
    // Each assignment copies one looked-up view into its final field. The Java rules for final
    // fields require every field to be assigned exactly once here.
    this.rootView = rootView;
    this.aiKissBg = aiKissBg;
    this.aiKissSubscript = aiKissSubscript;
    this.aiPhotoGeneratorBg = aiPhotoGeneratorBg;
    this.aiPhotoGeneratorSubscript = aiPhotoGeneratorSubscript;
    this.aiPortraitBg = aiPortraitBg;
    this.aiPortraitSubscript = aiPortraitSubscript;
    this.aiScriptBg = aiScriptBg;
    this.aiScriptSubscript = aiScriptSubscript;
    this.btnPro = btnPro;
    this.commingSoon = commingSoon;
    this.itemAIKiss = itemAIKiss;
    this.itemAIPhotoGenerator = itemAIPhotoGenerator;
    this.itemAIPortrait = itemAIPortrait;
    this.itemAIScript = itemAIScript;
    this.itemTextToSpeech = itemTextToSpeech;
    this.itemTopicToVideo = itemTopicToVideo;
    this.itemVideoTranslator = itemVideoTranslator;
    this.ivAIKiss = ivAIKiss;
    this.ivAIPhotoGenerator = ivAIPhotoGenerator;
    this.ivAIPortrait = ivAIPortrait;
    this.ivAIScript = ivAIScript;
    this.ivTextToSpeech = ivTextToSpeech;
    this.ivTopicToVideo = ivTopicToVideo;
    this.ivVideoTranslator = ivVideoTranslator;
    this.rvComingSoon = rvComingSoon;
    this.textToSpeechBg = textToSpeechBg;
    this.textToSpeechSubscript = textToSpeechSubscript;
    this.topicToVideoBg = topicToVideoBg;
    this.topicToVideoSubscript = topicToVideoSubscript;
    this.tvAIKissDes = tvAIKissDes;
    this.tvAIKissTitle = tvAIKissTitle;
    this.tvAIPhotoGenerator = tvAIPhotoGenerator;
    this.tvAIPhotoGeneratorDes = tvAIPhotoGeneratorDes;
    this.tvAIPortraitDes = tvAIPortraitDes;
    this.tvAIPortraitTitle = tvAIPortraitTitle;
    this.tvAIScript = tvAIScript;
    this.tvAIScriptDes = tvAIScriptDes;
    this.tvComingSoon = tvComingSoon;
    this.tvTextToSpeech = tvTextToSpeech;
    this.tvTextToSpeechDes = tvTextToSpeechDes;
    this.tvTitle = tvTitle;
    this.tvTopicToVideo = tvTopicToVideo;
    this.tvTopicToVideoDes = tvTopicToVideoDes;
    this.tvVideoTranslatorDes = tvVideoTranslatorDes;
    this.tvVideoTranslatorTitle = tvVideoTranslatorTitle;
    this.videoTranslatorBg = videoTranslatorBg;
    this.videoTranslatorSubscript = videoTranslatorSubscript;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout. Callers must use this
   * view, not a new inflation, to show the bound views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // rootView is never null here, because bind would have thrown before constructing the binding.
    return rootView;
  }

  /**
   * Inflates the layout with no parent and without attaching. Because LayoutInflater has no parent
   * to resolve the root's layout_ attributes against, they are not turned into LayoutParams. The
   * caller must supply LayoutParams when it later adds the view somewhere.
   */
  @NonNull
  public static FragmentMainAiToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, its LayoutParams type is used to read the root's layout_ attributes.
   * attachToParent decides whether the inflated root is also added to that parent.
   */
  @NonNull
  public static FragmentMainAiToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false. With true, inflate would return
    // the parent rather than the layout's root, and bind would then search the wrong view.
    // Attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_main_ai_tools, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException. Callers that want attaching must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so when bind throws for a missing id, the partly
    // useful view has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids. This covers layouts inflated
   * elsewhere, such as by a fragment's own inflater.
   */
  @NonNull
  public static FragmentMainAiToolsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error message after the block reads it.
    int id;
    // A labeled block stands in for nested ifs. Any failed lookup breaks to the code after the
    // block. Normal completion of the block only happens through the return, so falling through
    // always means a view was missing.
    missingId: {
      id = R.id.aiKissBg;
      // findChildViewById searches the descendants of rootView for the id. Its generic result is
      // cast on assignment, so a view with the right id but the wrong class throws
      // ClassCastException here rather than taking the missing-id path.
      BLImageView aiKissBg = ViewBindings.findChildViewById(rootView, id);
      if (aiKissBg == null) {
        break missingId;
      }

      id = R.id.aiKissSubscript;
      // Lookups run in field order and stop at the first null. With several ids missing, only the
      // earliest one in this sequence is reported. For example, if both aiKissSubscript and btnPro
      // were absent, the message would name aiKissSubscript.
      AIToolsSubscriptView aiKissSubscript = ViewBindings.findChildViewById(rootView, id);
      if (aiKissSubscript == null) {
        break missingId;
      }

      id = R.id.aiPhotoGeneratorBg;
      BLImageView aiPhotoGeneratorBg = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoGeneratorBg == null) {
        break missingId;
      }

      id = R.id.aiPhotoGeneratorSubscript;
      AIToolsSubscriptView aiPhotoGeneratorSubscript = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoGeneratorSubscript == null) {
        break missingId;
      }

      id = R.id.aiPortraitBg;
      BLImageView aiPortraitBg = ViewBindings.findChildViewById(rootView, id);
      if (aiPortraitBg == null) {
        break missingId;
      }

      id = R.id.aiPortraitSubscript;
      AIToolsSubscriptView aiPortraitSubscript = ViewBindings.findChildViewById(rootView, id);
      if (aiPortraitSubscript == null) {
        break missingId;
      }

      id = R.id.aiScriptBg;
      BLImageView aiScriptBg = ViewBindings.findChildViewById(rootView, id);
      if (aiScriptBg == null) {
        break missingId;
      }

      id = R.id.aiScriptSubscript;
      AIToolsSubscriptView aiScriptSubscript = ViewBindings.findChildViewById(rootView, id);
      if (aiScriptSubscript == null) {
        break missingId;
      }

      id = R.id.btnPro;
      // The lookup itself checks nothing about the button's behaviour. Any view of a compatible
      // class that carries this id passes.
      ProIconButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      // The resource ids mix snake_case, as here, with the camelCase used elsewhere. The field
      // names in the constructor stay camelCase either way.
      id = R.id.comming_soon;
      Group commingSoon = ViewBindings.findChildViewById(rootView, id);
      if (commingSoon == null) {
        break missingId;
      }

      id = R.id.itemAIKiss;
      ConstraintLayout itemAIKiss = ViewBindings.findChildViewById(rootView, id);
      if (itemAIKiss == null) {
        break missingId;
      }

      id = R.id.itemAIPhotoGenerator;
      ConstraintLayout itemAIPhotoGenerator = ViewBindings.findChildViewById(rootView, id);
      if (itemAIPhotoGenerator == null) {
        break missingId;
      }

      id = R.id.itemAIPortrait;
      ConstraintLayout itemAIPortrait = ViewBindings.findChildViewById(rootView, id);
      if (itemAIPortrait == null) {
        break missingId;
      }

      id = R.id.itemAIScript;
      ConstraintLayout itemAIScript = ViewBindings.findChildViewById(rootView, id);
      if (itemAIScript == null) {
        break missingId;
      }

      id = R.id.itemTextToSpeech;
      ConstraintLayout itemTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (itemTextToSpeech == null) {
        break missingId;
      }

      id = R.id.itemTopicToVideo;
      ConstraintLayout itemTopicToVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicToVideo == null) {
        break missingId;
      }

      id = R.id.itemVideoTranslator;
      ConstraintLayout itemVideoTranslator = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTranslator == null) {
        break missingId;
      }

      id = R.id.ivAIKiss;
      // The ivAI views are BLTextView instances, so the layout must declare them with that class
      // or a subclass. A plain ImageView under this id would fail the cast.
      BLTextView ivAIKiss = ViewBindings.findChildViewById(rootView, id);
      if (ivAIKiss == null) {
        break missingId;
      }

      id = R.id.ivAIPhotoGenerator;
      BLTextView ivAIPhotoGenerator = ViewBindings.findChildViewById(rootView, id);
      if (ivAIPhotoGenerator == null) {
        break missingId;
      }

      id = R.id.ivAIPortrait;
      BLTextView ivAIPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivAIPortrait == null) {
        break missingId;
      }

      id = R.id.ivAIScript;
      BLTextView ivAIScript = ViewBindings.findChildViewById(rootView, id);
      if (ivAIScript == null) {
        break missingId;
      }

      id = R.id.ivTextToSpeech;
      BLTextView ivTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivTextToSpeech == null) {
        break missingId;
      }

      id = R.id.ivTopicToVideo;
      BLTextView ivTopicToVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicToVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoTranslator;
      BLTextView ivVideoTranslator = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTranslator == null) {
        break missingId;
      }

      // Another snake_case id: rv_coming_soon is mapped to the camelCase field rvComingSoon.
      id = R.id.rv_coming_soon;
      RecyclerView rvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (rvComingSoon == null) {
        break missingId;
      }

      id = R.id.textToSpeechBg;
      BLImageView textToSpeechBg = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechBg == null) {
        break missingId;
      }

      id = R.id.textToSpeechSubscript;
      AIToolsSubscriptView textToSpeechSubscript = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechSubscript == null) {
        break missingId;
      }

      id = R.id.topicToVideoBg;
      BLImageView topicToVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (topicToVideoBg == null) {
        break missingId;
      }

      id = R.id.topicToVideoSubscript;
      AIToolsSubscriptView topicToVideoSubscript = ViewBindings.findChildViewById(rootView, id);
      if (topicToVideoSubscript == null) {
        break missingId;
      }

      id = R.id.tvAIKissDes;
      // The TextView lookups accept any TextView subclass, such as a Button, because the cast only
      // requires TextView.
      TextView tvAIKissDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAIKissDes == null) {
        break missingId;
      }

      id = R.id.tvAIKissTitle;
      TextView tvAIKissTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAIKissTitle == null) {
        break missingId;
      }

      id = R.id.tvAIPhotoGenerator;
      TextView tvAIPhotoGenerator = ViewBindings.findChildViewById(rootView, id);
      if (tvAIPhotoGenerator == null) {
        break missingId;
      }

      id = R.id.tvAIPhotoGeneratorDes;
      TextView tvAIPhotoGeneratorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAIPhotoGeneratorDes == null) {
        break missingId;
      }

      id = R.id.tvAIPortraitDes;
      TextView tvAIPortraitDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAIPortraitDes == null) {
        break missingId;
      }

      id = R.id.tvAIPortraitTitle;
      TextView tvAIPortraitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAIPortraitTitle == null) {
        break missingId;
      }

      id = R.id.tvAIScript;
      TextView tvAIScript = ViewBindings.findChildViewById(rootView, id);
      if (tvAIScript == null) {
        break missingId;
      }

      id = R.id.tvAIScriptDes;
      TextView tvAIScriptDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAIScriptDes == null) {
        break missingId;
      }

      // tv_coming_soon is mapped to the field tvComingSoon, following the same snake_case to
      // camelCase pattern as the other coming-soon ids.
      id = R.id.tv_coming_soon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvTextToSpeech;
      TextView tvTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToSpeech == null) {
        break missingId;
      }

      id = R.id.tvTextToSpeechDes;
      TextView tvTextToSpeechDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToSpeechDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicToVideo;
      TextView tvTopicToVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicToVideo == null) {
        break missingId;
      }

      id = R.id.tvTopicToVideoDes;
      TextView tvTopicToVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicToVideoDes == null) {
        break missingId;
      }

      id = R.id.tvVideoTranslatorDes;
      TextView tvVideoTranslatorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTranslatorDes == null) {
        break missingId;
      }

      id = R.id.tvVideoTranslatorTitle;
      TextView tvVideoTranslatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTranslatorTitle == null) {
        break missingId;
      }

      id = R.id.videoTranslatorBg;
      BLImageView videoTranslatorBg = ViewBindings.findChildViewById(rootView, id);
      if (videoTranslatorBg == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required view was found.
      id = R.id.video_translator_subscript;
      AIToolsSubscriptView videoTranslatorSubscript = ViewBindings.findChildViewById(rootView, id);
      if (videoTranslatorSubscript == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root is
      // another ViewGroup. The argument list must stay in step with the constructor's parameter
      // order.
      return new FragmentMainAiToolsBinding((ConstraintLayout) rootView, aiKissBg, aiKissSubscript,
          aiPhotoGeneratorBg, aiPhotoGeneratorSubscript, aiPortraitBg, aiPortraitSubscript,
          aiScriptBg, aiScriptSubscript, btnPro, commingSoon, itemAIKiss, itemAIPhotoGenerator,
          itemAIPortrait, itemAIScript, itemTextToSpeech, itemTopicToVideo, itemVideoTranslator,
          ivAIKiss, ivAIPhotoGenerator, ivAIPortrait, ivAIScript, ivTextToSpeech, ivTopicToVideo,
          ivVideoTranslator, rvComingSoon, textToSpeechBg, textToSpeechSubscript, topicToVideoBg,
          topicToVideoSubscript, tvAIKissDes, tvAIKissTitle, tvAIPhotoGenerator,
          tvAIPhotoGeneratorDes, tvAIPortraitDes, tvAIPortraitTitle, tvAIScript, tvAIScriptDes,
          tvComingSoon, tvTextToSpeech, tvTextToSpeechDes, tvTitle, tvTopicToVideo,
          tvTopicToVideoDes, tvVideoTranslatorDes, tvVideoTranslatorTitle, videoTranslatorBg,
          videoTranslatorSubscript);
    }
    // Runs only after a break. getResourceName turns the failing id into its full name in the form
    // package:id/entry, so the message reads like "Missing required view with ID:
    // …:id/itemAIScript". If the id were not a known resource, getResourceName would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, matches the @NonNull return type. Callers
    // therefore never have to null-check the binding or any of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
