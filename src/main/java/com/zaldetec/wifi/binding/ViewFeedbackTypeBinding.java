/*
 * Binds the feedback type picker that FeedbackBinding includes: a LinearLayout root with two
 * items, question and suggestion, each a LinearLayout with an ImageView, all found by id. The
 * parent's invalidateAll, hasPendingBindings and executeBindings call into this binding, whose own
 * rebind clears one flag and sets nothing on the views.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldetec.wifi.R;

public class ViewFeedbackTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 and 2 hold the question item and its image, 3 and 4 the suggestion item and its
     * image; the root at 0 makes five.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final LinearLayout questionItem;
    public final ImageView questionRadio;
    private final LinearLayout rootLayout;
    public final LinearLayout suggestionItem;
    public final ImageView suggestionRadio;
    static {
        VIEW_IDS.put(R.id.ll_feedback_question, 1);
        VIEW_IDS.put(R.id.iv_feedback_question, 2);
        VIEW_IDS.put(R.id.ll_feedback_suggestion, 3);
        VIEW_IDS.put(R.id.iv_feedback_suggestion, 4);
    }

    public ViewFeedbackTypeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout/view_feedback_type_0 tag from the root after mapping, so a second bind
        // on the same view throws.
        this.rootLayout.setTag(null);
        this.questionItem = (LinearLayout) bindings[1];
        this.questionRadio = (ImageView) bindings[2];
        this.suggestionItem = (LinearLayout) bindings[3];
        this.suggestionRadio = (ImageView) bindings[4];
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

    public static ViewFeedbackTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Used on its own, the root must carry exactly this tag; a null or different tag throws
        // with the tag in the message.
        if ("layout/view_feedback_type_0".equals(view.getTag())) {
            return new ViewFeedbackTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
