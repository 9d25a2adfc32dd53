/*
 * Holds final references to one layout's TextView, CardView, LinearLayout, ScrollView,
 * AppCompatTextView and ImageView on top of ViewDataBinding. A subclass supplies them through the
 * constructor, and they stay fixed afterwards.
 */
package app.binding.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollCardPlainBinding extends ViewDataBinding {
    public final TextView title;
    public final CardView card;
    public final LinearLayout container;
    public final ScrollView scroll;
    public final AppCompatTextView description;
    public final ImageView icon;

    /**
     * The component, root and observable-field count go to the superclass first. Each view is then
     * stored unchecked, in parameter order.
     */
    protected ScrollCardPlainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, CardView card, LinearLayout container, ScrollView scroll, AppCompatTextView description, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.card = card;
        this.container = container;
        this.scroll = scroll;
        this.description = description;
        this.icon = icon;
    }
}
