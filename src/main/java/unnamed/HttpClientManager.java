/*
 * Builds one shared OkHttp client and Retrofit instance when getInstance first runs, then hands
 * out Retrofit service proxies through create and runs observables through execute. Each request
 * passes through application interceptors in the order they are added: default headers, signed
 * auth headers, a signing-certificate check, the context interceptor, logging, per-request timeout
 * overrides and, last, decryption of the response body. The client and Retrofit are static but are
 * assigned only in the private constructor. Because create is an instance method reached through
 * getInstance, the constructor has always run before it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorvimex.mvvm.http.interceptor.logging.Level;
import com.dorvimex.mvvm.http.interceptor.logging.LoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientManager {
    /**
     * Read once when the class loads, so AppContextProvider must already return a context by then;
     * the cache directory and cookie store both use it.
     */
    private static Context appContext = AppContextProvider.getContext();
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private Cache cache = null;
    private File cacheDir;

    /**
     * Rebuilds each request with id and key headers, a fresh nonce, a timestamp in seconds and an
     * MD5 signature over those values, then sends it on.
     */
    Interceptor headerInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            Request.Builder requestBuilder = oldRequest.newBuilder().
                    method(oldRequest.method(), oldRequest.body());
            requestBuilder.addHeader("X-T1Y-Application-ID", "YOUR_APP_ID");
            requestBuilder.addHeader("X-T1Y-Api-Key", "YOUR_API_KEY");
            // A UUID with its dashes removed is 32 hex characters, lowercased here, so every
            // request carries a different nonce.
            String nonceStr = UUID.randomUUID().toString().replace("-", "").toLowerCase();
            requestBuilder.addHeader("X-T1Y-Safe-NonceStr", nonceStr);
            // Whole seconds, so 12345678 ms becomes "12345".
            String time = System.currentTimeMillis() / 1000 + "";
            requestBuilder.addHeader("X-T1Y-Safe-Timestamp", time);
            // Only the encoded path goes into the signature, so the host and query string do not
            // change it.
            String apiPath = oldRequest.url().encodedPath();
            // The parts are concatenated in this fixed order before hashing; reordering them
            // changes the digest.
            String sign = Md5Utils.MD5(apiPath + "YOUR_APP_ID" + "YOUR_API_KEY" + nonceStr + time + "YOUR_APP_SECRET");
            requestBuilder.addHeader("X-T1Y-Safe-Sign", sign);
            okhttp3.Response response = chain.proceed(requestBuilder.build());
            return response;
        }
    };

    /**
     * 超时设置
     */
    Interceptor timeoutInterceptor = new Interceptor() {

        // Lets one request override the client's 10-second timeouts through CONNECT_TIMEOUT,
        // READ_TIMEOUT and WRITE_TIMEOUT headers, given in milliseconds.
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            //获取默认超时时间
            int defaultTimeOut = chain.connectTimeoutMillis();
            int defaultReadTimeout = chain.readTimeoutMillis();
            int defaultWriteTimeout = chain.writeTimeoutMillis();

            //获取初始请求对象
            Request request = chain.request();
            //获取请求头
            String connetTimeout = request.header("CONNECT_TIMEOUT");
            String readTimeout = request.header("READ_TIMEOUT");
            String writeTimeout = request.header("WRITE_TIMEOUT");

            //请求头超时时间不为空，则用请求头的超时时间覆盖掉默认时间
            if (TextUtils.isEmpty(connetTimeout) == false) {
                defaultTimeOut = Integer.parseInt(connetTimeout);
            }
            if (TextUtils.isEmpty(readTimeout) == false) {
                defaultReadTimeout = Integer.parseInt(readTimeout);
            }
            if (TextUtils.isEmpty(writeTimeout) == false) {
                defaultWriteTimeout = Integer.parseInt(writeTimeout);
            }


            //继续请求，把新的超时时间加进去
            return chain.withConnectTimeout(defaultTimeOut, TimeUnit.MILLISECONDS)
                    .withReadTimeout(defaultReadTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(defaultWriteTimeout, TimeUnit.MILLISECONDS)
                    .proceed(request);
        }
    };

    /**
     * 签名校验
     */
    Interceptor signatureInterceptor = new Interceptor() {

        // Compares the SHA-1 fingerprint of the running app's signing certificate with a fixed
        // string and throws IOException before the request is sent when the fingerprint is empty
        // or differs.
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String sha1 = SignatureUtil.getCertificateSHA1(AppContextProvider.getContext());
            String sign = "98:8F:77:5D:73:99:F4:FA:79:CA:6A:23:5D:5E:75:E0:FD:C3:92:7D";
            if (TextUtils.isEmpty(sha1) || !sha1.equals(sign)) {
                Log.e("签名不正确");
                throw new IOException("签名不正确");
            }
            return chain.proceed(request);
        }
    };

    /**
     * The holder class is initialized on the first call, so the instance is built lazily and only
     * once, under the JVM's class-initialization lock.
     */
    public static HttpClientManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static HttpClientManager instance = new HttpClientManager();
    }

    /**
     * A null service class throws instead of being passed to Retrofit, which builds the proxy.
     */
    public <T> T create(Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    /**
     * Subscribing and disposing run on the io scheduler and callbacks arrive on the Android main
     * thread; results reach the caller only through subscriber.
     */
    public static <T> T execute(Observable<T> observable, Observer<T> subscriber) {

        observable
                .subscribeOn(
                        Schedulers
                                .io())
                .unsubscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers.
                        mainThread())
                .subscribe(subscriber);
        return null;
    }

    /**
     * Passes a new mutable map because the constructor adds default headers to it.
     */
    private HttpClientManager() {
        this(new HashMap<>());
    }

    private HttpClientManager(final Map<String, String> headers) {

        // Decrypts responses despite its name. It is added last, so it is nearest the network and
        // sees the encrypted body: it reads the whole body, decrypts it with CryptoUtil and
        // replaces it with the plaintext as text/plain. If decryption throws, it returns the
        // original response.
        Interceptor mLoggingInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                okhttp3.Response response = chain.proceed(request);
                ResponseBody responseBody = response.body();
                String strResult = null;
                //对于Get请求的时间戳不做解密
                if ("GET".equals(request.method()) && request.url().toString().endsWith("timestamp")) {
                    return response;
                }
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Buffers the entire body. Reading from a clone leaves the buffer intact, so
                    // the original response can still be consumed if decryption fails.
                    source.request(Long.MAX_VALUE);
                    okio.Buffer buffer = source.buffer();
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        try {
                            // Uses the charset from the content type and falls back to UTF-8 when
                            // none is declared or it is unsupported.
                            charset = contentType.charset(Charset.forName("UTF-8"));
                        } catch (UnsupportedCharsetException e) {
                            e.printStackTrace();
                        }
                    }
                    strResult = buffer.clone().readString(charset);

                }
                try {
                    String data = CryptoUtil.decrypt(strResult);
                    return response.newBuilder()
                            .body(ResponseBody.create(MediaType.parse("text/plain"), data))
                            .build();
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            }
        };

        // These defaults go into the caller's map before HeaderInterceptor receives it, so they
        // replace any caller values with the same keys.
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("Content-Type", "application/json;charset=UTF-8");

        if (cacheDir == null) {
            // The cache lives in a subdirectory of the app's cache directory and is limited to 10
            // MiB.
            cacheDir = new File(appContext.getCacheDir(), "EditVideo_cache");
        }
        try {
            if (cache == null) {
                //设置Http缓存
                cache = new Cache(cacheDir, 10 * 1024 * 1024);
            }
        } catch (Exception e) {
            // If creating the cache throws, cache stays null and the client is built with no disk
            // cache.
            Log.e("Could not create http cache", e);
        }


        SslUtil.SslParams sslParams = SslUtil.getSslSocketFactory();

        // Application interceptors run in the order added, so the certificate check stops a
        // request before logging or timeouts apply, and the logger sees the response before
        // decryption. The pool keeps up to 8 idle connections for 15 seconds.
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(appContext)))
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(headers))
                .addInterceptor(headerInterceptor)
                .addInterceptor(signatureInterceptor)
                .addInterceptor(new ContextInterceptor(appContext))
                .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                .addInterceptor(new LoggingInterceptor
                        .Builder
                        ()
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .log(4)
                        .request("OkHttpRequest")
                        .response("OkHttpResponse")
                        .build()
                )
                .addInterceptor(timeoutInterceptor)
                .addInterceptor(mLoggingInterceptor)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build();

        // Lenient parsing accepts decrypted bodies that are not strict JSON.
        Gson gson = new GsonBuilder().setLenient().create();

        retrofit = new Retrofit
                .Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiUrls.BASE_URL)
                .build();
    }
}
