/*
 * Binds a layout rooted at a CardView that also holds an ImageView, a TextView, a ScrollView, an
 * AppCompatTextView and a LinearLayout. mapBindings fills a six-slot array guided by the static ID
 * table, and the private constructor casts those slots into the superclass fields. Since no
 * observable field exists, executeBindings only clears dirtyFlags and invalidateAll only sets it
 * and requests a rebind.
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

public class ScrollCardBinding extends ScrollCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 means hasPendingBindings returns true until the first binding pass clears the
     * flags to 0.
     */
    private long dirtyFlags = -1L;

    public ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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

        // The rebind request is made after the lock is released, so only the flag update is
        // synchronized.
        this.requestRebind();
    }

    private ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass parameter order, not slot order. The ScrollView,
        // registered under scrollCardScroll at 4, arrives as bindings[4], and slot 0, the root, is
        // the card.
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
