/*
 * Exposes the seven views of a card layout with a spinner (arrow icon, title, icon, subtitle, the
 * AppCompatSpinner field citySpinner, card container and content layout) as public final fields. A
 * concrete subclass locates the views and supplies them through the protected constructor.
 */
package app.binding.offer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OfferSpinnerBinding extends ViewDataBinding {
    public final android.widget.ImageView arrowIcon;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView subtitleText;
    public final androidx.appcompat.widget.AppCompatSpinner citySpinner;
    public final androidx.cardview.widget.CardView cardContainer;
    public final android.widget.LinearLayout contentLayout;
    /**
     * Views are stored in argument order without checks. A subclass must pass them in exactly this
     * order, since several arguments share a type and a swap would not be caught.
     */
    protected OfferSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowIcon
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.AppCompatSpinner citySpinner
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.citySpinner = citySpinner;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
    }

}
