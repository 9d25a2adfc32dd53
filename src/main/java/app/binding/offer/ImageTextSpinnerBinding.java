/*
 * Gives code that inflates a layout direct, final access to its two ImageViews, two TextViews,
 * AppCompatSpinner, CardView and LinearLayout through a ViewDataBinding. The views come from a
 * subclass via the protected constructor and stay fixed for as long as the binding exists.
 */
package app.binding.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextSpinnerBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView subtitle;
    public final AppCompatSpinner spinner;
    public final CardView card;
    public final LinearLayout container;

    /**
     * ViewDataBinding is initialised first with the component, root and field count. The seven
     * views are then copied into the fields exactly as passed, nulls included.
     */
    protected ImageTextSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, ImageView thumbnail, TextView subtitle, AppCompatSpinner spinner, CardView card, LinearLayout container) {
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
