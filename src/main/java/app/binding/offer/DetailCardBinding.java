/*
 * Binds a card layout that has no data variables. It locates six views, passes them to the
 * superclass in that class's parameter order and keeps one dirty flag. Construction maps the
 * views, clears the container's tag, tags the root and calls invalidateAll, which sets the flag
 * and requests a rebind. executeBindings later only clears the flag, so hasPendingBindings is true
 * from construction until the first binding pass.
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

public class DetailCardBinding extends OfferCardBinding {
  /**
   * A null include table means this layout pulls in no nested bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_copy, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.detailMessage, 3);
    sViewsWithIds.put(R.id.detailScroll, 4);
    sViewsWithIds.put(R.id.id_text, 5);
  }

  /**
   * Starts as -1, with every bit set, so the binding reads as dirty even before invalidateAll
   * runs. Only zero means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six is the length of the bindings array. Slot 0 has no id entry and is the one cast to
    // CardView below, while slots 1 to 5 come from the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order. For example, the title slot receives slot 5
    // and the content layout slot receives slot 2.
    super(bindingComponent, root, 0, (TextView) bindings[5], (CardView) bindings[0], (LinearLayout) bindings[2], (ScrollView) bindings[4], (AppCompatTextView) bindings[3], (ImageView) bindings[1]);
    // Clears the tag on the card container. setRootTag then ties the root view to this binding.
    this.cardContainer.setTag(null);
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
    // The local field count is 0, so nothing is observed and no field change can mark this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole update, because no expressions write to the views. After
      // this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
