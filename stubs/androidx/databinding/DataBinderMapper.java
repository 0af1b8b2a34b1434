// Stand-in for the data-binding runtime's DataBinderMapper: one module's table from layout ids and tags to binding classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a layout whose roots are several views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/base_title_0", or 0 if this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null if this mapper does not know it. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; they are asked for what this one does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
