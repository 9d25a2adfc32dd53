/*
 * Holds final references to the nine views of an action sheet: a close image, a title, a scrolling
 * content area, dividers, a button bar, a spacer and a confirm button. A subclass finds these
 * views and passes them in once, and callers then use them as public fields. The class adds no
 * binding logic, and the first three constructor arguments go unchanged to ViewDataBinding.
 */
package app.binding.offer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView titleText;

  public final View divider;

  public final NestedScrollView contentScroll;

  public final View headerDivider;

  public final LinearLayout buttonBar;

  public final View footerDivider;

  public final View spacer;

  public final Button confirmButton;

  protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView titleText, View divider, NestedScrollView contentScroll,
      View headerDivider, LinearLayout buttonBar, View footerDivider, View spacer,
      Button confirmButton) {
    // The component, root and local field count must reach ViewDataBinding before any view field
    // is set. Each view argument is then stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.divider = divider;
    this.contentScroll = contentScroll;
    this.headerDivider = headerDivider;
    this.buttonBar = buttonBar;
    this.footerDivider = footerDivider;
    this.spacer = spacer;
    this.confirmButton = confirmButton;
  }
}
