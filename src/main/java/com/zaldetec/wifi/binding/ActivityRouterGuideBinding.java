/*
 * Binds the router-guide layout to typed fields. The root holds an included title bar at slot 1
 * and five id-mapped views at slots 2 through 6, all of which mapBindings places in a 7-slot
 * array. No variables exist, so the dirty flag and the title binding's own pending state are all
 * that invalidateAll, hasPendingBindings and executeBindings handle.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.wifi.R;

public class ActivityRouterGuideBinding extends ViewDataBinding {
    /**
     * Seven slots: the root at 0, the title include at 1, and the five ids listed below.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);
    private static final SparseIntArray VIEW_IDS;
    public final Button gotoRouterButton;
    public final LinearLayout buttonLayout;
    private final LinearLayout rootLayout;
    public final TextView firstQuestionText;
    public final TextView introduceText;
    public final TextView q1AnswerText;
    private long mDirtyFlags = -1;
    public final ViewTitleBinding titleBar;
    static {
        // The root at slot 0 includes view_title, whose binding goes into slot 1.
        INCLUDES.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_btn, 2);
        VIEW_IDS.put(R.id.btn_goto_router, 3);
        VIEW_IDS.put(R.id.tv_introduce, 4);
        VIEW_IDS.put(R.id.tv_first_question, 5);
        // R.id.tv_q1_answer2 maps to slot 6, which the constructor stores in q1AnswerText.
        VIEW_IDS.put(R.id.tv_q1_answer2, 6);
    }

    public ActivityRouterGuideBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS);
        this.gotoRouterButton = (Button) bindings[3];
        this.buttonLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has no id entry, and its tag is reset to null after mapping.
        this.rootLayout.setTag(null);
        this.firstQuestionText = (TextView) bindings[5];
        this.introduceText = (TextView) bindings[4];
        this.q1AnswerText = (TextView) bindings[6];
        this.titleBar = (ViewTitleBinding) bindings[1];
        // Registers the title binding as a child of this binding.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 is set under the lock shared with executeBindings, before the title bar
            // is invalidated and the rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this flag is nonzero, or when the title bar still has unexecuted work.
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
            // Clearing the flag ends this binding's pending state. The only remaining step is the
            // title bar's pass.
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

    public static ActivityRouterGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, or a missing one, leads to the exception showing the tag.
        if ("layout/activity_router_guide_0".equals(view.getTag())) {
            return new ActivityRouterGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
