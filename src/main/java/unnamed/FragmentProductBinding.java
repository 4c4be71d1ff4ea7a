/*
 * Holds the clean button, tab strip and pager of the works library screen as public fields for the
 * caller to drive, since this layout carries no binding expressions. Those views are found by id
 * through sViewsWithIds, no field is observed, and executeBindings only clears the dirty flags, so
 * nothing here writes to a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.main.product.ProductViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * fragment_product: the clean button, the tabs and the pages of the works library. It binds no
 * expressions; ProductFragment drives the views itself.
 */
public class FragmentProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array; index 0 stays for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clean, 1);
        sViewsWithIds.put(R.id.product_tab_layout, 2);
        sViewsWithIds.put(R.id.product_v2, 3);
    }

    @NonNull
    public final TextView clean;
    @NonNull
    public final TabLayout productTabLayout;
    @NonNull
    public final ViewPager2 productV2;

    private final LinearLayout boundView0;
    protected ProductViewModel viewModel;
    private long mDirtyFlags = -1L;

    public FragmentProductBinding(BindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentProductBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing on the view model is observed.
        super(bindingComponent, root, 0);
        this.clean = (TextView) bindings[1];
        this.productTabLayout = (TabLayout) bindings[2];
        this.productV2 = (ViewPager2) bindings[3];
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This pending bit keeps hasPendingBindings true until executeBindings zeroes the
            // flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind requested, since no binding
        // reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields).
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout has no binding expressions, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
