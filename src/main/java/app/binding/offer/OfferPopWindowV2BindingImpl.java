/*
 * Binds a pop-window layout whose root NestedScrollView holds an included item layout, wiring nine
 * views into OfferPopWindowV2Binding and keeping the item's OfferItemInPopWindowV2Binding as a
 * child. mapBindings fills 11 slots, and the constructor clears mapping tags, links the child and
 * registers on the root. Invalidation, the pending check and execution each pass down to the
 * child, so this binding and its item are rebound together. The only own state is a one-bit dirty
 * flag under the instance lock.
 */
package app.binding.offer;

import android.view.View;

public class OfferPopWindowV2BindingImpl extends OfferPopWindowV2Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 entries are: 0 root scroll container, 1 inner LinearLayout, 2 content layout, 3
        // to 6 the three dividers and spacer, 7 the included binding, and 8 to 10 the title, close
        // icon and action button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Declares one include under the view in slot 1. Its binding is inflated from the given
        // layout id and stored in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"monlix_v2_offer_item_in_pop_window"},
            new int[] {7},
            new int[] {ViewIds.LayoutIds.offerItemInPopWindowV2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 6 and 8 to 10 are found by id; slots 0 to 2 are found through layout
        // tags.
        sViewsWithIds.put(ViewIds.Id.dividerTop, 3);
        sViewsWithIds.put(ViewIds.Id.spacerView, 4);
        sViewsWithIds.put(ViewIds.Id.dividerBottom, 5);
        sViewsWithIds.put(ViewIds.Id.dividerMiddle, 6);
        sViewsWithIds.put(ViewIds.Id.popupTitleText, 8);
        sViewsWithIds.put(ViewIds.Id.closeIcon, 9);
        sViewsWithIds.put(ViewIds.Id.actionButton, 10);
    }
    private final android.widget.LinearLayout rootLayout;
    private final OfferItemInPopWindowV2Binding offerItemInclude;

    public OfferPopWindowV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OfferPopWindowV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order. For example, slot 9 (closeIcon) comes
        // first, slot 0 (the root scroll view) fourth and slot 10 (actionButton) last. A
        // mismatched view type fails with ClassCastException.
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
        // Drops the mapping tags from the tag-found views, slots 0 and 2 here and slot 1 next,
        // after mapBindings has read them.
        this.scrollContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 7 holds the include's binding object rather than a view.
        this.offerItemInclude = (OfferItemInPopWindowV2Binding) bindings[7];
        // Ties the item binding to this one, so it shares this binding's lifecycle owner.
        setContainedBinding(this.offerItemInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is marked first, so the rebind requested on the next line finds it dirty when
        // executeBindings reaches it.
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
        // Checks the child after its own flag. Own flags 0 with a child still pending returns
        // true.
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
        // There is nothing of its own to write, so after the flag is reset the only work is
        // running the child's pending bindings.
        executeBindingsOn(offerItemInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so notifications never request a rebind.
        return false;
    }

    /**
     * This all-ones initializer is overwritten to 0x1 by invalidateAll before the constructor
     * finishes.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
