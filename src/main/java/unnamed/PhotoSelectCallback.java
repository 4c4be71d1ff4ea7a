package unnamed;

import com.huantansheng.easyphotos.callback.SelectCallback;

/**
 * EasyPhotos' result callback under the name the edit grid uses.
 */
public abstract class PhotoSelectCallback extends SelectCallback {
}
