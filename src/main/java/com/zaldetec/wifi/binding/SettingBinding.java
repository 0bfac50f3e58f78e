/*
 * Binds the settings screen: a LinearLayout root with an included title bar and eleven views found
 * by id, mostly rows plus two switches and a Facebook LikeView. The constructor fills a
 * thirteen-slot array from the tree, keeps the title binding as a contained child and marks all
 * dirty. No field receives a value here, so rebinds only reset the flags and forward to the title
 * binding.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.share.widget.LikeView;
import com.zaldetec.wifi.R;

public class SettingBinding extends ViewDataBinding {
    /**
     * Thirteen slots: 0 is the root, 1 the view_title include, 2 to 12 the views keyed in
     * VIEW_IDS; the count must match the one given to mapBindings.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(13);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding toolbarLayout;
    public final TextView shareFacebookRow;
    public final TextView rateUsRow;
    public final TextView policyRow;
    public final TextView faqRow;
    public final RelativeLayout likeUsRow;
    public final TextView widgetRow;
    public final TextView aboutRow;
    public final TextView feedbackRow;
    public final CompoundButton notificationSwitch;
    public final CompoundButton lockScreenSwitch;
    public final LikeView likeView;
    static {
        INCLUDES.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        // Each entry pairs a view id with its slot, and the slot must agree with the index cast in
        // the constructor: the like-us row at 6 is read as a RelativeLayout, the other slots from
        // 2 to 9 as TextViews.
        VIEW_IDS.put(R.id.rl_setting_share_facebook, 2);
        VIEW_IDS.put(R.id.rl_setting_rate_us, 3);
        VIEW_IDS.put(R.id.rl_setting_policy, 4);
        VIEW_IDS.put(R.id.rl_setting_faq, 5);
        VIEW_IDS.put(R.id.rl_setting_like_us, 6);
        VIEW_IDS.put(R.id.rl_setting_widget, 7);
        VIEW_IDS.put(R.id.rl_setting_about, 8);
        VIEW_IDS.put(R.id.rl_setting_feedback, 9);
        VIEW_IDS.put(R.id.switch_setting_notification, 10);
        VIEW_IDS.put(R.id.switch_setting_lock_screen, 11);
        VIEW_IDS.put(R.id.setting_likeview, 12);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View view) {
        // One tracked field, for the included title binding.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag bind matched, once the tree has been mapped.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.shareFacebookRow = (TextView) bindings[2];
        this.rateUsRow = (TextView) bindings[3];
        this.policyRow = (TextView) bindings[4];
        this.faqRow = (TextView) bindings[5];
        this.likeUsRow = (RelativeLayout) bindings[6];
        this.widgetRow = (TextView) bindings[7];
        this.aboutRow = (TextView) bindings[8];
        this.feedbackRow = (TextView) bindings[9];
        this.notificationSwitch = (CompoundButton) bindings[10];
        this.lockScreenSwitch = (CompoundButton) bindings[11];
        this.likeView = (LikeView) bindings[12];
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
        // Reached only when this binding's own flags are clear.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title binding's pending work runs after this binding's flags are reset.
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

    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new SettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
