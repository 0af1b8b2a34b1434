/*
 * Connects the subscription screen layout to its views. The static tables give the included title
 * layout and each id-carrying view a fixed slot. The public constructor has mapBindings fill a
 * nine-slot array from the inflated tree, and the private constructor hands those slots to the
 * superclass fields. The class holds no variables, so the binding work is one dirty flag, plus
 * passing invalidation, pending checks, the lifecycle owner and execution on to the included title
 * binding.
 */
package com.galsalor.mylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.mylibrary.R;
import com.galsalor.lib_common.databinding.BaseTitleBinding;

public class ActivitySubscriptionNewspaperBindingImpl extends ActivitySubscriptionNewspaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the slot count given to mapBindings: slot 0 is the root, slot 1 the
        // include, and slots 2 to 8 the id views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The base_title layout included under the view in slot 0 gets slot 1, and its layout id
        // comes from lib_common's resources rather than this module's.
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.galsalor.lib_common.R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_single_subscription, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_subsciption_type, 4);
        sViewsWithIds.put(R.id.rv_subsciption_list, 5);
        sViewsWithIds.put(R.id.tv_details, 6);
        sViewsWithIds.put(R.id.ll_subscription, 7);
        sViewsWithIds.put(R.id.tv_total_price, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySubscriptionNewspaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionNewspaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example
        // bindings[7], the ll_subscription view, comes second.
        super(bindingComponent, root, 0
            , (BaseTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the title binding as contained by this one before any invalidation reaches it.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed while the views were mapped, and setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and setting it marks the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        // The title binding keeps its own flags, so it is invalidated separately or its views
        // would not refresh.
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
        // Work is still pending if the included binding has any, even when this binding's own flag
        // is clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The class holds no variables, so nothing is stored and every id gets true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so an invalidateAll from another
            // thread lands either before the read or after the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this class takes a bound value, so the only work is running the title
        // binding's pending bindings.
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
