/*
 * Receives streamed download responses for the approver screen. When the HTTP status is 200, it
 * passes the headers, stream and content length to Leave_V1PendingApprover.saveAttachment. The two
 * modes differ only in that the non-zero mode also clears the fragment's isFiltered flag before
 * saving.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import selectedValues.DownloadListener;

public final class LeaveDataResponseHandler implements DownloadListener {
    public final int mode;
    public final Leave_V1PendingApprover fragment;

    public LeaveDataResponseHandler(Leave_V1PendingApprover fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * A failed download shows no message and changes no state.
     */
    @Override
    public final void onError(String result, String response) {
    }

    @Override
    public final void onDownload(com.android.volley.toolbox.StreamResponse networkResponse) {
        switch (this.mode) {
            case 0: {
                int contentLength = networkResponse.contentLength;
                InputStream stream = networkResponse.content;

                // The headers are wrapped in a read-only view, so saveAttachment cannot change the
                // response's own list through it.
                List headers = Collections.unmodifiableList(networkResponse.headers);

                // Nothing is saved unless field statusCode equals 200.
                if (networkResponse.statusCode == 200) {
                    Leave_V1PendingApprover.saveAttachment(fragment, headers, stream, contentLength);
                }
                break;
            }
            default: {
                int contentLength = networkResponse.contentLength;
                InputStream stream = networkResponse.content;

                List headers = Collections.unmodifiableList(networkResponse.headers);

                if (networkResponse.statusCode == 200) {
                    fragment.isFiltered = false;
                    Leave_V1PendingApprover.saveAttachment(fragment, headers, stream, contentLength);
                }
                break;
            }
        }
    }
}
