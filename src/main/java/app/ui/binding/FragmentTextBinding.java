/*
 * Binds a scrolling text layout: a ScrollView root with a single TextView inside. inflate builds
 * it, and the private constructor finds the text view once by id. Callers then set its content
 * through the public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_text. */
public final class FragmentTextBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final TextView text;

    private FragmentTextBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.text = rootView.findViewById(R.id.text);
    }

    @NonNull @Override public ScrollView getRoot() { return rootView; }

    @NonNull public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // If the layout's root isn't a ScrollView, this cast throws.
        return new FragmentTextBinding((ScrollView) root);
    }
}
