/*
 * Holds the promotional screen's views, an icon, several texts and two buttons, so a caller can
 * fill and wire them after one inflate. The private constructor resolves each view by id from the
 * LinearLayout root, and the object then only hands out those fixed references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.activity_promotional. */
public final class ActivityPromotionalBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The binding sets no image or text on any view; all content is applied by whoever holds this
     * object.
     */
    @NonNull public final ImageView promoIcon;
    @NonNull public final TextView promoTitle;
    @NonNull public final TextView promoDescription;
    @NonNull public final TextView promoPayment;
    @NonNull public final TextView promoDisclaimer;
    @NonNull public final Button promoOpen;
    @NonNull public final Button promoClose;

    private ActivityPromotionalBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.promoIcon = rootView.findViewById(R.id.promo_icon);
        this.promoTitle = rootView.findViewById(R.id.promo_title);
        this.promoDescription = rootView.findViewById(R.id.promo_description);
        this.promoPayment = rootView.findViewById(R.id.promo_payment);
        this.promoDisclaimer = rootView.findViewById(R.id.promo_disclaimer);
        this.promoOpen = rootView.findViewById(R.id.promo_open);
        this.promoClose = rootView.findViewById(R.id.promo_close);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityPromotionalBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityPromotionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's kind of
        // layout params while leaving the decision to add it to attachToParent.
        View root = inflater.inflate(R.layout.activity_promotional, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ActivityPromotionalBinding((LinearLayout) root);
    }
}
