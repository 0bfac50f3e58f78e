/*
 * Binds the feedback screen: a LinearLayout root holding two included bindings, the title bar and
 * the feedback type picker, plus an EditText found by id. Both includes are contained children, so
 * invalidating, checking and executing this binding each reach both of them in the same order,
 * title first, then type.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaldetec.wifi.R;

public class FeedbackBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final EditText feedbackInput;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding toolbarLayout;
    public final ViewFeedbackTypeBinding typeLayout;
    static {
        // The root (slot 0) holds view_title in slot 1 and view_feedback_type in slot 2; names,
        // slot indices and layout ids are parallel arrays and must stay in the same order.
        INCLUDES.setIncludes(0, new String[]{"view_title", "view_feedback_type"}, new int[]{1, 2},
                new int[]{R.layout.view_title, R.layout.view_feedback_type});
        VIEW_IDS.put(R.id.et_feedback, 3);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // Two tracked fields, one per included binding.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.typeLayout = (ViewFeedbackTypeBinding) bindings[2];
        setContainedBinding(this.typeLayout);
        this.feedbackInput = (EditText) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 shifted left by the two includes; with a single include, as in the other
            // screens, it is 2.
            this.mDirtyFlags = 4;
        }
        this.toolbarLayout.invalidateAll();
        this.typeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the type binding is asked only when the title binding has nothing
        // pending.
        return this.toolbarLayout.hasPendingBindings() || this.typeLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.typeLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static FeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_feedback_0".equals(view.getTag())) {
            return new FeedbackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
