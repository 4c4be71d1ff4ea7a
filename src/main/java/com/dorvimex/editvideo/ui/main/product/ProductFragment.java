/*
 * Hosts the works library: a ViewPager2 of video, audio and image pages linked to a TabLayout,
 * plus a clean button. initData fills tabList first, because the adapter size, the offscreen limit
 * and the tab titles all come from it. Selecting a tab restyles every tab by rebuilding its custom
 * view. Confirming the clean dialog empties the app file directory, and only on success refreshes
 * each video, audio or image page the adapter holds.
 */
package com.dorvimex.editvideo.ui.main.product;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.product.productaudio.ProductAudioFragment;
import com.dorvimex.editvideo.ui.product.productimg.ProductImgFragment;
import com.dorvimex.editvideo.ui.product.productvideo.ProductVideoFragment;
import com.dorvimex.mvvm.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CacheUtils;
import unnamed.FragmentProductBinding;
import unnamed.ProductPagerAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewModelFactory;

public class ProductFragment extends BaseFragment<FragmentProductBinding, ProductViewModel> {
    /**
     * Kept as a field so the clean action can reach the page fragments this adapter holds.
     */
    private ProductPagerAdapter productPagerAdapter;
    /**
     * Created on first use by getTabLayoutListener and reused after that.
     */
    private TabLayout.OnTabSelectedListener tabLayoutListener;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Tab titles in page order. Its size sets the adapter item count and the offscreen limit, and
     * tab positions index into it, so it must be filled before initViewPager runs.
     */
    public List<String> tabList = new ArrayList<>();
    /**
     * Updated by the tab listener after each selection has been styled.
     */
    private int currentTabIndex;


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white_bar)
                .navigationBarDarkIcon(true)
                .init();

        tabList.add("视频");
        tabList.add("音频");
        tabList.add("图片");

        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws if the ViewPager2 has no adapter.
        initViewPager();
        initTabLayoutMediator();


        binding.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                // Takes 80 percent of the screen width, so a 1080 px screen gives an 864 px wide
                // dialog.
                int dialogWidth = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8);
                // Untitled confirm dialog in which only the confirm button gets a listener.
                builder.maxWidth(dialogWidth).asConfirm(null, "确定清空作品库吗"
                        , "取消", "确定"
                        , new OnConfirmListener() {

                            @Override
                            public void onConfirm() {
                                //刷新各页面的列表
                                if (CacheUtils.cleanCustomCacheDir(getCacheFiles())) {
                                    // Reached only when cleanCustomCacheDir reports success. Each
                                    // page is matched by its type before refresh is called, so any
                                    // other fragment in the list is skipped.
                                    List<Fragment> fragmentList = productPagerAdapter.getFragmentList();
                                    for (int i = 0; i < fragmentList.size(); i++) {
                                        if (fragmentList.get(i) instanceof ProductVideoFragment) {
                                            ((ProductVideoFragment) fragmentList.get(i)).refresh();
                                        } else if (fragmentList.get(i) instanceof ProductAudioFragment) {
                                            ((ProductAudioFragment) fragmentList.get(i)).refresh();
                                        } else if (fragmentList.get(i) instanceof ProductImgFragment) {
                                            ((ProductImgFragment) fragmentList.get(i)).refresh();
                                        }
                                    }
                                }
                            }

                        }, null, false).show();
            }
        });

    }


    private void initViewPager() {
        // ViewPager2 draws its pages in an internal RecyclerView at child 0. Turning off its
        // overscroll removes the edge glow when swiping past the first or last page.
        View childAt = binding.productV2.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        productPagerAdapter = new ProductPagerAdapter(getChildFragmentManager(), getLifecycle());
        // Three titles give three pages.
        productPagerAdapter.setItemCount(tabList.size());
        binding.productV2.setAdapter(productPagerAdapter);
        //预加载全部页面
        binding.productV2.setOffscreenPageLimit(tabList.size());
        //监听Tab切换
        binding.productTabLayout.addOnTabSelectedListener(getTabLayoutListener());
        //Tab内容区域添加选中状态
        setTabContent(0);
    }

    /**
     * Returns the same listener on every call, so adding it again never creates a second instance.
     */
    private TabLayout.OnTabSelectedListener getTabLayoutListener() {
        if (tabLayoutListener == null) {
            //设置TabLayout页面切换监听事件,用于切换tab的样式
            tabLayoutListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tabs are restyled before the index is saved. Both use the tab's
                    // position, which matches the page position because the mediator links the
                    // two.
                    setTabContent(tab.getPosition());
                    //保存当前的索引位置
                    currentTabIndex = tab.getPosition();

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
        }
        return tabLayoutListener;
    }

    private void initTabLayoutMediator() {
        //关联TabLayout和ViewPager2
        tabLayoutMediator = new TabLayoutMediator(
                binding.productTabLayout, binding.productV2, (tab, position) -> {
            // Called once per page position. The title is read from tabList by position, so
            // tabList must cover every position the adapter reports.
            tab.setText(tabList.get(position));
        }
        );
        // attach builds the tabs from the adapter and names them through the lambda above. The
        // tabs therefore exist only from this point on.
        tabLayoutMediator.attach();
    }


    /**
     * Rebuilds the custom view of every tab instead of editing the changed ones. The tab at
     * position gets size 18, bold and the checked colour; every other tab gets size 16, normal
     * weight and the normal colour. Tabs that getTabAt cannot return yet are skipped.
     */
    private void setTabContent(int position) {
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = binding.productTabLayout.getTabAt(i);
            if (tab != null) {
                // A new view is inflated for each tab on each call. With a null parent, the layout
                // parameters declared on the root of the layout are not applied.
                View tabContent = LayoutInflater.from(getActivity()).inflate(R.layout.tab_product_title, null);
                TextView txtTitle = tabContent.findViewById(R.id.txt_title);

                if (i == position) {
                    txtTitle.setTextSize(getSpSize(18));
                    txtTitle.setTextColor(getResources().getColor(R.color.tab_text_checked));
                    txtTitle.setTypeface(null, Typeface.BOLD);
                } else {
                    txtTitle.setTextSize(getSpSize(16));
                    txtTitle.setTextColor(getResources().getColor(R.color.tab_text_normal));
                    txtTitle.setTypeface(null, Typeface.NORMAL);
                }
                txtTitle.setText(tab.getText());
                // The old custom view is cleared before the new one is set.
                tab.setCustomView(null);
                tab.setCustomView(tabContent);
            }
        }
    }

    /**
     * for TextView SP unit
     *
     * @param sp size
     * @return 文字大小
     */
    private float getSpSize(int sp) {
        // COMPLEX_UNIT_PX returns the number unchanged, so 18 gives 18.0.
        // TextView.setTextSize(float) then interprets that value as sp.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, sp, getResources().getDisplayMetrics()
        );
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_product;
    }


    @Override
    public ProductViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so the view model lives as long as the fragment's
        // ViewModelStore.
        return new ViewModelProvider(this, factory).get(ProductViewModel.class);
    }

    private File[] getCacheFiles() {
        // A single-element array: the app file directory from AppUtils is the only location the
        // clean action empties.
        return new File[]{new File(AppUtils.getFileDir())};
    }
}
