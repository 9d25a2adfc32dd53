/*
 * Binds a list screen that has no data variables. Construction runs mapBindings over the view
 * tree, casts seven views into OfferListBinding, clears the root's mapping tag, registers itself
 * on the root and marks itself dirty. The rebind cycle then calls executeBindings, which only
 * resets the one-bit dirty flag, because there is nothing to write into the views.
 */
package app.binding.offer;

import android.view.View;

public class OfferListBindingImpl extends OfferListBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root LinearLayout, so the seven ids use slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.Id.searchInput, 1);
        sViewsWithIds.put(ViewIds.Id.backIcon, 2);
        sViewsWithIds.put(ViewIds.Id.contentLayout, 3);
        sViewsWithIds.put(ViewIds.Id.emptyText, 4);
        sViewsWithIds.put(ViewIds.Id.countText, 5);
        sViewsWithIds.put(ViewIds.Id.itemList, 6);
        sViewsWithIds.put(ViewIds.Id.titleText, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public OfferListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 must exceed the highest slot in sViewsWithIds. titleText is in slot 7, so the
        // array needs 8 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OfferListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, in that constructor's parameter
        // order. For example, slot 2 (backIcon) is passed first and slot 1 (searchInput) last. A
        // view of another type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root so that mapBindings could find it as slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run last, after every field is set, because it schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there is a single invalidation reason.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; no views are written.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so nothing observable is registered and no
        // callback can trigger a rebind.
        return false;
    }

    /**
     * Java runs this initializer after the superclass constructor returns, then invalidateAll
     * narrows the value to 0x1 and executeBindings brings it to 0. Reads happen under the instance
     * lock.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
