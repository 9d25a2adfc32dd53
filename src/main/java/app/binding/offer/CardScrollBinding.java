/*
 * Stores final references to the six views of a card with a scrollable message: a title, the card,
 * a content layout, a scroll view, an AppCompat text view and an image. A subclass supplies them
 * once and callers use the public fields. No bindings are evaluated here.
 */
package app.binding.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardScrollBinding extends ViewDataBinding {
  public final TextView titleText;

  public final CardView cardView;

  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  public final AppCompatTextView messageText;

  public final ImageView imageView;

  protected CardScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, LinearLayout contentLayout, ScrollView scrollView,
      AppCompatTextView messageText, ImageView imageView) {
    // The binding component, root and local field count go to ViewDataBinding unchanged, and each
    // view is then stored in its matching field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.imageView = imageView;
  }
}
