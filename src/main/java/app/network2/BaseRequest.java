package app.network2;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import upload.FileAttachment;

/**
 * A multipart/form-data POST: the text fields of getParams and the files of getFiles (each a
 * FileAttachment under its part name), with the headers of getHeaders. The server's raw reply is
 * handed to the listener (as an HttpResponse, which the listeners read).
 */
public abstract class BaseRequest extends Request<NetworkResponse> {
    public final Response.Listener listener;
    public final String boundary = "apiclient-" + System.currentTimeMillis();

    public BaseRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Map getHeaders() {
        return buildHeaders();
    }

    public Map buildHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Map getParams() {
        return buildParams();
    }

    public Map buildParams() {
        return null;
    }

    /** The files to send, by part name. */
    public Map getFiles() {
        return buildAttachments();
    }

    public Map buildAttachments() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map params = getParams();
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    write(out, "--" + boundary + "\r\n");
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    write(out, entry.getValue() + "\r\n");
                }
            }
            Map files = getFiles();
            if (files != null) {
                for (Object o : files.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    FileAttachment file = (FileAttachment) entry.getValue();
                    write(out, "--" + boundary + "\r\n");
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.fileName + "\"\r\n\r\n");
                    out.write(file.data);
                    write(out, "\r\n");
                }
            }
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new app.http.HttpResponse(response), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
