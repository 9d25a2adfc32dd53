/*
 * Keeps final references to the six views of a scrolling offer card: a title, the card, a content
 * layout, a scroll view, an AppCompat message text and an image. The nested item binding of the
 * pop window is cast to this type, which is how the outer binding reaches those views. No bindings
 * are computed here.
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

public abstract class OfferCardScrollBinding extends ViewDataBinding {
  public final TextView titleText;

  public final CardView cardView;

  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  public final AppCompatTextView messageText;

  public final ImageView imageView;

  protected OfferCardScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, LinearLayout contentLayout, ScrollView scrollView,
      AppCompatTextView messageText, ImageView imageView) {
    // The superclass receives the component, root and field count first, and then each view is
    // stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.imageView = imageView;
  }
}
