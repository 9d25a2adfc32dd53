/*
 * Binds a search list layout with no data variables. The id map sends seven views to slots 1 to 7,
 * and the root LinearLayout in slot 0 is kept privately. The views are handed to the superclass in
 * its parameter order, which differs from slot order. A single dirty flag makes hasPendingBindings
 * true from construction until executeBindings resets it.
 */
package app.binding.offer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SearchListBinding extends OfferRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // The id map fills slots 1 to 7 and leaves slot 0 for the root layout, which has no entry
    // here.
    sViewsWithIds.put(R.id.display_text, 1);
    sViewsWithIds.put(R.id.clearButton, 2);
    sViewsWithIds.put(R.id.emptyText, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.countTextView, 5);
    sViewsWithIds.put(R.id.countText, 6);
    sViewsWithIds.put(R.id.footerLayout, 7);
  }

  private final LinearLayout mRootLayout;

  /**
   * -1 reads as dirty until invalidateAll sets it to 1; only 0 is clean.
   */
  private long mDirtyFlags = -1L;

  public SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0 and the seven ids at 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order, not slot order. For example, display_text is slot 1 and is passed last as
    // an AppCompatEditText, while recyclerView is slot 4 and is passed sixth, cast to TextView.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (AppCompatEditText) bindings[1]);
    // Slot 0 is not a superclass field, so the root LinearLayout is kept here and its tag is
    // cleared.
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so clearing the flag completes the pass.
      mDirtyFlags = 0;
    }
  }
}
