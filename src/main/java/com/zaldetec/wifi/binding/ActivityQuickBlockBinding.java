/*
 * Binds the quick-block layout's views to typed fields. A static table maps 15 ids to slots 1
 * through 15, mapBindings fills a 16-slot array with the root at slot 0, and the constructor casts
 * each slot into its field. With no includes and no variables, the state is limited to one dirty
 * flag, shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.wifi.R;

public class ActivityQuickBlockBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include, matching the 0 local fields the constructor passes.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Resource id to slot. For example, R.id.iv_arrow_back maps to 1 and becomes backIcon, and
     * R.id.fl_password maps to 15 and becomes passwordLayout.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView bigFinishMark;
    public final FrameLayout passwordLayout;
    public final FrameLayout logoFrame;
    public final ImageView backIcon;
    public final ImageView facebookIcon;
    public final ImageView blockingFinishIcon;
    public final ImageView passwordFinishIcon;
    public final ImageView removedFinishIcon;
    private final FrameLayout rootLayout;
    public final ProgressBar blockingProgress;
    public final ProgressBar passwordProgress;
    public final ProgressBar removedProgress;
    public final ImageView quickBlockLogo;
    public final RelativeLayout successPage;
    public final RelativeLayout likeUsLayout;
    public final TextView finishText;
    /**
     * Initialised to -1 so the binding is dirty from the start; any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1;
    static {
        VIEW_IDS.put(R.id.iv_arrow_back, 1);
        VIEW_IDS.put(R.id.quick_block_success_page, 2);
        VIEW_IDS.put(R.id.frame_logo, 3);
        VIEW_IDS.put(R.id.quick_block_logo, 4);
        VIEW_IDS.put(R.id.big_finish_mark, 5);
        VIEW_IDS.put(R.id.tv_quick_block_finish, 6);
        VIEW_IDS.put(R.id.iv_finish_password, 7);
        VIEW_IDS.put(R.id.progress_bar_password, 8);
        VIEW_IDS.put(R.id.iv_finish_blocking, 9);
        VIEW_IDS.put(R.id.progress_bar_blocking, 10);
        VIEW_IDS.put(R.id.iv_finish_removed, 11);
        VIEW_IDS.put(R.id.progress_bar_removed, 12);
        VIEW_IDS.put(R.id.rl_quick_block_like_us, 13);
        VIEW_IDS.put(R.id.iv_facebook, 14);
        VIEW_IDS.put(R.id.fl_password, 15);
    }

    public ActivityQuickBlockBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot count 16 is the root plus the 15 ids above. A cast throws ClassCastException if the
        // layout uses a different widget type for an id, and an id absent from the tree leaves its
        // field null.
        Object[] bindings = mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_IDS);
        this.bigFinishMark = (ImageView) bindings[5];
        this.passwordLayout = (FrameLayout) bindings[15];
        this.logoFrame = (FrameLayout) bindings[3];
        this.backIcon = (ImageView) bindings[1];
        this.facebookIcon = (ImageView) bindings[14];
        this.blockingFinishIcon = (ImageView) bindings[9];
        this.passwordFinishIcon = (ImageView) bindings[7];
        this.removedFinishIcon = (ImageView) bindings[11];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root has no id entry, and its tag is cleared once mapping has finished.
        this.rootLayout.setTag(null);
        this.blockingProgress = (ProgressBar) bindings[10];
        this.passwordProgress = (ProgressBar) bindings[8];
        this.removedProgress = (ProgressBar) bindings[12];
        this.quickBlockLogo = (ImageView) bindings[4];
        this.successPage = (RelativeLayout) bindings[2];
        this.likeUsLayout = (RelativeLayout) bindings[13];
        this.finishText = (TextView) bindings[6];
        // Records this binding on the root view for later lookup, then marks it dirty for the
        // first pass.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock shared with executeBindings. There is no child binding
            // to invalidate before requestRebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock makes this read consistent with the locked writes elsewhere.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flag so that the binding stops reporting pending work. No views are set
        // because there are no variables.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // With no variables declared, any variable id is rejected.
        return false;
    }

    public static ActivityQuickBlockBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_quick_block_0" is accepted. Other tags, or none,
        // lead to the exception.
        if ("layout/activity_quick_block_0".equals(view.getTag())) {
            return new ActivityQuickBlockBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
