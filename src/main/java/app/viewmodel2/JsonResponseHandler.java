/*
 * Shared one-argument callback that casts its argument to JSONObject and returns Unit without
 * using it; a non-null argument of another type throws ClassCastException.
 */
package app.viewmodel2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.json.JSONObject;

public final class JsonResponseHandler extends Lambda implements Function1 {
    public static final JsonResponseHandler INSTANCE = new JsonResponseHandler(1);

    @Override
    public final Object invoke(Object obj) {
        JSONObject json = (JSONObject) obj;
        return Unit.INSTANCE;
    }

    public JsonResponseHandler(int arity) {
        super(arity);
    }
}
