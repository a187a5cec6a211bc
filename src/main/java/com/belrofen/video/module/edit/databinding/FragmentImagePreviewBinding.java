/*
 * Declares the data-binding holder for fragment_image_preview: five typed views plus a nullable
 * Boolean variable, showCutout. The class is abstract, and setShowCutout is left to a concrete
 * subclass that the data-binding framework selects when inflating or binding. The non-deprecated
 * inflate and bind overloads pass a null component to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.video.module.edit.R;

public abstract class FragmentImagePreviewBinding extends ViewDataBinding {
  public final ImageView ivCover;

  public final TextView tvCrop;

  public final TextView tvCutout;

  public final View viewBottom;

  public final View viewTop;

  /**
   * Holds the last showCutout value passed to the setter, which a concrete subclass is expected to
   * store; it stays null until a value is set.
   */
  protected Boolean mShowCutout;

  public FragmentImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvCrop, TextView tvCutout, View viewBottom, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvCrop = tvCrop;
    this.tvCutout = tvCutout;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * The implementing subclass supplies the behavior for storing the value and reacting to it.
   */
  public abstract void setShowCutout(Boolean showCutout);

  /**
   * Returns the stored field as is, so a caller can receive null before any set call.
   */
  public Boolean getShowCutout() {
    return mShowCutout;
  }

  public static FragmentImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentImagePreviewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to this type, so the layout must resolve to a subclass of this holder.
    return (FragmentImagePreviewBinding) inflateInternal(inflater, R.layout.fragment_image_preview, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentImagePreviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentImagePreviewBinding) inflateInternal(inflater, R.layout.fragment_image_preview, null, false, component);
  }

  public static FragmentImagePreviewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentImagePreviewBinding bind(View view, Object component) {
    // Binds an already inflated view for this layout id through the data-binding framework rather
    // than by looking up children here.
    return (FragmentImagePreviewBinding) bind(component, view, R.layout.fragment_image_preview);
  }
}
