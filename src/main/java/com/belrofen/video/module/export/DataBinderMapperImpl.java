/*
 * Gives the Android data binding framework this module's mapper, which holds no bindings of its
 * own and points the framework to the mappers listed in collectDependencies. Both getDataBinder
 * overloads read bindingIds, which starts empty, and return null. getLayoutId reads the nameToId
 * map, also empty as created, and answers 0.
 */
package com.belrofen.video.module.export;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A positive value for a layout id marks a layout bound here. SparseIntArray.get returns 0 for a
   * missing key, which the getDataBinder checks treat as not bound.
   */
  public static final SparseIntArray bindingIds = new SparseIntArray(0);

  @Override
  public List collectDependencies() {
    // Builds a new list on each call, with capacity 16 for the sixteen mappers added below.
    ArrayList result = new ArrayList(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.belrofen.video.i18n.module.google.pay.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.pay.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.res.DataBinderMapperImpl());
    result.add(new com.cydalin.drive.DataBinderMapperImpl());
    result.add(new com.ws.libs.app.DataBinderMapperImpl());
    result.add(new com.ws.libs.nle.DataBinderMapperImpl());
    result.add(new com.ws.libs.utils.DataBinderMapperImpl());
    result.add(new com.ws.thirds.common.DataBinderMapperImpl());
    result.add(new com.ws.thirds.firebase.DataBinderMapperImpl());
    result.add(new com.ws.thirds.pay.common.DataBinderMapperImpl());
    result.add(new com.ws.thirds.social.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = bindingIds.get(layoutId);
    // A positive entry requires the view to carry a tag and throws if the tag is null. The method
    // still returns null either way.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIds.get(layoutId);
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
    // A null tag and an unknown name both give 0.
    Integer tmpVal = tag == null ? null : (Integer) NameToIdMap.nameToId.get(tag);
    if(tmpVal == null) {
      return 0;
    }
    return tmpVal.intValue();
  }

  /**
   * Name-to-layout-id table read by getLayoutId. It holds no entries as created.
   */
  public abstract static class NameToIdMap {
    public static final HashMap nameToId = new HashMap(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
