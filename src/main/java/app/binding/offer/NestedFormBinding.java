/*
 * Holds final references to a form layout's ImageView, TextView, NestedScrollView, LinearLayout,
 * Button and four plain Views for a ViewDataBinding subclass to fill. All nine are passed in once
 * and never reassigned.
 */
package app.binding.offer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedFormBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final View divider;
    public final NestedScrollView scroll;
    public final View separator;
    public final LinearLayout footer;
    public final View header;
    public final View overlay;
    public final Button action;

    /**
     * The superclass gets the component, root and observable-field count first. Divider,
     * separator, header and overlay keep the general View type, so code using them as particular
     * widgets has to cast.
     */
    protected NestedFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, View divider, NestedScrollView scroll, View separator, LinearLayout footer, View header, View overlay, Button action) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.scroll = scroll;
        this.separator = separator;
        this.footer = footer;
        this.header = header;
        this.overlay = overlay;
        this.action = action;
    }
}
