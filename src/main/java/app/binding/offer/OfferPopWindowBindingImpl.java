/*
 * Binds a pop-window layout rooted in a NestedScrollView that contains one included item layout.
 * mapBindings fills 11 slots; nine views go to ActionSheetPanelBinding, and the item's binding is
 * kept and driven by this one. invalidateAll, hasPendingBindings and executeBindings each forward
 * to that child, so marking, querying or running this binding also covers the item. Apart from the
 * child, the only state is a one-bit dirty flag guarded by the instance lock.
 */
package app.binding.offer;

import android.view.View;

public class OfferPopWindowBindingImpl extends ActionSheetPanelBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root scroll container, 1 the inner LinearLayout, 2 the content
        // layout, 3 to 6 the dividers and spacer, 7 the included item's binding, and 8 to 10 the
        // title, close icon and button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits under the view in slot 1. Its binding, inflated from the layout id
        // given here, lands in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"monlix_v8_offer_item_in_pop_window"},
            new int[] {7},
            new int[] {ViewIds.LayoutIds.offerItemInPopWindowV8});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 have no id entry, so mapBindings finds them by layout tag instead.
        sViewsWithIds.put(ViewIds.Id.dividerTop, 3);
        sViewsWithIds.put(ViewIds.Id.spacerView, 4);
        sViewsWithIds.put(ViewIds.Id.dividerBottom, 5);
        sViewsWithIds.put(ViewIds.Id.dividerMiddle, 6);
        sViewsWithIds.put(ViewIds.Id.popupTitleText, 8);
        sViewsWithIds.put(ViewIds.Id.closeIcon, 9);
        sViewsWithIds.put(ViewIds.Id.actionButton, 10);
    }
    private final android.widget.LinearLayout rootLayout;
    private final OfferCardBinding offerItemInclude;

    public OfferPopWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 11 covers the highest slot, 10 for actionButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OfferPopWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes scrollContainer, and slot 8 (popupTitleText) becomes the title
        // argument. The casts follow superclass parameter order, and a view of the wrong type
        // throws here.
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
        // Clears the mapping tags on the tag-found views, slots 0 and 2 here and slot 1 just
        // below, once they have been collected.
        this.scrollContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 7 holds a binding, not a view, so this cast is to the item's binding type.
        this.offerItemInclude = (OfferCardBinding) bindings[7];
        // Links the item binding to this one, so the item follows this binding's lifecycle owner.
        setContainedBinding(this.offerItemInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the scheduled executeBindings finds it
        // dirty when it forwards to it.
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
        // Reports pending when either level is dirty. For example, own flags 0 with a dirty child
        // still returns true.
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
        // Clears this binding's flag first, then runs the child's pending bindings. This binding
        // writes nothing to its own views.
        executeBindingsOn(offerItemInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so every notification is reported as causing no
        // rebind.
        return false;
    }

    /**
     * Starts all-ones so the binding reads as pending until the constructor's invalidateAll sets
     * it to 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
