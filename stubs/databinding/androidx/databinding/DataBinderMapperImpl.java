/*
 * What the Android plugin's data-binding compiler generates for the app (no plugin runs in this
 * Maven build): the mapper that the served DataBindingUtil loads by this name; it joins the app's
 * own mapper, which names every module's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrofen.video.DataBinderMapperImpl());
  }
}
