package app.transport;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.http.AuthorizationError;
import app.http.HttpResponse;
import app.http.NetworkError;
import app.http.ParseError;
import app.http.ServerError;
import app.http.SlowNetworkError;
import app.http.TimeoutError;

/**
 * Receives the failure of a request. Volley reports its own error types to onErrorResponse; they
 * are turned into the app's error types (one class per kind of failure, carrying the server's
 * reply when there was one) and passed on to onRequestError.
 */
public interface ApiErrorListener extends Response.ErrorListener {

    void onRequestError(PermissionError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        onRequestError(toPermissionError(error));
    }

    /**
     * The app's error for a Volley error. An error of the app's own types is kept as it is, except
     * a ParseFailure, which becomes the ParseError every listener tests for.
     */
    static PermissionError toPermissionError(VolleyError error) {
        if (error instanceof PermissionError && !(error instanceof ParseFailure && !(error instanceof ParseError))) {
            return (PermissionError) error;
        }
        NetworkResponse reply = error.networkResponse;
        HttpResponse response = reply == null ? null : new HttpResponse(reply);
        if (error instanceof com.android.volley.TimeoutError || error instanceof TimeoutFailure) {
            return new TimeoutError(response);
        }
        if (error instanceof NoConnectionError || error instanceof NoConnectionFailure) {
            return new SlowNetworkError(response);
        }
        if (error instanceof AuthFailureError || error instanceof AuthFailure) {
            return new AuthorizationError(response);
        }
        if (error instanceof com.android.volley.ServerError || error instanceof ServerFailure) {
            return new ServerError(response);
        }
        if (error instanceof com.android.volley.NetworkError || error instanceof NetworkFailure) {
            return new NetworkError(response);
        }
        if (error instanceof com.android.volley.ParseError || error instanceof ParseFailure) {
            return new ParseError(error.getCause() != null ? error.getCause() : error, 0);
        }
        return new PermissionError(response);
    }
}
