package boxes

import android.content.Context
import android.content.SharedPreferences
import app.boxes.AppUtils

/**
 * The app's encrypted preferences file of this name, as an extension of the context.
 */
fun Context.getEncryptedPrefs(name: String): SharedPreferences? = AppUtils.getEncryptedPrefs(this, name)
