/*
 * Binds a LinearLayout-rooted layout that also contains a CardView, two ImageViews, two TextViews,
 * an AppCompatSpinner and another LinearLayout. The public constructor has mapBindings fill eight
 * slots from the static ID table. The private one passes slots 1 to 7 to the superclass and keeps
 * slot 0 privately. With no observable fields, invalidateAll and executeBindings only set and
 * clear dirtyFlags.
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

public class SpinnerFormBinding extends OfferSpinnerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    /**
     * The root view, held here since the superclass constructor receives only the seven mapped
     * child views.
     */
    private final LinearLayout container;

    public SpinnerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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

    private SpinnerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from the static table. For example, spinnerThumbnail maps to 5, so
        // bindings[5] is cast to ImageView and passed third as thumbnail, while bindings[3]
        // becomes the inner container.
        super(bindingComponent, root, 0, (ImageView)bindings[7], (TextView)bindings[2], (ImageView)bindings[5], (TextView)bindings[4], (AppCompatSpinner)bindings[6], (CardView)bindings[1], (LinearLayout)bindings[3]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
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
