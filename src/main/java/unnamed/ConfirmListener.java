/*
 * Input-confirm listener from XPopup that also declares onConfirm taking a path.
 */
package unnamed;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public interface ConfirmListener extends OnInputConfirmListener {
  public abstract void onConfirm(String path);
}
