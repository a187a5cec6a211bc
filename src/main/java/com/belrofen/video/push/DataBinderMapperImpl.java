/*
 * Acts as this module's data-binding mapper and lists the mappers of the modules it depends on.
 * Its own tag and layout tables are empty, so getDataBinder returns null for any layout and
 * getLayoutId returns 0 for any tag. Layouts can only be resolved through the fourteen mappers
 * that collectDependencies returns.
 */
package com.belrofen.video.push;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layouts whose root view must carry a tag. SparseIntArray.get returns 0 for a missing key, and
   * this array has no entries, so the tag check in both getDataBinder overloads never runs.
   */
  public static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  public static abstract class ViewIdLookup {
    /**
     * Tag-to-layout-id table read by getLayoutId. It starts empty and nothing here fills it, so
     * every lookup misses.
     */
    public static final java.util.HashMap idsByName = new java.util.HashMap(0);
  }

  @Override
  public List collectDependencies() {
    // Capacity 14 matches the fourteen mappers added below. A new list of new mapper instances is
    // built on each call.
    final List list = new ArrayList(14);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.luck.picture.lib.DataBinderMapperImpl());
    list.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
    list.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
    list.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
    list.add(new com.belrofen.video.module.res.DataBinderMapperImpl());
    list.add(new com.cydalin.drive.DataBinderMapperImpl());
    list.add(new com.ws.libs.app.DataBinderMapperImpl());
    list.add(new com.ws.libs.nle.DataBinderMapperImpl());
    list.add(new com.ws.libs.utils.DataBinderMapperImpl());
    list.add(new com.ws.thirds.common.DataBinderMapperImpl());
    list.add(new com.ws.thirds.firebase.DataBinderMapperImpl());
    list.add(new com.ws.thirds.pay.common.DataBinderMapperImpl());
    list.add(new com.ws.thirds.social.common.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
       int layoutId) {
    // A value above 0 marks a layout that needs a tag. With the empty table, this is 0 for any
    // layoutId, so control falls through to null.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, because reading it would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, and 0 is also the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) ViewIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module knows no BR ids, so every id maps to null.
    return null;
  }
}
