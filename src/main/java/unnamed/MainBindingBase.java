package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.main.MainViewModel;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Screen type of MainActivity: the page pager over the bottom tab bar.
 */
public abstract class MainBindingBase extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final PageNavigationView bottomTab;

    @Bindable
    protected MainViewModel viewModel;

    protected MainBindingBase(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager, PageNavigationView bottomTab) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.bottomTab = bottomTab;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @NonNull
    public static MainBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBindingBase bind(@NonNull View view) {
        return (MainBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
