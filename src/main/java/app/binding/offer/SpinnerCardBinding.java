/*
 * Stores final references to the seven views of a card with a spinner: two images, two text views,
 * an AppCompat spinner, the card and a content layout. A subclass hands them in once and callers
 * read the public fields. The class defines no bindings.
 */
package app.binding.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  public final ImageView logoImage;

  public final TextView labelText;

  public final AppCompatSpinner spinner;

  public final CardView cardView;

  public final LinearLayout contentLayout;

  protected SpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, ImageView logoImage, TextView labelText,
      AppCompatSpinner spinner, CardView cardView, LinearLayout contentLayout) {
    // The binding arguments reach ViewDataBinding first, and then each view is assigned as passed,
    // without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.labelText = labelText;
    this.spinner = spinner;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
  }
}
