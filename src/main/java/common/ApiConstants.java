package common;

/**
 * Service paths of the attendance search and submit requests and of the separation list; a
 * request URL is AppConstants.baseUrl followed by one of them.
 */
public final class ApiConstants {
    public static final String endpoint = AppConstants.endpoint;
    public static final String ENDPOINT = AppConstants.endpoint;
    public static final String servicePath = AppConstants.servicePath;

    private ApiConstants() {
    }
}
