package unnamed;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/** XPopup's confirm-button listener under the name the screens use. */
public interface ConfirmCallback extends OnConfirmListener {
}
