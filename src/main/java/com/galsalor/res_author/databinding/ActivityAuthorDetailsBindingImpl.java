/*
 * Holds the views of the author details screen, found once in the inflated tree, and keeps the
 * included base_title binding in step with this one. The static tables tell mapBindings where each
 * view goes: the root in slot 0, the include's binding in slot 1 and six views with ids in slots 2
 * to 7. The constructor casts those slots into the base class fields. invalidateAll then sets the
 * single dirty bit, passes the invalidation to the title binding and requests a rebind.
 * executeBindings clears the bit and runs the title binding's pending work, setting no values of
 * its own.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.res_author.R;

public class ActivityAuthorDetailsBindingImpl extends ActivityAuthorDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots, one per entry of the bindings array. Index 0 in setIncludes is
        // the root view, so the base_title include sits directly under the root and its binding is
        // stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot. For example, head_image maps to 2, so bindings[2] in the
        // constructor is that ImageView.
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.tv_read_name, 3);
        sViewsWithIds.put(R.id.tv_author_introduction, 4);
        sViewsWithIds.put(R.id.tv_author_follow, 5);
        sViewsWithIds.put(R.id.rv_works_type_list, 6);
        sViewsWithIds.put(R.id.vp_list, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuthorDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The include
        // from slot 1 is passed second, after the ImageView from slot 2. The 0 is the number of
        // observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (BaseTitleBinding) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ViewPager) bindings[7]
            );
        // Registers the title binding as part of this one before invalidateAll below reaches into
        // it.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title binding must be invalidated too, or its own views would not be refreshed on
        // the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, even when this binding's own
        // bit is clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so that both bindings follow one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
