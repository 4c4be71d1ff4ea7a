package com.dorvimex.editvideo;

/**
 * Binding variable ids of the app's layouts, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int toolbarViewModel = 1;
    public static final int viewModel = 2;
}
