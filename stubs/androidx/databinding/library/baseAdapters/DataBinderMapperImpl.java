// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (the data-binding adapters are not
// served from Maven Central): the base adapters' mapper, which binds no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
