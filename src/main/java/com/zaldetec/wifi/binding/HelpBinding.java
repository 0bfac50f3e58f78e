/*
 * Binds the help screen and is the base of AboutUsBinding and HelpBlockBinding: a LinearLayout
 * root whose only mapped child is an included title bar. The constructor maps two slots, attaches
 * the title binding as a child and invalidates; later rebinds reset the flags and forward to the
 * title binding.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldetec.wifi.R;

public class HelpBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(2);
    /**
     * Null because no view here is found by id; the two slots come from the root and the include.
     */
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding toolbarLayout;
    static {
        INCLUDES.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    }

    public HelpBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Subclasses reach this with their own root view, so their layouts must give the same
        // LinearLayout root and a view_title include in slot 1, or the lines below fail.
        Object[] bindings = mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static HelpBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_help_0".equals(view.getTag())) {
            return new HelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
