/*
 * Binds the main screen layout, mapping the root FrameLayout, a ViewPager2 and a bottom tab view,
 * with no bound expressions and no observed fields. The view model is stored but never read here,
 * so executeBindings only clears the flags that invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.main.MainViewModel;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainBinding extends MainBindingBase {
    /**
     * Null because this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager and the tab bar are found by id at slots 1 and 2, and the root is slot 0,
        // giving the 3 views passed to mapBindings.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tabBar, 2);
    }

    public MainBinding(BindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (VARIABLE_VIEWMODEL == variableId) {
            setViewModel((MainViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only clears the flags, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because this binding registers no field.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private MainBinding(BindingComponent component, View root, Object[] objects) {
        // The 0 declares no local observable slots.
        super(component, root, 0,
                (ViewPager2) objects[1],
                (PageNavigationView) objects[2]);
        rootLayout = (FrameLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing reads bit 2 except hasPendingBindings, which reports true until the next
            // pass clears it.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();

    }

    //绑定的 viewmodel 变量id
    private static final int VARIABLE_VIEWMODEL = 2;

    // 替换view中对应的variable的set方法
    @Override
    public void setViewModel(MainViewModel viewModel) {
        // 把获取到的viewmodel保存起来
        this.viewModel = viewModel;
    }
}
