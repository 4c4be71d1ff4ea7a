package com.dorvimex.editvideo.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.model.VersionUpdateModel;

/**
 * Tells of a newer version. The screens show it with back and outside touches off, so it offers
 * its own way out: "以后再说" closes it, "立即更新" closes it and opens the download address.
 */
public class AppUpdaterPopup extends CenterPopupView {
    private final VersionUpdateModel model;

    public AppUpdaterPopup(Context context, VersionUpdateModel model) {
        super(context);
        this.model = model;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_app_updater;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_version)).setText("V" + model.getVersionName());
        ((TextView) findViewById(R.id.tv_content)).setText(model.getContent());
        findViewById(R.id.tv_later).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_update).setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
        });
    }
}
