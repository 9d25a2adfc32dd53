/*
 * Binds the same seven-view list layout as OfferListBindingImpl, but feeds the views into
 * SearchPanelBinding. mapBindings fills an 8-slot array, the views are cast into the superclass,
 * the root's tag is cleared and the binding registers itself on the root. With no data variables
 * or observed fields, the rebind cycle only sets and clears a one-bit dirty flag.
 */
package app.binding.offer;

import android.view.View;

public class OfferListV2BindingImpl extends SearchPanelBinding  {

    /**
     * There are no included layouts, so this stays null for mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and ids fill slots 1 to 7. Each slot must match a cast
        // index in the private constructor.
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

    public OfferListV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 8 is the highest index, 7 for titleText, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OfferListV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up in superclass parameter order, not slot order. For example, bindings[2]
        // (backIcon) comes first and bindings[4] (emptyText) sixth. A view of a different type
        // fails the cast at construction.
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
        // Removes the mapping tag from the root once mapBindings has placed it in slot 0.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Comes after all fields are assigned, since it sets the dirty bit and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so every change notification is reported as
        // causing no rebind.
        return false;
    }

    /**
     * The all-ones start makes hasPendingBindings true until the constructor's invalidateAll sets
     * the value to 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
