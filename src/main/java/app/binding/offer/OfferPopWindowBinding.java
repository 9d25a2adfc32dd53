/*
 * Binds a pop-up offer layout that nests one included offer item. The outer layout's views and the
 * included layout's binding share an eleven-slot array. The included binding is registered as
 * contained, and each lifecycle call reaches it too: invalidateAll invalidates it,
 * hasPendingBindings asks it and executeBindings runs it. Because no data variables exist, the
 * outer binding's own update is only a reset of its dirty flag.
 */
package app.binding.offer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public class OfferPopWindowBinding extends OfferDetailBinding {
  /**
   * The include table is sized for all eleven binding slots, the same count passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(11);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout included inside the view at slot 1 is bound into slot 7, so bindings[7] holds a
    // binding object rather than a View.
    sIncludes.setIncludes(1, new String[] {"monlix_v6_offer_item_in_pop_window"}, new int[] {7}, new int[] {R.layout.monlix_v6_offer_item_in_pop_window});
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topDivider, 3);
    sViewsWithIds.put(R.id.imgClose, 4);
    sViewsWithIds.put(R.id.scrollContainer, 5);
    sViewsWithIds.put(R.id.centerSection, 6);
    sViewsWithIds.put(R.id.offerTitle, 8);
    sViewsWithIds.put(R.id.buttonExchange, 9);
    sViewsWithIds.put(R.id.offerButton, 10);
  }

  /**
   * The LinearLayout from slot 1, which holds the included item. It is kept privately because the
   * superclass has no parameter for it.
   */
  private final LinearLayout mRootLayout;

  private final OfferCardScrollBinding mOfferItem;

  private long mDirtyFlags = -1L;

  public OfferPopWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots: slots 0 to 2 have no id entry, slot 7 is the include, and the ids above fill
    // the others.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private OfferPopWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order. For example, offerTitle sits in slot 8 and
    // goes second as a TextView, and the NestedScrollView comes from slot 0.
    super(bindingComponent, root, 0, (ImageView) bindings[9], (TextView) bindings[8], (View) bindings[3], (NestedScrollView) bindings[0], (View) bindings[6], (LinearLayout) bindings[2], (View) bindings[5], (View) bindings[4], (Button) bindings[10]);
    this.scrollContainer.setTag(null);
    this.contentLayout.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[1];
    this.mRootLayout.setTag(null);
    // Slot 7 was filled from the include table, so this cast yields the nested item binding.
    this.mOfferItem = (OfferCardScrollBinding) bindings[7];
    // Registers the item binding as a child of this one, so its rebinds run as part of this
    // binding's passes.
    setContainedBinding(mOfferItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The outer flag is clean, but a change in the nested item still counts as pending work for
    // the whole pop window.
    if (mOfferItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidating the child first makes the single rebind requested next cover both bindings.
    mOfferItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
      // Runs the nested item's pending bindings after the outer flag is cleared, so one pass
      // updates both.
      executeBindingsOn(mOfferItem);
  }
}
