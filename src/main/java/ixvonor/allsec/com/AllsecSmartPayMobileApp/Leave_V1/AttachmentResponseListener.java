/*
 * Receives the raw stream reply to an attachment or leave search request posted by
 * LeaveListFragment. Only when the HTTP status is 200 does it pass the reply's headers, body
 * stream and content length to LeaveListFragment.saveAttachment. Mode 0 belongs to searchLeaves
 * and also clears the fragment's searchRequested flag. Any other mode belongs to
 * downloadAttachment. Errors and non-200 replies are dropped without any message to the user.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import selectedValues.NetworkCallback;
import com.android.volley.toolbox.StreamResponse;
import http.HttpHeader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;

public final class AttachmentResponseListener implements NetworkCallback {
    /**
     * 0 for the search request and any other value for a single attachment download; it is fixed
     * at construction.
     */
    public final int mode;
    public final LeaveListFragment fragment;

    public AttachmentResponseListener(LeaveListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

     @Override
     public final void onError(String message, String type) {
     }

     @Override
     public final void onResponse(StreamResponse response) {
        switch (mode) {
            case 0: {
                int code = response.contentLength;
                InputStream charData = (response.content == null) ? null : response.content;
                // The header list is wrapped in a read-only view, so writeAttachment can read the
                // Content-Disposition header from it but cannot change the list.
                List<HttpHeader> headers = Collections.unmodifiableList(response.headers);
                if (response.statusCode == HttpURLConnection.HTTP_OK) {
                    fragment.searchRequested = false;
                    LeaveListFragment.saveAttachment(fragment, headers, charData, code);
                }
                break;
            }
            default: {
                int code = response.contentLength;
                InputStream charData = (response.content == null) ? null : response.content;
                List<HttpHeader> headers = Collections.unmodifiableList(response.headers);
                if (response.statusCode == HttpURLConnection.HTTP_OK) {
                    String attachmentName = fragment.fileName;
                    LeaveListFragment.saveAttachment(fragment, headers, charData, code);
                }
                break;
            }
        }

     }
}
