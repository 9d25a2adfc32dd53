/*
 * Binds a host layout with a header row and a fragment container, and holds no data variables. The
 * id map and mapBindings fill a seven-slot array, which is passed to the superclass in its
 * parameter order. Lifecycle state is one dirty flag: construction sets it through invalidateAll,
 * and executeBindings clears it without touching any view.
 */
package app.binding.offer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentHostBinding extends FragmentHostBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 1);
    sViewsWithIds.put(R.id.fragmentTitle, 2);
    sViewsWithIds.put(R.id.headerIcon, 3);
    sViewsWithIds.put(R.id.searchButton, 4);
    sViewsWithIds.put(R.id.actionIcon, 5);
    sViewsWithIds.put(R.id.fragmentContainer, 6);
  }

  /**
   * -1 marks every bit dirty before the first invalidateAll; zero is the only clean state.
   */
  private long mDirtyFlags = -1L;

  public FragmentHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: slot 0 has no id entry and is cast to LinearLayout below, and the six ids above
    // fill slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass parameters, not the slot numbers. For example, headerIcon
    // is slot 3 and is passed as the sixth view argument, cast to ImageView.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[0], (FragmentContainerView) bindings[6], (ImageView) bindings[3], (TextView) bindings[2]);
    // Clears the tag of the root layout view, and setRootTag then marks the root with this
    // binding.
    this.rootLayout.setTag(null);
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
    // Requests a rebind after the flag is set, so executeBindings will run and reset it to 0.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never make this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
