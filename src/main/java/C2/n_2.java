package C2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley's Response.ErrorListener under its short name: e receives the error of a failed request.
 */
public interface n_2 extends Response.ErrorListener {
    void e(t_2 error);

    @Override
    default void onErrorResponse(VolleyError error) {
        e(error instanceof t_2 ? (t_2) error : new t_2(error));
    }
}
