/*
 * Lists the app's image files by walking the app's private files directory on a background thread.
 * It keeps files ending in jpg, png or gif and builds an ImageBean for each from its name, size
 * and path. The result is saved as history through the view model. The UI thread then wraps each
 * bean in an ImageItemViewModel, in reverse scan order, and updates the diffing list. When the
 * fragment is created, the saved history is shown first; resume, refresh and a granted storage
 * permission each trigger a fresh scan.
 */
package com.dorvimex.editvideo.ui.product.productimg;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.ImageBean;
import com.dorvimex.mvvm.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContextProvider;
import unnamed.SimpleTask;
import unnamed.ConvertUtils;
import unnamed.ImageItemViewModel;
import unnamed.SpUtils;
import unnamed.ViewModelFactory;
import unnamed.ThreadUtils;
import unnamed.ScreenUtils;
import io.reactivex.functions.Consumer;
import unnamed.ToastUtils;
import unnamed.PermissionUtils;
import unnamed.ProductImgBindingBase;

public class ProductImgFragment extends BaseFragment<ProductImgBindingBase, ProductImgViewModel> {


    /**
     * 获取文件信息
     *
     * @param file 　文件
     */
    private ImageBean getImgFile(File file) {
        // Unlike the audio scan, the file's content is never opened here, so every file that
        // passes the suffix filter yields a bean.
        ImageBean bean = new ImageBean();
        String fileName = file.getName();
        // The title drops the last extension, e.g. "shot.2.png" becomes "shot.2".
        bean.setTitle(fileName.substring(0, fileName.lastIndexOf(".")));
        bean.setSize(file.length());
        bean.setPath(file.getAbsolutePath());
        bean.setSizeStr(ConvertUtils.byte2FitMemorySize(file.length()));
        return bean;
    }

    /**
     * 递归遍历目录下的图片文件并获取相关信息
     *
     * @param file 　文件
     */
    private ArrayList<ImageBean> getImgFilesInDirectory(File file) {
        ArrayList<ImageBean> list = new ArrayList<>();
        // Subdirectories recurse depth-first; files are kept only when the suffix filter matches.
        for (File subFile : file.listFiles()) {
            if (subFile.isFile() && isImgFile(subFile)) {
                ImageBean bean = getImgFile(subFile);
                if (bean != null) {
                    list.add(bean);
                }
            } else if (subFile.isDirectory()) {
                list.addAll(getImgFilesInDirectory(subFile));
            }
        }
        return list;
    }

    /**
     * 初始化图片数据并保存
     */
    private void initImage() {
        // The scan and the save run on the IO thread; only doInUIThread updates the bound list.
        ThreadUtils.executeAsyncTask(new SimpleTask<String, ArrayList<ImageBean>>("") {
            @Override
            public ArrayList<ImageBean> doInIOThread(String thread) {
                ArrayList<ImageBean> list = getImgFiles();
                // Overwrites the saved history with this scan, even when it is empty, before the
                // UI updates.
                viewModel.saveHistory(list);
                return list;
            }

            @Override
            public void doInUIThread(ArrayList<ImageBean> result) {
                ArrayList<ImageItemViewModel> items = new ArrayList<>();
                // Reversed so the last file found appears first; an empty scan still clears the
                // list.
                if (result.size() > 0) {
                    for (int i = result.size() - 1; i >= 0; i--) {
                        items.add(new ImageItemViewModel(viewModel, result.get(i)));
                    }
                }
                viewModel.items.update(items);
            }
        });
    }

    /**
     * 过滤文件，只要是常见的图片格式
     *
     * @param file 　文件
     */
    private boolean isImgFile(File file) {
        String fileName = file.getName();
        // Compares the lowercased text after the last dot, so "A.PNG" passes and "a.jpeg" does
        // not.
        String fileSuffix = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        switch (fileSuffix) {
            case "jpg":
            case "png":
            case "gif":
                return true;
            default:
                return false;
        }
    }

    /**
     * 遍历应用私有目录下的所有路径
     */
    public ArrayList<ImageBean> getImgFiles() {
        ArrayList<ImageBean> list = new ArrayList<>();
        // Does the same walk as getImgFilesInDirectory, applied to the root of the private files
        // directory.
        File file = AppContextProvider.getContext().getFilesDir();
        for (File subFile : file.listFiles()) {
            if (subFile.isFile() && isImgFile(subFile)) {
                ImageBean bean = getImgFile(subFile);
                list.add(bean);
            } else if (subFile.isDirectory()) {
                list.addAll(getImgFilesInDirectory(subFile));
            }
        }
        return list;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Shows the cached history in reversed order while onResume starts a rescan that replaces
        // it.
        ArrayList<ImageBean> list = viewModel.getHistory();
        if (list != null && list.size() > 0) {
            ArrayList<ImageItemViewModel> items = new ArrayList<>();
            for (int i = list.size() - 1; i >= 0; i--) {
                items.add(new ImageItemViewModel(viewModel, list.get(i)));
            }
            viewModel.items.update(items);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so images saved elsewhere show up when the user returns.
        initImage();
    }

    public void refresh() {
        //刷新数据
        initImage();
    }

    public void requestPermission() {
        // Only write storage is checked; when it is granted, the scan runs immediately.
        if (PermissionUtils.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new XPopup.Builder(getActivity())
                    .maxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8)).asConfirm
                    (

                    null, "查看作品需要使用存储功能", null,
                    "我知道了",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The system prompt appears only on the first confirm. The flag is
                            // saved before asking, so later confirms only show the toast pointing
                            // to settings.
                            if (!SpUtils.getInstance().getBoolean("SP_FIRST_PERMISSION", false)) {
                                SpUtils.getInstance().put("SP_FIRST_PERMISSION", true);
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                rxPermissions.setLogging(false);
                                viewModel.addSubscribe(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) {
                                                // RxPermissions emits true only if both requested
                                                // permissions are granted; otherwise no scan starts.
                                                if (granted) {
                                                    initImage();
                                                }
                                            }
                                        }));
                            } else {
                                ToastUtils.showLong("已拒绝存储权限，请前往设置打开存储权限");
                            }
                        }
                    }, null, true).show();

        } else {
            initImage();
        }
    }

    @Override
    public ProductImgViewModel initViewModel() {
        //使用自定义的factory
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment through the shared factory, so the list survives configuration
        // changes of this fragment.
        return new ViewModelProvider(this, viewModelFactory).get(ProductImgViewModel.class);

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_product_img;
    }

    @Override
    public int initVariableId() {
        // This is the same BR.viewModel as the view model's itemBinding.
        return BR.viewModel;
    }
}
