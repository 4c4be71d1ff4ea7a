/*
 * Gives ViewPager2 one fragment per page, chosen by position, and records each fragment it creates
 * in a list the caller can read back. The page count is whatever setItemCount last stored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorvimex.editvideo.ui.product.productaudio.ProductAudioFragment;
import com.dorvimex.editvideo.ui.product.productimg.ProductImgFragment;
import com.dorvimex.editvideo.ui.product.productvideo.ProductVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the works library: 0 videos, 1 audio, 2 images. Keeps the pages it created, so the
 * library can refresh them.
 */
public class ProductPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();
    private int itemCount;

    public ProductPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * getItemCount returns this value as it is, so the default of zero shows no pages.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new ProductVideoFragment();
        } else if (position == 1) {
            fragment = new ProductAudioFragment();
        } else {
            // Every position from 2 up gets an image page, so a count above 3 repeats image pages.
            fragment = new ProductImgFragment();
        }
        // Fragments are only ever added here, so a fragment the pager creates again also appears
        // again in the list.
        fragmentList.add(fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
