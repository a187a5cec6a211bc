/*
 * Maps layouts of the personal module to generated data-binding classes, though every shown path
 * of getDataBinder ends in null or an exception. The two lookup tables, tagRequiredIds and
 * IdLookup.nameToId, are created empty. With them empty, no layout id or name resolves here.
 * collectDependencies returns the mappers of other modules and libraries, so the data-binding
 * framework can resolve their layouts through them. convertBrIdToString gives null for any id.
 */
package com.belrofen.video.module.personal;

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
   * SparseIntArray.get returns 0 for absent keys, so while this table is empty the check below
   * treats every layout id as unknown.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // There is no data binding in this mapper, so no new view binding can be created.
    if (tagRequiredIds.get(layoutId) <= 0) {
      return null;
    }

    // Reached only when a layout id has a positive entry; a view without a tag is rejected, and
    // one with a tag still yields null.
    if (view.getTag() == null) {
      // This is a data binding layout, but no tag so the binding could not be created.
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guarding null and empty arrays first keeps views[0] below from throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) <= 0) {
      return null;
    }

    if (views[0].getTag() == null) {
      // This is a data binding layout, but no tag so the binding could not be created.
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public int getLayoutId(String name) {
    // 0 serves as the "no layout" result for both a null name and an unknown one.
    if (name == null) {
      return 0;
    }
    // The boxed lookup result is checked for null before unboxing, which would otherwise throw for
    // unknown names.
    Integer id = IdLookup.nameToId.get(name);
    if (id == null) {
      return 0;
    }
    return id;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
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

  /**
   * Holds the layout-name-to-id map used by getLayoutId; it starts empty with capacity 0.
   */
  public static abstract class IdLookup {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-resource ids are named by this mapper, so every id maps to null.
    return null;
  }
}
