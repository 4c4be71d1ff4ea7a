package unnamed;

import android.content.Context;

import com.lxj.xpopup.XPopup;

/**
 * XPopup under the name the screens use: {@code new XPopupHelper.PopupBuilder(context)} is
 * {@link XPopup.Builder}.
 */
public class XPopupHelper {

    public static class PopupBuilder extends XPopup.Builder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
