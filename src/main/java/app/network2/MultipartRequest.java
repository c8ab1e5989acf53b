/*
 * Posts form fields from a caller-supplied map and declares the body as multipart/form-data. The
 * map is stored by reference, so changes made to it later show up in getParams.
 */
package app.network2;

import com.android.volley.toolbox.TextPostRequest;

import java.util.HashMap;
import java.util.Map;

import app.insurance.response.ResponseHandler;

public final class MultipartRequest extends TextPostRequest {

    public final Map params;

    public MultipartRequest(String str, ResponseHandler responseHandler, ProgressResponseHandler2 progressResponseHandler2, HashMap map) {
        super(str, responseHandler, progressResponseHandler2);
        this.params = map;
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data";
    }

    @Override
    public final Map getParams() {
        return this.params;
    }
}
