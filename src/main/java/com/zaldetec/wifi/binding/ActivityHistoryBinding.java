/*
 * Binds the history screen: a LinearLayout root holding one included title bar and a LinearLayout
 * found by id. The constructor maps the tagged view tree into a three-slot array, keeps the title
 * binding as a contained child and marks everything dirty. Later rebinds only clear the flags and
 * pass the work on to the title binding, since no value is set on any view here.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldetec.wifi.R;

public class ActivityHistoryBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, slot 1 the view_title include and slot 2 the ll_history view; the count
     * 3 must match the one passed to mapBindings.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final LinearLayout historyLayout;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding titleBar;
    static {
        INCLUDES.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        VIEW_IDS.put(R.id.ll_history, 2);
    }

    public ActivityHistoryBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.historyLayout = (LinearLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The flag 2 is 1 shifted left by the one include; it is set under the lock, the title binding
     * is invalidated as well, and only then is a rebind scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ActivityHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_history_0".equals(view.getTag())) {
            return new ActivityHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
