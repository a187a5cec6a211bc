/*
 * Binds the fragment_ai_painting layout to typed references. inflate turns the layout resource
 * into a view tree, and bind looks up fourteen required child views by id and hands them, with the
 * root, to the private constructor. Every public field is final and set once there. The root must
 * be a Vp2NestedScrollable, since bind casts it to that type. A missing id ends binding with an
 * exception, so a returned instance never holds a null view.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.main.v2.R;

public final class FragmentAiPaintingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot typed as
   * Vp2NestedScrollable rather than plain View.
   */
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final NestedScrollView aiPaintingContainer;

  @NonNull
  public final BLView bgPrompt;

  /**
   * btn11, btn34 and btn916 are bound from the ids btn_1_1, btn_3_4 and btn_9_16 respectively.
   */
  @NonNull
  public final BLLinearLayout btn11;

  @NonNull
  public final BLLinearLayout btn34;

  @NonNull
  public final BLLinearLayout btn916;

  @NonNull
  public final BLEditText etPrompt;

  @NonNull
  public final ImageView ivClearBtn;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final BLLinearLayout randomBtn;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final BLTextView tvGenerate;

  @NonNull
  public final BLTextView tvLimit;

  @NonNull
  public final UIStateView uiStateView;

  /**
   * Only bind calls this, after each view has been found, so every argument is non-null when it is
   * stored.
   */
  private FragmentAiPaintingBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull NestedScrollView aiPaintingContainer, @NonNull BLView bgPrompt,
      @NonNull BLLinearLayout btn11, @NonNull BLLinearLayout btn34,
      @NonNull BLLinearLayout btn916, @NonNull BLEditText etPrompt,
      @NonNull ImageView ivClearBtn, @NonNull LinearLayout llRatio,
      @NonNull BLLinearLayout randomBtn, @NonNull RecyclerView rvStyle,
      @NonNull TextView styleTitle, @NonNull BLTextView tvGenerate, @NonNull BLTextView tvLimit,
      @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.aiPaintingContainer = aiPaintingContainer;
    this.bgPrompt = bgPrompt;
    this.btn11 = btn11;
    this.btn34 = btn34;
    this.btn916 = btn916;
    this.etPrompt = etPrompt;
    this.ivClearBtn = ivClearBtn;
    this.llRatio = llRatio;
    this.randomBtn = randomBtn;
    this.rvStyle = rvStyle;
    this.styleTitle = styleTitle;
    this.tvGenerate = tvGenerate;
    this.tvLimit = tvLimit;
    this.uiStateView = uiStateView;
  }

  @Override
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is left detached.
   */
  @NonNull
  public static FragmentAiPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because LayoutInflater returns the parent, not the new
    // root, when it attaches. Inflating detached and then calling addView keeps root pointing at
    // the layout's own top view, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ai_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAiPaintingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the labeled block is left early it names the
    // view that was missing.
    int id;
    // Each lookup breaks out of this block on null, and the code after the block reports which
    // view was absent. Checks run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.ai_painting_container;
      NestedScrollView aiPaintingContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiPaintingContainer == null) {
        break missingId;
      }

      id = R.id.bg_prompt;
      BLView bgPrompt = ViewBindings.findChildViewById(rootView, id);
      if (bgPrompt == null) {
        break missingId;
      }

      id = R.id.btn_1_1;
      BLLinearLayout btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn_3_4;
      BLLinearLayout btn34 = ViewBindings.findChildViewById(rootView, id);
      if (btn34 == null) {
        break missingId;
      }

      id = R.id.btn_9_16;
      BLLinearLayout btn916 = ViewBindings.findChildViewById(rootView, id);
      if (btn916 == null) {
        break missingId;
      }

      // For example, if et_prompt is missing, id still equals R.id.et_prompt when the break
      // happens, and the exception message ends with that id's full resource name.
      id = R.id.et_prompt;
      BLEditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.iv_clear_btn;
      ImageView ivClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivClearBtn == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.random_btn;
      BLLinearLayout randomBtn = ViewBindings.findChildViewById(rootView, id);
      if (randomBtn == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.style_title;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      BLTextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      BLTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a Vp2NestedScrollable.
      return new FragmentAiPaintingBinding((Vp2NestedScrollable) rootView, aiPaintingContainer,
          bgPrompt, btn11, btn34, btn916, etPrompt, ivClearBtn, llRatio, randomBtn, rvStyle,
          styleTitle, tvGenerate, tvLimit, uiStateView);
    }
    // getResourceName gives the package:type/entry form, which turns the raw int id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
