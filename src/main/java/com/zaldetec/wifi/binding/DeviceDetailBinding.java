/*
 * Binds the device detail screen: a LinearLayout root with an included title bar, then twelve
 * views found by id, from the device icon and its texts to the buttons, the route row and the ad
 * container. The constructor fills a fourteen-slot array from the tree, keeps the title binding as
 * a contained child and marks all dirty. No field receives a value here; rebinds only reset the
 * flags and forward to the title binding.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.wifi.R;

public class DeviceDetailBinding extends ViewDataBinding {
    /**
     * Fourteen slots: 0 is the root, 1 the view_title include, 2 to 13 the views keyed in
     * VIEW_IDS; adding a view means raising both this count and the one given to mapBindings, and
     * casting the new slot in the constructor.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(14);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;
    public final FrameLayout adContainer;
    public final ImageView deviceIcon;
    public final TextView deviceName;
    public final TextView deviceTypeText;
    public final TextView hostNameText;
    public final TextView ipText;
    public final Button knownButton;
    public final TextView macText;
    public final Button renameButton;
    private final LinearLayout rootLayout;
    public final Button routeButton;
    public final LinearLayout routeLayout;
    public final ViewTitleBinding toolbarLayout;
    public final TextView vendorText;
    static {
        INCLUDES.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        VIEW_IDS.put(R.id.iv_device_icon, 2);
        VIEW_IDS.put(R.id.tv_device_name, 3);
        VIEW_IDS.put(R.id.btn_rename, 4);
        VIEW_IDS.put(R.id.tv_device_type, 5);
        VIEW_IDS.put(R.id.tv_host_name, 6);
        VIEW_IDS.put(R.id.tv_vendor, 7);
        VIEW_IDS.put(R.id.tv_ip, 8);
        VIEW_IDS.put(R.id.tv_mac, 9);
        VIEW_IDS.put(R.id.btn_known, 10);
        VIEW_IDS.put(R.id.ll_route, 11);
        VIEW_IDS.put(R.id.go_to_route, 12);
        VIEW_IDS.put(R.id.fl_ad_container, 13);
    }

    public DeviceDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The last argument equals the number of included bindings: 1 here, 2 in FeedbackBinding,
        // 0 where nothing is included.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 14, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the string tag that bind matched on the root once mapping is done, so a second
        // bind on the same view would fail its tag check.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.deviceIcon = (ImageView) bindings[2];
        this.deviceName = (TextView) bindings[3];
        this.renameButton = (Button) bindings[4];
        this.deviceTypeText = (TextView) bindings[5];
        this.hostNameText = (TextView) bindings[6];
        this.vendorText = (TextView) bindings[7];
        this.ipText = (TextView) bindings[8];
        this.macText = (TextView) bindings[9];
        this.knownButton = (Button) bindings[10];
        this.routeLayout = (LinearLayout) bindings[11];
        this.routeButton = (Button) bindings[12];
        this.adContainer = (FrameLayout) bindings[13];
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
        // Own flags first; when they are clear, the title binding may still have pending work of
        // its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title binding runs after this binding's flags were cleared, so an invalidation
        // arriving meanwhile sets them again and is not lost.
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

    public static DeviceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_device_detail_0".equals(view.getTag())) {
            return new DeviceDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
