/*
 * Concrete binding for character_details_activity. It maps four slots, with the root LinearLayout
 * at 0, the base_title include at 1, tv_content at 2 and recommends at 3. The included binding is
 * registered as a child with setContainedBinding. Each step of the binding cycle is passed on to
 * it: invalidateAll invalidates it, hasPendingBindings asks it, setLifecycleOwner forwards the
 * owner, and executeBindings runs its pending bindings in the same pass. This layout declares no
 * variables of its own, so its dirty flag only records that a pass is due.
 */
package com.liyj.res_character.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.liyj.res_character.R;
import com.galsalor.lib_common.databinding.BaseTitleBinding;

public class CharacterDetailsActivityBindingImpl extends CharacterDetailsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 says the include sits directly under the root view. Its binding, found under the
        // tag "base_title", goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.galsalor.lib_common.R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.recommends, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CharacterDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, include, tv_content and recommends.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CharacterDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BaseTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Marks the include as a child of this binding. Its rebind requests then go through this
        // binding, and it is executed by executeBindingsOn below.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag string from the root before setRootTag stores this binding on the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so a full refresh of this screen also refreshes the
        // header.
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner to observe lifecycle-aware data. Without this it would
        // keep its previous owner, or none.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock before the include runs, so an invalidation
            // arriving during the include's pass sets them again for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now instead of in a separate frame.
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
