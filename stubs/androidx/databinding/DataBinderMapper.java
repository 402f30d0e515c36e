// Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime is not served from Maven Central):
// only the dependency list that generated mappers override.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the androidx class, this stub declares no abstract getDataBinder or layout-tag methods.
 */
public abstract class DataBinderMapper {

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
