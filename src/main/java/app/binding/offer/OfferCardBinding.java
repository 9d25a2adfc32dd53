/*
 * Holds typed references to six views of one card layout (title, card container, content layout,
 * scroll container, subtitle and icon), so callers reach them as fields rather than by id lookups.
 * A concrete subclass finds the views and hands them up through the protected constructor.
 * OfferPopWindowBindingImpl keeps one of these as the binding of its included item.
 */
package app.binding.offer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OfferCardBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final androidx.cardview.widget.CardView cardContainer;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ScrollView scrollContainer;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final android.widget.ImageView iconImage;
    /**
     * The first three arguments go straight to ViewDataBinding. Each view is stored as given in a
     * final field, so the set of views is fixed once the binding exists.
     */
    protected OfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.LinearLayout contentLayout
        , android.widget.ScrollView scrollContainer
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , android.widget.ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

}
