/*
 * Binds a layout whose root view is itself a RecyclerView, reached through the inherited list
 * field. No view carries an ID and no observable field exists, so binding work is only
 * bookkeeping. dirtyFlags marks a pending rebind, invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it.
 */
package app.binding.offer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding2 extends RecyclerListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The value -1 has every bit set, so hasPendingBindings reports work until executeBindings
     * first runs.
     */
    private long dirtyFlags = -1L;

    public RecyclerListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private RecyclerListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no ID table, mapBindings returns a one-slot array holding just the root, which is
        // cast here to RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
        this.list.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
