/*
 * Keeps final handles to the nine views of an action sheet panel (close image, title, nested
 * scroll content, three plain dividing views, button bar, spacer and confirm button) so a subclass
 * can look them up once and callers can read them directly. There is no binding behaviour here;
 * the constructor only forwards the binding arguments and stores each view.
 */
package app.binding.offer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetPanelBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView titleText;

  public final View divider;

  public final NestedScrollView contentScroll;

  public final View headerDivider;

  public final LinearLayout buttonBar;

  public final View footerDivider;

  public final View spacer;

  public final Button confirmButton;

  protected ActionSheetPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView titleText, View divider, NestedScrollView contentScroll,
      View headerDivider, LinearLayout buttonBar, View footerDivider, View spacer,
      Button confirmButton) {
    // The superclass call has to come first. After it, the nine assignments copy the view
    // references one for one, with no type or null checks beyond the parameter types.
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
