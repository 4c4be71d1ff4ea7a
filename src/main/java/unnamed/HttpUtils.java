package unnamed;

import com.dorvimex.mvvm.http.BaseResponse;

public class HttpUtils {
    /**
     * A reply whose code is not ok: its message is shown when asked.
     */
    public static void responseFail(BaseResponse<?> response, boolean showToast) {
        Log.e("response fail: " + response.getCode() + " " + response.getMessage());
        if (showToast) {
            ToastUtils.showShort(response.getMessage());
        }
    }

    /**
     * A failed request, whose message the caller has already shown.
     */
    public static void responseThrowable(Throwable e) {
        Log.e(e.toString());
    }
}
