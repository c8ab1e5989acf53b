package app.boxes

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.ReflectionFactory

/**
 * Holds the reflection factory and builds class references.
 */
abstract class ReflectionSupport {
    companion object {
        @JvmField
        val factory: ReflectionFactory

        init {
            var found: ReflectionFactory? = null
            // Fall back to the plain factory when full reflection is not available.
            try {
                // The full implementation is loaded by name so it need not be present. Any of the
                // four caught failures leaves found null.
                found = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
            } catch (e: ClassCastException) {
            } catch (e: ClassNotFoundException) {
            } catch (e: InstantiationException) {
            } catch (e: IllegalAccessException) {
            }
            // This is set once during class initialization. Failures other than the four caught
            // ones propagate out of it.
            factory = found ?: ReflectionFactory()
        }

        @JvmStatic
        fun classReference(c: Class<*>): ClassReference {
            return ClassReference(c)
        }
    }
}
