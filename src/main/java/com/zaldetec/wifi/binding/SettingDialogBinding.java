/*
 * Binds the setting dialog layout: a LinearLayout root with an add-shortcut button and a text view
 * found by id, and no includes. Its single dirty bit is set by invalidateAll and cleared by
 * executeBindings, which touches no view.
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

public class SettingDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slot 1 is btn_add_shortcut and slot 2 tv_shortcut_added, with the root at 0, for three slots
     * in all.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final Button addShortcutButton;
    public final TextView shortcutAddedView;
    static {
        VIEW_IDS.put(R.id.btn_add_shortcut, 1);
        VIEW_IDS.put(R.id.tv_shortcut_added, 2);
    }

    public SettingDialogBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addShortcutButton = (Button) bindings[1];
        this.shortcutAddedView = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 shifted left by zero includes; it marks the whole binding dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings clears the flag under.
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
        // No variable id is accepted, so callers get false for any id and value.
        return false;
    }

    public static SettingDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_setting_dialog_0".equals(view.getTag())) {
            return new SettingDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
