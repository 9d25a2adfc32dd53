/*
 * Keeps final references to the seven views of a search panel: a clear image, a title, a result
 * list, an empty-state text, a footer layout, a count text and an editable search input. A
 * subclass passes them once through the constructor. No binding logic is defined here.
 */
package app.binding.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchPanelBinding extends ViewDataBinding {
  public final ImageView clearButton;

  public final TextView titleText;

  public final RecyclerView resultList;

  public final TextView emptyText;

  public final LinearLayout footerLayout;

  public final TextView countText;

  public final AppCompatEditText searchInput;

  protected SearchPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, TextView titleText, RecyclerView resultList, TextView emptyText,
      LinearLayout footerLayout, TextView countText, AppCompatEditText searchInput) {
    // ViewDataBinding gets the component, root and field count first, and then each view is stored
    // unchanged in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.titleText = titleText;
    this.resultList = resultList;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.searchInput = searchInput;
  }
}
