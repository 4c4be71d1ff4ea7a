/*
 * A lazily created single instance that EasyPhotos calls to show pictures, each load going through
 * Glide bound to the given context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * EasyPhotos 图片加载引擎，用 Glide 加载
 */
public class ImageEngine implements com.huantansheng.easyphotos.engine.ImageEngine {

    private static ImageEngine instance;

    private ImageEngine() {
    }

    /**
     * Created on the first call and reused by every later one.
     */
    public static ImageEngine getInstance() {
        if (instance == null) {
            instance = new ImageEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * GIF 只显示第一帧
     */
    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }
}
