/*
 * Empty view model for the works library page. It only passes the application and repository to
 * BaseViewModel.
 */
package com.dorvimex.editvideo.ui.main.product;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dorvimex.mvvm.base.BaseViewModel;

import unnamed.DataRepository;

public class ProductViewModel extends BaseViewModel<DataRepository> {

    public ProductViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
