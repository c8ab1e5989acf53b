package utils

import app.employee.JsonResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Names for downloaded files and JSON text read into typed lists. Objects that the screens keep
 * as org.json values (JSONObject, JSONArray, JsonResponse) are built from the JSON text itself.
 */
object GenericUtils {

    @JvmField
    val gson = GsonBuilder()
        .registerTypeAdapter(JSONObject::class.java, JsonDeserializer { json, _, _ -> JSONObject(json.toString()) })
        .registerTypeAdapter(JSONArray::class.java, JsonDeserializer { json, _, _ -> JSONArray(json.toString()) })
        .registerTypeAdapter(JsonResponse::class.java, JsonDeserializer { json, _, _ -> JsonResponse(JSONObject(json.toString())) })
        .create()

    /** A file name that differs on each call, such as "temp_1700000000000.pdf". */
    @JvmStatic
    fun temp_file_name(extension: String): String = "temp_" + System.currentTimeMillis() + "." + extension
}

/** Reads this JSON text as a T. */
inline fun <reified T> String.parseAs(): T = GenericUtils.gson.fromJson(this, object : TypeToken<T>() {}.type)

/** Reads this object's JSON text as a T. */
inline fun <reified T> JSONObject.parseJsonAs(): T = toString().parseAs<T>()
