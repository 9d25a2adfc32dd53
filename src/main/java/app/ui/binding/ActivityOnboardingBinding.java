/*
 * Binds the onboarding screen: a ViewPager2 for swipeable pages and a dots indicator, both
 * resolved once from the LinearLayout root created by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.melrilia.gewt.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** The views of R.layout.activity_onboarding. */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ViewPager2 onboardingVp;
    /**
     * The pager and this indicator are separate fields; the binding does not link them, so
     * connecting the dots to the pages is up to the caller.
     */
    @NonNull public final DotsIndicator indicator;

    private ActivityOnboardingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.onboardingVp = rootView.findViewById(R.id.onboarding_vp);
        this.indicator = rootView.findViewById(R.id.indicator);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, which the LinearLayout cast below depends on.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ActivityOnboardingBinding((LinearLayout) root);
    }
}
