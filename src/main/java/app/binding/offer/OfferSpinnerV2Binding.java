/*
 * Mirrors OfferSpinnerBinding with the same seven view types in the same order; only the spinner
 * field is named regionSpinner. A concrete subclass finds the views and passes them in through the
 * protected constructor, after which they are read through these public final fields.
 */
package app.binding.offer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OfferSpinnerV2Binding extends ViewDataBinding {
    public final android.widget.ImageView arrowIcon;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView subtitleText;
    public final androidx.appcompat.widget.AppCompatSpinner regionSpinner;
    public final androidx.cardview.widget.CardView cardContainer;
    public final android.widget.LinearLayout contentLayout;
    /**
     * Stores each argument in its final field without checking. The two ImageViews and two
     * TextViews share types, so a subclass that swaps them would not get a cast error.
     */
    protected OfferSpinnerV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowIcon
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.AppCompatSpinner regionSpinner
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.regionSpinner = regionSpinner;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
    }

}
