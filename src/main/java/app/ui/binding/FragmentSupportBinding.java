/*
 * Binds the support form's views: two text fields and a send button under a LinearLayout root.
 * inflate produces the tree and passes it to the private constructor, which resolves each field by
 * id once. getRoot gives back the root for the caller to show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_support. */
public final class FragmentSupportBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final EditText supportMessage;
    @NonNull public final EditText supportEmail;
    @NonNull public final Button supportSend;

    private FragmentSupportBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.supportMessage = rootView.findViewById(R.id.support_message);
        this.supportEmail = rootView.findViewById(R.id.support_email);
        this.supportSend = rootView.findViewById(R.id.support_send);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        // Inflation never attaches the view, so both cases share one path: a true flag with a
        // parent adds the root here, while a false flag or a null parent leaves it unattached.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentSupportBinding((LinearLayout) root);
    }
}
