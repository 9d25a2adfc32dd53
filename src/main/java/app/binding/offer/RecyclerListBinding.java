/*
 * Binds a layout whose only mapped view is a RecyclerView, with no data variables. mapBindings
 * fills a one-slot array, the view goes to the superclass, and a single dirty flag runs from -1 at
 * creation, to 1 after invalidateAll, to 0 after executeBindings.
 */
package app.binding.offer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding extends RecyclerListBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * A null id map means no view is looked up by id; the single slot is filled without it.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot: index 0, which the constructor casts to RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
    // Clears the list view's tag before setRootTag marks the root with this binding.
    this.recyclerView.setTag(null);
    setRootTag(root);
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
    // No observables are tracked, so changes are never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
