package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zaldetec.wifi.R;

public class ActivityPolicyBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final WebView policyWebView;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding titleBar;
    static {
        INCLUDES.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        VIEW_IDS.put(R.id.webview_policy, 2);
    }

    public ActivityPolicyBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ViewTitleBinding) bindings[1];
        b(this.titleBar);
        this.policyWebView = (WebView) bindings[2];
        a(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.c();
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        a(this.titleBar);
    }

    public static ActivityPolicyBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_policy_0".equals(view.getTag())) {
            return new ActivityPolicyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
