/*
 * Decodes a POST reply's bytes into a String in the charset named by its Content-Type header, and
 * delivers that String to the listener unless the listener is null.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import volley.BaseRequest;

/** A POST request whose reply is read as text (in the charset its headers name) and handed to the listener. */
public abstract class TextPostRequest extends BaseRequest {
    public final Response.Listener listener;

    public TextPostRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset, so decoding
            // does not fail here.
            text = new String(response.data);
        }
        // The cache entry parsed from the reply's headers goes with the text, so Volley's cache
        // can store and revalidate it.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
