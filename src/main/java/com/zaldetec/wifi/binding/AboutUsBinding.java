/*
 * Binds the about-us screen by reusing HelpBinding's mapping of a LinearLayout root with one
 * included title bar; only the tag checked in bind differs.
 */
package com.zaldetec.wifi.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The same views as HelpBinding: the title bar in a LinearLayout. */
public class AboutUsBinding extends HelpBinding {

    public AboutUsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }

    public static AboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_about_us_0".equals(view.getTag())) {
            return new AboutUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
