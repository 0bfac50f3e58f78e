/*
 * Binds the quick-animation layout to typed fields. A static table sends 15 ids to slots 1 through
 * 15 of a 16-slot array, slot 0 holds the root, and the constructor casts each slot into its
 * field. There are no includes and no variables, so the only state is the dirty-flag word:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it. bind checks
 * the root tag before constructing.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.wifi.R;

public class ActivityQuickAnimationBinding extends ViewDataBinding {
    /**
     * Null because the layout contains no include. The constructor likewise passes 0 local fields,
     * since nothing is observed.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Each resource id maps to a slot. For example, R.id.widget_leidabo maps to 3 and ends up in
     * radarIcon.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final CardView resultCard;
    public final CardView mainAdContainerCard;
    /**
     * Starts at -1, so every bit reads dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public final ImageView goDetailIcon;
    public final LinearLayout knownDevicesLayout;
    public final LinearLayout newDevicesLayout;
    public final LinearLayout strangerDevicesLayout;
    public final LinearLayout goDetailLayout;
    public final FrameLayout adContainer;
    private final RelativeLayout rootLayout;
    public final RelativeLayout scanningLayout;
    public final TextView knownDevicesText;
    public final TextView newDevicesText;
    public final TextView strangerDevicesText;
    public final ImageView radarIcon;
    public final ImageView readingGlassIcon;
    public final FrameLayout rippleLayout;
    static {
        VIEW_IDS.put(R.id.rl_widget_scanning, 1);
        VIEW_IDS.put(R.id.widget_ripple, 2);
        VIEW_IDS.put(R.id.widget_leidabo, 3);
        VIEW_IDS.put(R.id.widget_reading_glass, 4);
        VIEW_IDS.put(R.id.card_widget_result, 5);
        VIEW_IDS.put(R.id.ll_widget_go_detail, 6);
        VIEW_IDS.put(R.id.ll_newdevices, 7);
        VIEW_IDS.put(R.id.tv_new_devices, 8);
        VIEW_IDS.put(R.id.ll_stranger_devices, 9);
        VIEW_IDS.put(R.id.tv_stranger_devices, 10);
        VIEW_IDS.put(R.id.ll_known_devices, 11);
        VIEW_IDS.put(R.id.tv_known_devices, 12);
        VIEW_IDS.put(R.id.iv_go_detail, 13);
        VIEW_IDS.put(R.id.cv_main_ad_container, 14);
        VIEW_IDS.put(R.id.lv_ad_container, 15);
    }

    public ActivityQuickAnimationBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 16 slots are needed: the root at 0 plus the 15 id entries above. An id missing from the
        // inflated tree leaves its slot null, and the matching field then holds null.
        Object[] bindings = mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_IDS);
        this.resultCard = (CardView) bindings[5];
        this.mainAdContainerCard = (CardView) bindings[14];
        this.goDetailIcon = (ImageView) bindings[13];
        this.knownDevicesLayout = (LinearLayout) bindings[11];
        this.newDevicesLayout = (LinearLayout) bindings[7];
        this.strangerDevicesLayout = (LinearLayout) bindings[9];
        this.goDetailLayout = (LinearLayout) bindings[6];
        this.adContainer = (FrameLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is found without an id entry, and its tag is set back to null after mapping.
        this.rootLayout.setTag(null);
        this.scanningLayout = (RelativeLayout) bindings[1];
        this.knownDevicesText = (TextView) bindings[12];
        this.newDevicesText = (TextView) bindings[8];
        this.strangerDevicesText = (TextView) bindings[10];
        this.radarIcon = (ImageView) bindings[3];
        this.readingGlassIcon = (ImageView) bindings[4];
        this.rippleLayout = (FrameLayout) bindings[2];
        // Attaches this binding to the root view, then schedules the first pass through
        // invalidateAll.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag value 1 is nonzero, so the binding reads as pending. There is no child binding
            // to invalidate before the rebind request.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that guards the writes in invalidateAll and
            // executeBindings, so it never sees a torn update of the long.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 turns hasPendingBindings false. No views are updated because the layout
        // defines no variables.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    public static ActivityQuickAnimationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. Any other tag, null included, throws
        // with that tag in the message.
        if ("layout/activity_quick_animation_0".equals(view.getTag())) {
            return new ActivityQuickAnimationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
