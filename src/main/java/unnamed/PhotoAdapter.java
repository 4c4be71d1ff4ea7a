/*
 * Binds a list of photos to grid cells, loading each thumbnail through the globally configured
 * image engine and labeling GIFs and videos. Tapping a thumbnail reports its adapter position to
 * the listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;

/**
 * 功能：拼图图片选择适配器
 */
public class PhotoAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, so outside changes show after a notify call; a null list shows zero
     * items.
     */
    private ArrayList<Photo> photos;
    private OnPhotoClickListener listener;

    public PhotoAdapter(Context context, ArrayList<Photo> photos, OnPhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 获取资源
        Photo photo = photos.get(position);
        String path = photo.path;
        String type = photo.type;
        Uri uri = photo.uri;
        long duration = photo.duration;
        // Checks the suffix of either the file path or the MIME type, such as "image/gif"; both
        // must be non-null.
        boolean isGif = path.endsWith("gif") || type.endsWith("gif");

        // The GIF check comes first, so a GIF is never labeled as a video. When showGif is off,
        // GIFs fall through to the plain-photo branch.
        if (Setting.showGif && isGif) {
            Setting.imageEngine.loadGifAsBitmap(((ViewHolder) holder).imageView.getContext(), uri, ((ViewHolder) holder).imageView);
            ((ViewHolder) holder).typeView.setText(R.string.gif_easy_photos);
            ((ViewHolder) holder).typeView.setVisibility(View.VISIBLE);
        } else if (Setting.showVideo && type.contains("video")) {
            // A video shows its duration, formatted by TimeFormatter, in the label.
            Setting.imageEngine.loadPhoto(((ViewHolder) holder).imageView.getContext(), uri, ((ViewHolder) holder).imageView);
            ((ViewHolder) holder).typeView.setText(TimeFormatter.format(duration));
            ((ViewHolder) holder).typeView.setVisibility(View.VISIBLE);
        } else {
            // The label is hidden here so a recycled cell does not keep a label from its previous
            // item.
            Setting.imageEngine.loadPhoto(((ViewHolder) holder).imageView.getContext(), uri, ((ViewHolder) holder).imageView);
            ((ViewHolder) holder).typeView.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the cell was bound.
                listener.onPhotoClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_puzzle_selector_easy_photos, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView typeView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            typeView = itemView.findViewById(R.id.tv_type);
        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }
}
