package unnamed;

import com.huantansheng.easyphotos.EasyPhotos;

/**
 * EasyPhotos' album entry point (createAlbum) under the name the edit grid uses.
 */
public class PhotoPicker extends EasyPhotos {
}
