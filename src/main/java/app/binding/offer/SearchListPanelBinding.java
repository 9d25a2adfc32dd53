/*
 * Binds a search list panel with no data variables, using the same eight-slot mapping as the
 * search list binding. The view ids fill slots 1 to 7, the root LinearLayout sits in slot 0 and is
 * stored privately, and the other views go to the superclass in its own parameter order. State is
 * one dirty flag, set by invalidateAll and cleared by executeBindings.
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

public class SearchListPanelBinding extends SearchListPanelBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // These ids take slots 1 to 7; slot 0 has no id entry and holds the root layout.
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
   * Starts at -1 so the binding counts as dirty before invalidateAll; zero means clean.
   */
  private long mDirtyFlags = -1L;

  public SearchListPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight array slots, root plus seven mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SearchListPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments match the superclass parameters. For example, clearButton is slot 2 and goes first
    // as an ImageView, and footerLayout is slot 7 and goes second as a TextView.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (AppCompatEditText) bindings[1]);
    // The root LinearLayout has no superclass field, so it is kept in this class and its tag is
    // cleared.
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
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
    // Requests a rebind so the flag set above is cleared by executeBindings.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes are ignored because nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
