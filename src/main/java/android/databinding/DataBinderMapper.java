/*
 * Connects bound layouts to their binding classes. getLayoutId turns the tag on a layout's root
 * into that layout's R.layout id, and getDataBinder switches on such an id to call the matching
 * class's static bind, which checks the same tag again before building anything. Tags that do not
 * parse yield 0, and ids outside the switch yield null.
 */
package android.databinding;

import android.view.View;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.*;

/**
 * Written by the data binding compiler in a normal build: maps each bound layout to its binding
 * class, and the tag on a bound layout's root to that layout.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * Each case hands off to bind, so a view whose tag names a different layout than layoutId
     * makes bind throw instead of returning null here; only an id missing from every case reaches
     * the null at the end. The about-us and block-help layouts get subclasses of HelpBinding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_new_main:
                return ActivityNewMainBinding.bind(view, bindingComponent);
            case R.layout.view_rate_us_guide_layout:
                return ViewRateUsGuideLayoutBinding.bind(view, bindingComponent);
            case R.layout.view_title:
                return ViewTitleBinding.bind(view, bindingComponent);
            case R.layout.activity_password_help:
                return ActivityPasswordHelpBinding.bind(view, bindingComponent);
            case R.layout.activity_policy:
                return ActivityPolicyBinding.bind(view, bindingComponent);
            case R.layout.activity_quick_animation:
                return ActivityQuickAnimationBinding.bind(view, bindingComponent);
            case R.layout.activity_quick_block:
                return ActivityQuickBlockBinding.bind(view, bindingComponent);
            case R.layout.activity_router_detail:
                return ActivityRouterDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_router_guide:
                return ActivityRouterGuideBinding.bind(view, bindingComponent);
            case R.layout.activity_device_detail:
                return DeviceDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_about_us:
                return AboutUsBinding.bind(view, bindingComponent);
            case R.layout.activity_facebook_web:
                return FBWebBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return FeedbackBinding.bind(view, bindingComponent);
            case R.layout.view_feedback_type:
                return ViewFeedbackTypeBinding.bind(view, bindingComponent);
            case R.layout.activity_help:
                return HelpBinding.bind(view, bindingComponent);
            case R.layout.activity_blcok_help:
                return HelpBlockBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_setting_dialog:
                return SettingDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_history:
                return ActivityHistoryBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null whatever the views and id are.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // A tag must look like layout/<name>_0; a null tag or any other shape gives 0 before any
        // reflection runs.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Strips the 7-character prefix and the 2-character suffix: for layout/view_title_0 (19
        // characters) this is substring(7, 17), which is view_title.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        try {
            // Reads the static int field of that name on R.layout, which is why the null receiver
            // is allowed; a name with no such field, such as the empty name from layout/_0, throws
            // NoSuchFieldException and falls through to 0.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
