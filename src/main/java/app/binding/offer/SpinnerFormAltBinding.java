/*
 * Binds a layout whose root is a LinearLayout and which also contains a CardView, two ImageViews,
 * two TextViews, an AppCompatSpinner and a second LinearLayout. mapBindings fills an eight-slot
 * array using the static ID table. The private constructor then casts slots 1 to 7 into the
 * superclass fields and keeps slot 0, the root, in a field of its own. No observable fields exist,
 * so binding work reduces to setting and clearing dirtyFlags.
 */
package app.binding.offer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.binding.offer.ViewIds;

public class SpinnerFormAltBinding extends ImageTextSpinnerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    /**
     * Holds the root LinearLayout, because the inherited fields take only slots 1 to 7.
     */
    private final LinearLayout container2;

    public SpinnerFormAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private SpinnerFormAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // spinnerIcon view maps to slot 7 and goes first as icon, while spinnerSelector at slot 6
        // becomes the spinner.
        super(bindingComponent, root, 0, (ImageView)bindings[7], (TextView)bindings[2], (ImageView)bindings[5], (TextView)bindings[4], (AppCompatSpinner)bindings[6], (CardView)bindings[1], (LinearLayout)bindings[3]);
        this.container2 = (LinearLayout)bindings[0];
        this.container2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // view id -> index into the bindings array (index 0 is the root)
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.Ids.spinnerCard, 1);
        sViewsWithIds.put(ViewIds.Ids.spinnerTitle, 2);
        sViewsWithIds.put(ViewIds.Ids.spinnerContainer, 3);
        sViewsWithIds.put(ViewIds.Ids.spinnerSubtitle, 4);
        sViewsWithIds.put(ViewIds.Ids.spinnerThumbnail, 5);
        sViewsWithIds.put(ViewIds.Ids.spinnerSelector, 6);
        sViewsWithIds.put(ViewIds.Ids.spinnerIcon, 7);
    }
}
