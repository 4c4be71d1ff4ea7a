/*
 * Logs OkHttp traffic through Android's Log when switched on. Builder collects the switch, the
 * level, the log priority and two tags, and build hands that Builder to the interceptor. intercept
 * reads those settings on every call. The request is logged before proceed and the response after
 * it, so if proceed throws, only the request line reaches the log.
 */
package com.dorvimex.mvvm.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and response at the chosen level when loggable; otherwise passes them on.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Holds the Builder itself rather than a copy, so setter calls made on it after build() still
     * change what this interceptor logs.
     */
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // loggable starts false, so nothing is logged until loggable(true) is called, whatever the
        // level is.
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = builder.level == Level.HEADERS || builder.level == Level.BODY;
        Log.println(builder.type, builder.requestTag, request.method() + " " + request.url()
                + (headers ? "\n" + request.headers() : ""));
        Response response = chain.proceed(request);
        // peekBody copies at most 1024 * 1024 bytes (1 MiB) of the body without consuming it, so
        // the caller can still read the whole response. Longer bodies show up cut short in the
        // log.
        Log.println(builder.type, builder.responseTag, response.code() + " " + request.url()
                + (headers ? "\n" + response.headers() : "")
                + (builder.level == Level.BODY ? "\n" + response.peekBody(1024 * 1024).string() : ""));
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
