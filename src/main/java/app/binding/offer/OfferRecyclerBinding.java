/*
 * Gives typed access to the seven views of a searchable list layout: back icon, title,
 * RecyclerView, count text, content layout, empty-state text and search field. Its constructor
 * takes them in the same order that OfferListBindingImpl and OfferListV2BindingImpl pass views to
 * their superclasses.
 */
package app.binding.offer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OfferRecyclerBinding extends ViewDataBinding {
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView countText;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView emptyText;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    /**
     * Each view is stored once in its final field, in argument order, and nothing checks for null.
     */
    protected OfferRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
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
