package helpers;

import common.AppConstants;

/**
 * The server address and service path of the pending-approval requests.
 */
public final class ApiConstants {
    public static final String BASE_URL = AppConstants.BASE_URL;
    public static final String SERVICE_PATH = AppConstants.servicePath;

    private ApiConstants() {
    }
}
