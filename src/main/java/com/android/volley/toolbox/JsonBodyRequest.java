package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import app.http.HttpResponse;
import app.transport.ApiErrorListener;
import app.transport.ApiResponseListener;
import app.transport.RequestResult;
import app.transport.ServerResponse;
import volley.BaseRequest;

/**
 * A request with a JSON text body (may be null). The reply is parsed by parseResponse (or by
 * parseNetworkResponse(HttpResponse) where a request replaces it) and handed to the listener.
 */
public abstract class JsonBodyRequest extends BaseRequest {
    public final ApiResponseListener listener;
    public final String requestBody;

    public JsonBodyRequest(int method, String url, String requestBody, ApiResponseListener listener, ApiErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        return parseNetworkResponse(new HttpResponse(response)).toResponse();
    }

    public RequestResult parseNetworkResponse(HttpResponse response) {
        return parseResponse(response);
    }

    /** Parses the reply; the requests that read it as JSON replace this. */
    public RequestResult parseResponse(ServerResponse response) {
        return RequestResult.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }
}
