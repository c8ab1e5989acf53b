package app.network2;

import android.content.Context;

/** The ApiClient under the name some screens use for it. */
public final class ApiRequest extends ApiClient {

    public ApiRequest(Context context) {
        super(context);
    }
}
