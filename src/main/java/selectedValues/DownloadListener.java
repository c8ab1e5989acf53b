package selectedValues;

import com.android.volley.toolbox.c_2;

/**
 * Receives a file download: the raw response (status, headers, length and content stream), or
 * the error's message and detail. ApiClient hands the download to onResponse, which passes it on
 * to onDownload.
 */
public interface DownloadListener extends NetworkCallback {
    void onDownload(c_2 response);

    void onError(String message, String detail);

    @Override
    default void onResponse(c_2 response) {
        onDownload(response);
    }
}
