/*
 * Gives the data binding runtime this module's layout-to-binding lookup and the mappers of the
 * library modules it depends on. Its own tables, LAYOUT_IDS and InnerBrLookup.KEYS, start empty
 * and nothing here fills them. So each lookup made on this mapper ends in null or 0, and any real
 * binding has to come from one of the mappers returned by collectDependencies.
 */
package com.belrofen.video.module.photo.dance;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. The capacity of 15 matches the fifteen mappers added
    // below, so the list never grows. Returning these mappers lets the runtime send lookups that
    // this module does not answer on to them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.belrofen.video.i18n.module.google.pay.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.pay.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.res.DataBinderMapperImpl());
    result.add(new com.ws.libs.app.DataBinderMapperImpl());
    result.add(new com.ws.libs.cloud.storage.DataBinderMapperImpl());
    result.add(new com.ws.libs.nle.DataBinderMapperImpl());
    result.add(new com.ws.libs.utils.DataBinderMapperImpl());
    result.add(new com.ws.thirds.common.DataBinderMapperImpl());
    result.add(new com.ws.thirds.pay.common.DataBinderMapperImpl());
    result.add(new com.ws.thirds.social.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Created with size 0 and never filled here, so get returns its default of 0 for any key.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // LAYOUT_IDS is empty, so get yields 0 for any layoutId (for example 12345) and the method
    // returns null before the view's tag is read.
    if (LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, so views[0] below is read only when at least one
    // view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    if (LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerBrLookup.KEYS.get(tag);
    // A tag absent from KEYS gives null, which becomes 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps BR names to ids. It is empty here, so getLayoutId returns 0 for every tag.
   */
  public static class InnerBrLookup {
    public static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No id has a name in this mapper, so every localId gives null.
    return null;
  }
}
