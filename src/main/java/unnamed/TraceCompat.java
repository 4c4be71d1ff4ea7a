package unnamed;

import android.os.Trace;

/**
 * 帮助类，允许使用系统跟踪工具。
 */
final class TraceCompat {

    private TraceCompat() {
    }

    /**
     * 类似于 {@link android.os.Trace#beginAsyncSection}.
     * 开始一个异步部分。保持和{@link #endAsyncSection}一致。
     *
     * @param methodName  方法名称
     */
    public static void beginAsyncSection(String methodName, int cookie) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    /**
     * 类似于 {@link android.os.Trace#endAsyncSection}.
     */
    public static void endAsyncSection(String methodName, int cookie) {
        Trace.endAsyncSection(methodName, cookie);
    }

    /**
     * 类似于 {@link android.os.Trace#setCounter}.
     */
    public static void setCounter(String counterName, int counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
