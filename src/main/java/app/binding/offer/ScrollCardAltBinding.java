/*
 * Binds a layout whose root is a CardView and which also contains an ImageView, a title TextView,
 * a ScrollView, an AppCompatTextView and a LinearLayout. The public constructor has mapBindings
 * fill a six-slot array using the ID table from the static block, and the private constructor
 * casts each slot to its view type for the superclass. No observable fields are tracked, so
 * dirtyFlags records only whether a scheduled rebind is still due.
 */
package app.binding.offer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.binding.offer.ViewIds;

public class ScrollCardAltBinding extends ScrollCardLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The value -1 sets every bit, so the binding reports pending work from construction until the
     * first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ScrollCardAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

        // requestRebind is called outside the lock, so scheduling never happens while this binding
        // is held locked.
        this.requestRebind();
    }

    private ScrollCardAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the static table. For example, the view with id scrollCardTitle maps to 2,
        // so bindings[2] is cast to TextView and passed as title. The CardView is slot 0 because
        // it is the root.
        super(bindingComponent, root, 0, (TextView)bindings[2], (CardView)bindings[0], (LinearLayout)bindings[5], (ScrollView)bindings[4], (AppCompatTextView)bindings[3], (ImageView)bindings[1]);
        this.card.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // view id -> index into the bindings array (index 0 is the root)
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.Ids.scrollCardIcon, 1);
        sViewsWithIds.put(ViewIds.Ids.scrollCardTitle, 2);
        sViewsWithIds.put(ViewIds.Ids.scrollCardDescription, 3);
        sViewsWithIds.put(ViewIds.Ids.scrollCardScroll, 4);
        sViewsWithIds.put(ViewIds.Ids.scrollCardContainer, 5);
    }
}
