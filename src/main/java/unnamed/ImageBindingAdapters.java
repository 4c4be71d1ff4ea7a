package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Image bindings of the layouts.
 */
public class ImageBindingAdapters {
    /** Loads the image at url (a file path or a web address) with Glide; an empty url loads nothing. */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImgUrl(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).placeholder(placeholderRes).into(imageView);
        }
    }

    @BindingAdapter("bitmap")
    public static void setImgBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
