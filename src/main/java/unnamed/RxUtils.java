/*
 * Supplies RxJava pieces for network calls. One transformer moves the work onto IO threads and
 * delivers results on the main thread. The other replaces any error with a ResponseThrowable that
 * carries a code from the constants here and a message for the user. Apply both with compose;
 * handleException picks the code from the first exception type that matches.
 */
package unnamed;

import com.dorvimex.mvvm.http.ResponseThrowable;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public class RxUtils {
    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_PARSE = 1001;
    /**
     * ERROR_NETWORK covers both refused connections and unknown hosts, so a caller that needs to
     * tell them apart must look at the message or the wrapped exception.
     */
    public static final int ERROR_NETWORK = 1002;
    public static final int ERROR_HTTP = 1003;
    public static final int ERROR_SSL = 1005;
    public static final int ERROR_TIMEOUT = 1006;

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Requests run on an IO thread; their results come back on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns any failure into a ResponseThrowable with a message for the user.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // Only the error changes: the stream still ends with onError, now carrying a
        // ResponseThrowable built from the original throwable.
        return upstream -> upstream.onErrorResumeNext((Throwable t) -> Observable.error(handleException(t)));
    }

    private static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        // The checks run top to bottom and the first match wins. For example, a timed-out socket
        // read gives ERROR_TIMEOUT, while an IOException of any kind not listed falls through to
        // ERROR_UNKNOWN.
        if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, ERROR_HTTP);
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR_PARSE);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR_NETWORK);
            ex.message = "连接失败";
        } else if (e instanceof SSLException) {
            ex = new ResponseThrowable(e, ERROR_SSL);
            ex.message = "证书验证失败";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR_TIMEOUT);
            ex.message = "连接超时";
        } else if (e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, ERROR_NETWORK);
            ex.message = "主机地址未知";
        } else {
            ex = new ResponseThrowable(e, ERROR_UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }
}
