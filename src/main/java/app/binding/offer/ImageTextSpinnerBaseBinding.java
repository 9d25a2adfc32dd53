/*
 * Holds public final references to two ImageViews, two TextViews, an AppCompatSpinner, a CardView
 * and a LinearLayout of a single layout, on top of ViewDataBinding. A subclass that maps the
 * inflated views supplies them once through the protected constructor, and they cannot be
 * reassigned after that.
 */
package app.binding.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextSpinnerBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView subtitle;
    public final AppCompatSpinner spinner;
    public final CardView card;
    public final LinearLayout container;

    /**
     * The superclass receives the binding component, root and observable-field count before any
     * view is stored. Each view argument is assigned as given, with no type or null check.
     */
    protected ImageTextSpinnerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, ImageView thumbnail, TextView subtitle, AppCompatSpinner spinner, CardView card, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.spinner = spinner;
        this.card = card;
        this.container = container;
    }
}
