package C2;

import com.android.volley.VolleyError;

/**
 * VolleyError under its short name: the error of a failed request, with the server's reply when
 * there was one and Volley's own error as its cause.
 */
public class t_2 extends VolleyError {
    public t_2(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }
}
