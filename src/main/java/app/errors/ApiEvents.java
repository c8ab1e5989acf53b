package app.errors;

import com.android.volley.VolleyError;

import app.http.HttpResponse;

/**
 * The listener pair and the error types of the ApiClient callbacks that deliver a result with
 * deliverResponse and a failure with handleError.
 */
public final class ApiEvents {

    private ApiEvents() {
    }

    public interface ApiResponseListener extends app.http.ApiResponseListener {

        void deliverResponse(Object response);

        @Override
        default void onResponse(Object response) {
            deliverResponse(response);
        }
    }

    public interface ErrorListener extends app.http.ErrorListener {

        void handleError(PermissionError error);

        @Override
        default void onError(app.transport.PermissionError error) {
            handleError(PermissionError.of(error));
        }
    }

    /** The server's reply carried by a failed request. */
    public static class NetworkResponse extends HttpResponse {

        public NetworkResponse(com.android.volley.NetworkResponse response) {
            super(response);
        }
    }

    /** A failed request, with the server's reply when there was one. */
    public static class PermissionError extends VolleyError {
        public final NetworkResponse networkResponse;

        public PermissionError(NetworkResponse networkResponse, Throwable cause) {
            super(cause);
            this.networkResponse = networkResponse;
        }

        /** The error of this family for a failed request: one class per kind of failure. */
        static PermissionError of(VolleyError error) {
            com.android.volley.NetworkResponse reply = error == null ? null : error.networkResponse;
            NetworkResponse response = reply == null ? null : new NetworkResponse(reply);
            if (error instanceof app.transport.TimeoutFailure) {
                return new TimeoutError(response, error);
            }
            if (error instanceof app.transport.NoConnectionFailure) {
                return new SecurityError(response, error);
            }
            if (error instanceof app.transport.AuthFailure) {
                return new AuthError(response, error);
            }
            if (error instanceof app.transport.ServerFailure) {
                return new ServerError(response, error);
            }
            if (error instanceof app.transport.NetworkFailure) {
                return new NetworkError(response, error);
            }
            if (error instanceof app.transport.ParseFailure) {
                return new ParseError(response, error);
            }
            return new PermissionError(response, error);
        }
    }

    /** No answer came within the request's timeout. */
    public static class TimeoutError extends PermissionError {
        public TimeoutError(NetworkResponse networkResponse, Throwable cause) {
            super(networkResponse, cause);
        }
    }

    /** No connection could be made, or the secure connection was refused. */
    public static class SecurityError extends PermissionError {
        public SecurityError(NetworkResponse networkResponse, Throwable cause) {
            super(networkResponse, cause);
        }
    }

    /** The server refused the credentials. */
    public static class AuthError extends PermissionError {
        public AuthError(NetworkResponse networkResponse, Throwable cause) {
            super(networkResponse, cause);
        }
    }

    /** The server answered with an error status. */
    public static class ServerError extends PermissionError {
        public ServerError(NetworkResponse networkResponse, Throwable cause) {
            super(networkResponse, cause);
        }
    }

    /** The connection failed while the request was under way. */
    public static class NetworkError extends PermissionError {
        public NetworkError(NetworkResponse networkResponse, Throwable cause) {
            super(networkResponse, cause);
        }
    }

    /** The reply could not be read as the result the request expects. */
    public static class ParseError extends PermissionError {
        public ParseError(NetworkResponse networkResponse, Throwable cause) {
            super(networkResponse, cause);
        }
    }
}
