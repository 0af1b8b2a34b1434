/*
 * Concrete binding for fragment_author_jmg with no variables and no observable fields. Its
 * constructor lets mapBindings walk the view tree once and fill a 17-slot array: slot 0 is the
 * root LinearLayout and slots 1 to 16 are the views listed in sViewsWithIds. It then hands those
 * slots to the base-class fields. The dirty-flag methods follow the library's rebind protocol, but
 * executeBindings has nothing to write to the views.
 */
package com.netease.nim.yunduo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.yunduo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentAuthorJmgBindingImpl extends FragmentAuthorJmgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.et_input goes to
        // slot 4, which becomes etInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.ll_home_search, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.table_layout, 5);
        sViewsWithIds.put(R.id.ll_recommend, 6);
        sViewsWithIds.put(R.id.tv_recommend, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.ll_all, 9);
        sViewsWithIds.put(R.id.tv_all, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.ll_follow, 12);
        sViewsWithIds.put(R.id.tv_follow, 13);
        sViewsWithIds.put(R.id.line3, 14);
        sViewsWithIds.put(R.id.magic_indicator, 15);
        sViewsWithIds.put(R.id.vp_author, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAuthorJmgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen id'd views, one more than the highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorJmgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order: tvBack is slot
        // 2 but the thirteenth view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[4]
            , (View) bindings[8]
            , (View) bindings[11]
            , (View) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (MagicIndicator) bindings[15]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (ViewPager) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so later lookups on that view return
        // this object.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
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
        // Takes and clears the pending flags under the lock; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
