/*
 * Binds a pop-window layout rooted in a NestedScrollView with one included item, passing nine
 * views to ActionSheetBinding and holding the item's CardScrollBinding as a child. The 11-slot
 * array from mapBindings supplies both the views and the child binding. Each rebind step (marking
 * dirty, checking for pending work and executing) reaches the child as well as this binding. Its
 * own state is only a one-bit dirty flag read and written under the instance lock.
 */
package app.binding.offer;

import android.view.View;

public class OfferPopWindowV5BindingImpl extends ActionSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root scroll view, 1 the inner LinearLayout, 2 the content layout, 3 to 6
        // the dividers and spacer, 7 the included binding, and 8 to 10 the title, close icon and
        // action button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The single include lives under slot 1's view. Its binding comes from the given layout id
        // and is stored in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"monlix_v5_offer_item_in_pop_window"},
            new int[] {7},
            new int[] {ViewIds.LayoutIds.offerItemInPopWindowV5});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views in slots 0 to 2 are absent here; mapBindings locates them by layout tag rather
        // than id.
        sViewsWithIds.put(ViewIds.Id.dividerTop, 3);
        sViewsWithIds.put(ViewIds.Id.spacerView, 4);
        sViewsWithIds.put(ViewIds.Id.dividerBottom, 5);
        sViewsWithIds.put(ViewIds.Id.dividerMiddle, 6);
        sViewsWithIds.put(ViewIds.Id.popupTitleText, 8);
        sViewsWithIds.put(ViewIds.Id.closeIcon, 9);
        sViewsWithIds.put(ViewIds.Id.actionButton, 10);
    }
    private final android.widget.LinearLayout rootLayout;
    private final CardScrollBinding offerItemInclude;

    public OfferPopWindowV5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 11 slots, enough for the top index 10 (actionButton).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OfferPopWindowV5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order, not slot order. For example, slot 8
        // (popupTitleText) is passed as the title and slot 2 as the content layout. A view of
        // another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[10]
            );
        // Once mapping is done, the tags on slots 0 and 2, and on slot 1 just below, are cleared.
        this.scrollContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 7 is a binding object, cast to the include's binding type.
        this.offerItemInclude = (CardScrollBinding) bindings[7];
        // Registers the item as contained, so it follows this binding's lifecycle owner.
        setContainedBinding(this.offerItemInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated before the rebind request, so it is already dirty when
        // executeBindings forwards to it.
        offerItemInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this flag or the child is pending. Own flags 0 with a dirty
        // child is still pending.
        if (offerItemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Resets its own flag, then runs the child's bindings; this binding itself sets no view
        // values.
        executeBindingsOn(offerItemInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no notification leads to a rebind.
        return false;
    }

    /**
     * Initialized all-ones, then reduced to 0x1 by the constructor's invalidateAll and to 0 by
     * executeBindings.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
