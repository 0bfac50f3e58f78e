/*
 * Binds the router-detail layout to typed fields. A root LinearLayout at slot 0 includes a title
 * bar whose binding sits at slot 1, and a static table maps 21 more ids to slots 2 through 22. The
 * constructor casts each slot of the 23-slot array from mapBindings into its field and links the
 * title binding as a child. The dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it before running the title bar's pass.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.wifi.R;

public class ActivityRouterDetailBinding extends ViewDataBinding {
    /**
     * Sized to all 23 slots. The static block records one include under the root.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(23);
    /**
     * Maps resource ids to slots 2 through 22; slots 0 and 1 are the root and the include.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final AppCompatImageView deviceIcon;
    public final AppCompatTextView deviceNameText;
    public final FrameLayout bannerAd;
    public final FrameLayout baseBackContent;
    public final AppCompatButton recommendAnalyzerButton;
    public final AppCompatButton recommendSpeedButton;
    public final CardView mainAdContainerCard;
    public final TextView dhcpServerText;
    public final TextView dnsText;
    public final TextView gatewayText;
    public final TextView ipText;
    public final ImageView recommendAnalyzerIcon;
    public final ImageView recommendSpeedIcon;
    public final LinearLayout recommendLayout;
    public final FrameLayout adContainer;
    public final TextView macText;
    private final LinearLayout rootLayout;
    public final TextView networkMaskText;
    public final RelativeLayout recommendAnalyzerLayout;
    public final RelativeLayout recommendSpeedLayout;
    public final TextView sectionText;
    public final View titleShadow;
    /**
     * Starts at -1, which is nonzero, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1;
    public final ViewTitleBinding titleBar;
    static {
        IncludedLayouts includes = INCLUDES;
        // The root, slot 0, includes view_title, and that include's binding is stored in slot 1.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        VIEW_IDS.put(R.id.banner_ad, 2);
        VIEW_IDS.put(R.id.base_back_content, 3);
        VIEW_IDS.put(R.id.activity_devices_detail_device_icon, 4);
        VIEW_IDS.put(R.id.activity_devices_detail_device_name, 5);
        // For example, R.id.textView2 maps to slot 6, which the constructor stores in sectionText.
        VIEW_IDS.put(R.id.textView2, 6);
        VIEW_IDS.put(R.id.ip, 7);
        VIEW_IDS.put(R.id.mac, 8);
        VIEW_IDS.put(R.id.gateway, 9);
        VIEW_IDS.put(R.id.networkmask, 10);
        VIEW_IDS.put(R.id.dhcp_server, 11);
        VIEW_IDS.put(R.id.dns, 12);
        VIEW_IDS.put(R.id.ll_recommend, 13);
        VIEW_IDS.put(R.id.router_recommend_speed, 14);
        VIEW_IDS.put(R.id.iv_recommend_speed, 15);
        VIEW_IDS.put(R.id.btn_recommend_speed, 16);
        VIEW_IDS.put(R.id.router_recommend_analyzer, 17);
        VIEW_IDS.put(R.id.iv_recommend_analyzer, 18);
        VIEW_IDS.put(R.id.btn_recommend_analyzer, 19);
        VIEW_IDS.put(R.id.cv_main_ad_container, 20);
        VIEW_IDS.put(R.id.lv_ad_container, 21);
        VIEW_IDS.put(R.id.title_shadow, 22);
    }

    public ActivityRouterDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Builds the slot array that the casts below index. A cast throws ClassCastException if a
        // view's widget type differs from the field type, and an id absent from the tree leaves a
        // null slot.
        Object[] bindings = mapBindings(bindingComponent, view, 23, INCLUDES, VIEW_IDS);
        this.deviceIcon = (AppCompatImageView) bindings[4];
        this.deviceNameText = (AppCompatTextView) bindings[5];
        this.bannerAd = (FrameLayout) bindings[2];
        this.baseBackContent = (FrameLayout) bindings[3];
        this.recommendAnalyzerButton = (AppCompatButton) bindings[19];
        this.recommendSpeedButton = (AppCompatButton) bindings[16];
        this.mainAdContainerCard = (CardView) bindings[20];
        this.dhcpServerText = (TextView) bindings[11];
        this.dnsText = (TextView) bindings[12];
        this.gatewayText = (TextView) bindings[9];
        this.ipText = (TextView) bindings[7];
        this.recommendAnalyzerIcon = (ImageView) bindings[18];
        this.recommendSpeedIcon = (ImageView) bindings[15];
        this.recommendLayout = (LinearLayout) bindings[13];
        this.adContainer = (FrameLayout) bindings[21];
        this.macText = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is reached without an id entry, and its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.networkMaskText = (TextView) bindings[10];
        this.recommendAnalyzerLayout = (RelativeLayout) bindings[17];
        this.recommendSpeedLayout = (RelativeLayout) bindings[14];
        this.sectionText = (TextView) bindings[6];
        // Typed as a plain View, so the cast accepts any widget placed at title_shadow.
        this.titleShadow = (View) bindings[22];
        this.titleBar = (ViewTitleBinding) bindings[1];
        // Makes the title binding a child. The methods below also invalidate, query and execute it
        // directly.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        // Attaches this binding to the root view and schedules the first pass for it and the title
        // bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 is written under the lock that executeBindings also takes, so the two
            // cannot interleave. The title bar is then invalidated too, before the rebind is
            // requested.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this flag is nonzero. Otherwise the answer comes from the title bar, so pending
        // work there alone still reports true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flag atomically with respect to invalidateAll. This binding sets no
        // views of its own; its execution is the title bar's pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so any id is refused.
        return false;
    }

    public static ActivityRouterDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the "layout/activity_router_detail_0" tag, including one with a null tag,
        // raises the exception.
        if ("layout/activity_router_detail_0".equals(view.getTag())) {
            return new ActivityRouterDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
