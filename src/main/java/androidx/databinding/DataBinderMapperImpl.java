package androidx.databinding;

/**
 * The app's entry in the data-binding runtime (written by the data-binding generator in a normal
 * build; DataBindingUtil creates it). It hands layouts to the app module's mapper,
 * jaja.co.uk.DataBinderMapperImpl, which the runtime loads by its module package.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("jaja.co.uk");
  }
}
