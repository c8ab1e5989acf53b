/*
 * Builds a streamed reply from its status, length and body stream, and turns its headers into one
 * list of HttpHeader name-value pairs. The headers can come either as Volley Header objects or as
 * a name-to-value map.
 */
package com.android.volley.toolbox;

import com.android.volley.Header;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import http.HttpHeader;

/**
 * A reply handed over as a stream, for downloads: statusCode, headers (HttpHeader), contentLength
 * and the body as content; getContent() and getHeaders() give the body and the headers.
 */
public final class StreamResponse {
    public final int statusCode;
    public final List<HttpHeader> headers;
    public final int contentLength;
    public final InputStream content;

    public StreamResponse(int statusCode, List<Header> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        // A null header source leaves this list empty, not null, so getHeaders never returns null.
        this.headers = new ArrayList<>();
        if (headers != null) {
            for (Header header : headers) {
                this.headers.add(new HttpHeader(header.getName(), header.getValue()));
            }
        }
        this.contentLength = contentLength;
        this.content = content;
    }

    public StreamResponse(int statusCode, Map<String, String> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = new ArrayList<>();
        if (headers != null) {
            // Entries follow the map's iteration order, and a map holds one value per name, so
            // repeated headers are kept only by the List constructor.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                this.headers.add(new HttpHeader(header.getKey(), header.getValue()));
            }
        }
        this.contentLength = contentLength;
        this.content = content;
    }

    /**
     * The stream is handed back as stored, with nothing read from it here.
     */
    public final InputStream getContent() {
        return this.content;
    }

    public final List<HttpHeader> getHeaders() {
        return this.headers;
    }
}
