package selectedValues;

import com.android.volley.toolbox.StreamResponse;

/**
 * Receives a file download: the raw response (status, headers, length and content stream), or
 * the error's message and detail. ApiClient hands the download to onResponse, which passes it on
 * to onDownload.
 */
public interface DownloadListener extends NetworkCallback {
    void onDownload(StreamResponse response);

    void onError(String message, String detail);

    @Override
    default void onResponse(StreamResponse response) {
        onDownload(response);
    }
}
