/*
 * Binds the Facebook web screen: a LinearLayout root with a toolbar, a reload button and a
 * WebView, all found by id and none included. With no includes and no values, its dirty flag is a
 * single bit that invalidateAll sets and executeBindings clears, and rebinding changes no view.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaldetec.wifi.R;

public class FBWebBinding extends ViewDataBinding {
    /**
     * Null because this layout has no includes; the root and the three id-mapped views fill the
     * four slots.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final Button reloadButton;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final WebView webView;
    static {
        VIEW_IDS.put(R.id.toolbar_facebook_web, 1);
        VIEW_IDS.put(R.id.btn_facebook_web_reload, 2);
        VIEW_IDS.put(R.id.webview_facebook, 3);
    }

    public FBWebBinding(DataBindingComponent bindingComponent, View view) {
        // Zero tracked fields: no included binding and nothing observed.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.reloadButton = (Button) bindings[2];
        this.webView = (WebView) bindings[3];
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

    public static FBWebBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_facebook_web_0".equals(view.getTag())) {
            return new FBWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
