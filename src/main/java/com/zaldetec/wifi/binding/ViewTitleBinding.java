/*
 * Binds the title bar that the history, device detail, feedback, help and settings bindings
 * include: its root is itself a Toolbar, exposed as toolbar, with nothing else mapped. Parents
 * reach it as a contained child through invalidateAll, hasPendingBindings and executeBindingsOn;
 * its own rebind clears one flag and sets nothing.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public class ViewTitleBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags = -1;
    public final Toolbar toolbar;

    public ViewTitleBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 1, INCLUDES, VIEW_IDS);
        // The root is slot 0, so the root view itself must be a Toolbar or this cast fails.
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ViewTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Reached directly or from DataBinderMapper; a root tag other than layout/view_title_0
        // throws.
        if ("layout/view_title_0".equals(view.getTag())) {
            return new ViewTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
