/*
 * Binds the main activity's layout to typed fields. A static table gives each view id a slot, and
 * the constructor has mapBindings walk the inflated tree into a 41-slot array, casting each slot
 * into its field. The rate-us include gets its own child binding. The layout has no variables, so
 * the only state is the dirty-flag word: invalidateAll sets it, hasPendingBindings reads it
 * together with the child's, and executeBindings clears it before passing the pass on to the
 * child. Instances are meant to come from bind, which checks the root tag first.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.presenter.widget.MyProgressView;
import com.facebook.share.widget.LikeView;

public class ActivityNewMainBinding extends ViewDataBinding {
    /**
     * Sized to the full 41-slot array. The static block records that the view at slot 1 holds one
     * include, and that its binding lands in slot 2.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(41);
    /**
     * Maps each resource id to its slot in the array that mapBindings returns. Slots 0 to 2 have
     * no entry because the root, the content layout and the include are reached another way, so
     * the ids cover slots 3 through 40.
     */
    private static final SparseIntArray VIEW_IDS;
    public final AppCompatButton btnRescan;
    public final LinearLayout collapseLayout;
    public final CardView knownDevicesCard;
    public final CardView mainAdContainerCard;
    public final CardView newlyJoinedCard;
    public final CardView strangerDevicesCard;
    public final TextView goNow;
    public final ImageView slidingFamilyIcon;
    public final ImageView talkIcon;
    public final ImageView wifiLockIcon;
    public final FrameLayout mainAdBox;
    public final FrameLayout mainAdContainer;
    public final DrawerLayout drawerLayout;
    public final NavigationView mainNavigationView;
    public final Toolbar mainToolbar;
    public final ImageView mainWifiIcon;
    private final LinearLayout contentLayout;
    public final MyProgressView myProgressBar;
    public final ImageView notShowAgainCheck;
    public final TextView noticeText;
    public final CardView proCard;
    public final RelativeLayout progressBarLayout;
    /**
     * Starts at -1 so every bit reads dirty before the first invalidateAll. Any nonzero value
     * counts as pending.
     */
    private long mDirtyFlags = -1;
    public final ViewRateUsGuideLayoutBinding rateUsGuideLayout;
    public final LinearLayout slidingFamilyLayout;
    public final CardView routerManagerCard;
    public final RecyclerView knownDevicesList;
    public final RecyclerView newlyJoinedList;
    public final RecyclerView strangerDevicesList;
    public final ScrollView scrollView;
    public final LinearLayout shareOnFacebook;
    public final LikeView slidingLikeView;
    public final CardView speedTestCard;
    public final TextView titleText;
    public final TextView devicesCountText;
    public final TextView progressText;
    public final TextView routerManagerText;
    public final TextView routerManagerCheckText;
    public final TextView routerManagerGuideText;
    public final TextView speedTestRecommendText;
    public final TextView wifiConnectedText;
    public final LinearLayout wifiDetailLayout;
    static {
        IncludedLayouts includes = INCLUDES;
        // Slot 1, the content LinearLayout, includes view_rate_us_guide_layout, and that include's
        // binding is stored in slot 2.
        includes.setIncludes(1, new String[] {"view_rate_us_guide_layout"}, new int[] {2}, new int[] {R.layout.view_rate_us_guide_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sliding_likeview, 3);
        VIEW_IDS.put(R.id.main_toolbar, 4);
        VIEW_IDS.put(R.id.main_wifi_icon, 5);
        VIEW_IDS.put(R.id.main_ad_box, 6);
        VIEW_IDS.put(R.id.scroll_view, 7);
        VIEW_IDS.put(R.id.collapse_ll, 8);
        VIEW_IDS.put(R.id.wifi_ll_to_detail, 9);
        VIEW_IDS.put(R.id.iv_wifi_lock, 10);
        VIEW_IDS.put(R.id.tv_wifi_connected, 11);
        VIEW_IDS.put(R.id.iv_talk, 12);
        VIEW_IDS.put(R.id.tv_devices_count, 13);
        VIEW_IDS.put(R.id.btn_rescan, 14);
        VIEW_IDS.put(R.id.progress_bar_layout, 15);
        VIEW_IDS.put(R.id.myprogressbar, 16);
        VIEW_IDS.put(R.id.tv_progress, 17);
        VIEW_IDS.put(R.id.notice, 18);
        VIEW_IDS.put(R.id.cv_newly_joined, 19);
        VIEW_IDS.put(R.id.rv_newly_joined, 20);
        VIEW_IDS.put(R.id.cv_stranger_devices, 21);
        VIEW_IDS.put(R.id.rv_stranger_devices, 22);
        VIEW_IDS.put(R.id.cv_main_ad_container, 23);
        VIEW_IDS.put(R.id.main_ad_container, 24);
        VIEW_IDS.put(R.id.cv_known_devices, 25);
        VIEW_IDS.put(R.id.rv_known_devices, 26);
        VIEW_IDS.put(R.id.share_on_facebook, 27);
        VIEW_IDS.put(R.id.router_manager_card, 28);
        VIEW_IDS.put(R.id.tv_router_manager, 29);
        VIEW_IDS.put(R.id.tv_router_manager_check, 30);
        VIEW_IDS.put(R.id.tv_router_manager_guide, 31);
        VIEW_IDS.put(R.id.speed_test_card, 32);
        VIEW_IDS.put(R.id.tv_speed_test_recommend, 33);
        VIEW_IDS.put(R.id.pro_card, 34);
        VIEW_IDS.put(R.id.textView, 35);
        VIEW_IDS.put(R.id.go_now, 36);
        VIEW_IDS.put(R.id.not_show_again, 37);
        VIEW_IDS.put(R.id.main_navigationview, 38);
        VIEW_IDS.put(R.id.rl_sliding_family, 39);
        VIEW_IDS.put(R.id.iv_sliding_family, 40);
    }

    public ActivityNewMainBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Returns the views indexed by slot. For example, R.id.btn_rescan maps to 14 above, so
        // bindings[14] becomes btnRescan. Each cast below throws ClassCastException if the layout
        // declares a different widget type at that id.
        Object[] bindings = mapBindings(bindingComponent, view, 41, INCLUDES, VIEW_IDS);
        this.btnRescan = (AppCompatButton) bindings[14];
        this.collapseLayout = (LinearLayout) bindings[8];
        this.knownDevicesCard = (CardView) bindings[25];
        this.mainAdContainerCard = (CardView) bindings[23];
        this.newlyJoinedCard = (CardView) bindings[19];
        this.strangerDevicesCard = (CardView) bindings[21];
        this.goNow = (TextView) bindings[36];
        this.slidingFamilyIcon = (ImageView) bindings[40];
        this.talkIcon = (ImageView) bindings[12];
        this.wifiLockIcon = (ImageView) bindings[10];
        this.mainAdBox = (FrameLayout) bindings[6];
        this.mainAdContainer = (FrameLayout) bindings[24];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Slots 0 and 1 have no entry in VIEW_IDS. Their tags are reset to null once mapping is
        // done, leaving the tag free on those views.
        this.drawerLayout.setTag(null);
        this.mainNavigationView = (NavigationView) bindings[38];
        this.mainToolbar = (Toolbar) bindings[4];
        this.mainWifiIcon = (ImageView) bindings[5];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.myProgressBar = (MyProgressView) bindings[16];
        this.notShowAgainCheck = (ImageView) bindings[37];
        this.noticeText = (TextView) bindings[18];
        this.proCard = (CardView) bindings[34];
        this.progressBarLayout = (RelativeLayout) bindings[15];
        this.rateUsGuideLayout = (ViewRateUsGuideLayoutBinding) bindings[2];
        // Registers the included rate-us binding as a child of this one. invalidateAll,
        // hasPendingBindings and executeBindings below also call into it directly.
        setContainedBinding(this.rateUsGuideLayout);
        this.slidingFamilyLayout = (LinearLayout) bindings[39];
        this.routerManagerCard = (CardView) bindings[28];
        this.knownDevicesList = (RecyclerView) bindings[26];
        this.newlyJoinedList = (RecyclerView) bindings[20];
        this.strangerDevicesList = (RecyclerView) bindings[22];
        this.scrollView = (ScrollView) bindings[7];
        this.shareOnFacebook = (LinearLayout) bindings[27];
        this.slidingLikeView = (LikeView) bindings[3];
        this.speedTestCard = (CardView) bindings[32];
        this.titleText = (TextView) bindings[35];
        this.devicesCountText = (TextView) bindings[13];
        this.progressText = (TextView) bindings[17];
        this.routerManagerText = (TextView) bindings[29];
        this.routerManagerCheckText = (TextView) bindings[30];
        this.routerManagerGuideText = (TextView) bindings[31];
        this.speedTestRecommendText = (TextView) bindings[33];
        this.wifiConnectedText = (TextView) bindings[11];
        this.wifiDetailLayout = (LinearLayout) bindings[9];
        // Stores this binding on the root view so that a later lookup from that view returns it.
        // The following invalidateAll then schedules the first pass.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Writes flag value 2 under the lock, because executeBindings reads and clears the same field,
     * possibly from another thread. It then invalidates the include as well and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.rateUsGuideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.rateUsGuideLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.rateUsGuideLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    public static ActivityNewMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_new_main_0". Any other tag, null included,
        // falls through to the exception, whose message shows the tag that was found.
        if ("layout/activity_new_main_0".equals(view.getTag())) {
            return new ActivityNewMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
