/*
 * Binds a layout made of a single LinearLayout root with no includes and no views found by id. The
 * one-slot array holds only the root, exposed as rateUsGuide; invalidating sets one dirty bit, and
 * executing clears it without touching the view.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ViewRateUsGuideLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags = -1;
    public final LinearLayout rateUsGuide;

    public ViewRateUsGuideLayoutBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // With both tables null, only the tagged root is mapped, into slot 0.
        Object[] bindings = mapBindings(bindingComponent, view, 1, INCLUDES, VIEW_IDS);
        this.rateUsGuide = (LinearLayout) bindings[0];
        // Removes the string tag now that the root is mapped, so the tag check in bind would fail
        // on a second call for this view.
        this.rateUsGuide.setTag(null);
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

    public static ViewRateUsGuideLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_rate_us_guide_layout_0".equals(view.getTag())) {
            return new ViewRateUsGuideLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
