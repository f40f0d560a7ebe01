/*
 * Wraps an Android SharedPreferences instance as a typed key-value store. Reads go through
 * atomicRead and writes through edit, both synchronized on the prefs object, so a read lambda or
 * an edit batch made through this store never interleaves with another. get and put pick a storage
 * form from the Java Type: Boolean, Float, Int, Long and String use the native getters and
 * putters, Double is kept as its decimal string, and any other type goes through the Serializer as
 * a string.
 */
package app.bundle

import android.content.SharedPreferences
import app.serialization.Serializer
import java.lang.reflect.Type

internal class SharedPrefsStore constructor(
    private val prefs: SharedPreferences,
    private val serializer: Serializer
) {

    fun <ResultType> atomicRead(function: (SharedPreferences) -> ResultType): ResultType {
        synchronized(prefs) {
            return function(prefs)
        }
    }

    /**
     * All edits made by the lambda land in a single synchronous commit, and its success flag is
     * returned.
     */
    fun edit(function: (SharedPreferences.Editor) -> Unit): Boolean {
        synchronized(prefs) {
            val editor: SharedPreferences.Editor = prefs.edit()
            function(editor)
            return editor.commit()
        }
    }

    fun clear(): Boolean {
        return edit { editor: SharedPreferences.Editor ->
            editor.clear()
        }
    }

    fun getAll(): Map<String, *> {
        return atomicRead { pref: SharedPreferences ->
            pref.all
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, type: Type): T? {
        // The primitive branches check contains first because the typed getters return the
        // fallback (false or zero) for a missing key, which would look the same as a stored zero.
        return when (type) {
            Boolean::class.javaPrimitiveType -> atomicRead { pref: SharedPreferences ->
                if (!pref.contains(key)) {
                    null
                } else {
                    pref.getBoolean(key, false)
                }
            }

            Float::class.javaPrimitiveType -> atomicRead { pref: SharedPreferences ->
                if (!pref.contains(key)) {
                    null
                } else {
                    pref.getFloat(key, 0F)
                }
            }

            Int::class.javaPrimitiveType -> atomicRead { pref: SharedPreferences ->
                if (!pref.contains(key)) {
                    null
                } else {
                    pref.getInt(key, 0)
                }
            }

            Long::class.javaPrimitiveType -> atomicRead { pref: SharedPreferences ->
                if (!pref.contains(key)) {
                    null
                } else {
                    pref.getLong(key, 0L)
                }
            }

            String::class.java -> atomicRead { pref: SharedPreferences ->
                pref.getString(key, null)
            }

            // Doubles are read back from their string form, so a stored "2.5" yields 2.5, while a
            // missing key or unparsable text yields null.
            Double::class.javaPrimitiveType -> atomicRead { pref: SharedPreferences ->
                pref.getString(key, null)
            }?.toDoubleOrNull()

            else -> {
                val data: String? = atomicRead { pref: SharedPreferences ->
                    pref.getString(key, null)
                }
                // data is null when the key is absent, and it is handed to the serializer as is.
                serializer.deserialize(target = data, type = type)
            }
        } as T?
    }

    fun <T> put(key: String, value: T?, type: Type): Boolean {
        return when {
            // Null is tested first, so a null value removes the key whatever type is passed.
            value == null ->
                edit { editor: SharedPreferences.Editor ->
                    editor.remove(key)
                }

            // The casts in these branches throw ClassCastException if the value does not match the
            // declared type.
            type == Boolean::class.javaPrimitiveType ->
                edit { editor: SharedPreferences.Editor ->
                    editor.putBoolean(key, value as Boolean)
                }

            type == Float::class.javaPrimitiveType ->
                edit { editor: SharedPreferences.Editor ->
                    editor.putFloat(key, value as Float)
                }

            type == Int::class.javaPrimitiveType ->
                edit { editor: SharedPreferences.Editor ->
                    editor.putInt(key, value as Int)
                }

            type == Long::class.javaPrimitiveType ->
                edit { editor: SharedPreferences.Editor ->
                    editor.putLong(key, value as Long)
                }

            type == String::class.java ->
                edit { editor: SharedPreferences.Editor ->
                    editor.putString(key, value as String)
                }

            type == Double::class.javaPrimitiveType -> {
                val doubleValueString: String = (value as Double).toString()
                edit { editor: SharedPreferences.Editor ->
                    editor.putString(key, doubleValueString)
                }
            }

            else -> {
                // If serialize returns null, putString with a null value acts like remove for that
                // key.
                val serialized: String? =
                    serializer.serialize(target = value, type = type)
                edit { editor: SharedPreferences.Editor ->
                    editor.putString(key, serialized)
                }
            }
        }
    }

    fun remove(key: String): Boolean {
        return edit { editor: SharedPreferences.Editor ->
            editor.remove(key)
        }
    }
}
