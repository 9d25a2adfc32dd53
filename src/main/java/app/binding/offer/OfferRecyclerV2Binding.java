/*
 * Holds the same seven views as OfferRecyclerBinding, in the same order and with the same types:
 * back icon, title, RecyclerView, count text, content layout, empty text and search field. This
 * means a concrete binding that maps a second list layout can fill it the same way.
 */
package app.binding.offer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OfferRecyclerV2Binding extends ViewDataBinding {
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView countText;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView emptyText;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    /**
     * Assigns each argument unchanged to its matching final field; the views are fixed for the
     * binding's lifetime.
     */
    protected OfferRecyclerV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView countText
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView emptyText
        , androidx.appcompat.widget.AppCompatEditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.itemList = itemList;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
    }

}
