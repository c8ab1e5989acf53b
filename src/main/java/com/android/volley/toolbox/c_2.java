package com.android.volley.toolbox;

import com.android.volley.Header;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import http.HttpHeader;

/**
 * A reply handed over as a stream, for downloads: a is the status code, b the headers
 * (HttpHeader), c the content length and d the body; a() and b() give the body and the headers.
 */
public final class c_2 {
    public final int a;
    public final List<HttpHeader> b;
    public final int c;
    public final InputStream d;

    public c_2(int statusCode, List<Header> headers, int contentLength, InputStream content) {
        this.a = statusCode;
        this.b = new ArrayList<>();
        if (headers != null) {
            for (Header header : headers) {
                this.b.add(new HttpHeader(header.getName(), header.getValue()));
            }
        }
        this.c = contentLength;
        this.d = content;
    }

    public c_2(int statusCode, Map<String, String> headers, int contentLength, InputStream content) {
        this.a = statusCode;
        this.b = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                this.b.add(new HttpHeader(header.getKey(), header.getValue()));
            }
        }
        this.c = contentLength;
        this.d = content;
    }

    public final InputStream a() {
        return this.d;
    }

    public final List<HttpHeader> b() {
        return this.b;
    }
}
