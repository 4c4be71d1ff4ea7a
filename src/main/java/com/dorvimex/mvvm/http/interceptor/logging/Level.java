package com.dorvimex.mvvm.http.interceptor.logging;

public enum Level {
    /** No logs. */
    NONE,
    /** The request line and the response status. */
    BASIC,
    /** BASIC and the headers. */
    HEADERS,
    /** HEADERS and the bodies. */
    BODY
}
