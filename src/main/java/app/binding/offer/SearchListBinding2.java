/*
 * Gives a ViewDataBinding public final access to a list layout's ImageView, three TextViews,
 * RecyclerView, LinearLayout and AppCompatEditText. A subclass finds the views and passes them
 * once to the protected constructor, after which they cannot change.
 */
package app.binding.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final RecyclerView list;
    public final TextView emptyText;
    public final LinearLayout container;
    public final TextView label;
    public final AppCompatEditText searchInput;

    /**
     * ViewDataBinding is initialised first. The three TextView parameters share a type, so
     * swapping their order would compile but wire the wrong views.
     */
    protected SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, RecyclerView list, TextView emptyText, LinearLayout container, TextView label, AppCompatEditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.list = list;
        this.emptyText = emptyText;
        this.container = container;
        this.label = label;
        this.searchInput = searchInput;
    }
}
