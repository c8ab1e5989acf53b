package selectedValues;

import com.android.volley.toolbox.c_2;

/**
 * Receives a file download: the raw response (status, headers, length and content stream), or
 * the error's message and detail.
 */
public interface DownloadListener {
    void onDownload(c_2 response);

    void onError(String message, String detail);
}
