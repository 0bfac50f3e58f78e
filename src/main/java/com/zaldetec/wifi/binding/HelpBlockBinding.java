/*
 * Binds the block-help screen with HelpBinding's mapping of a LinearLayout root and one included
 * title bar; bind accepts only the layout/activity_blcok_help_0 tag.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The same views as HelpBinding: the title bar in a LinearLayout. */
public class HelpBlockBinding extends HelpBinding {

    public HelpBlockBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }

    public static HelpBlockBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_blcok_help_0".equals(view.getTag())) {
            return new HelpBlockBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
