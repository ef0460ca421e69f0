package androidx.databinding;

/**
 * Data binding's per-app root mapper (written by the data binding compiler for the app), which
 * DataBindingUtil creates: it merges the app module's mapper, and through its dependencies those
 * of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.naver.vapp.DataBinderMapperImpl());
  }
}
