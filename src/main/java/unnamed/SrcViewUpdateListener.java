/*
 * Callback receiving an image viewer popup and the new source view position.
 */
package unnamed;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface SrcViewUpdateListener {

  /**
   * @param position  新的源View的位置
   */
  void onSrcViewUpdate(ImageViewerPopupView popupView, int position);

}
