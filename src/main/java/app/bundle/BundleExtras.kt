/*
 * Moves typed values into and out of Android Bundles and Intent extras under string keys. Each
 * extract method ends in getFromBundle and each put method in writeToBundle, with intent variants
 * going through the intent's extras. Boolean, Float, Int and Long are stored natively, String as
 * is, Double as text, and other types as a string from the injected serializer, so a read must
 * pass the same Type its write used.
 */
package app.bundle

import android.content.Intent
import android.os.Bundle
import app.logging.logError
import app.serialization.Serializer
import java.lang.reflect.Type
import kotlin.reflect.KClass

class BundleExtras(var serializer: Serializer) {

    fun <T> extractFromBundle(bundle: Bundle?, key: String, type: KClass<T & Any>): T? =
        getFromBundle(bundle, key, type.java)

    fun <T> extractFromIntent(intent: Intent?, key: String, type: KClass<T & Any>): T? =
        getFromIntent(intent, key, type.java)

    fun <T> extractInstanceState(savedInstanceState: Bundle?, key: String, clazz: KClass<T & Any>, type: Type): T? =
        getFromBundle(savedInstanceState, key, type)

    fun <T> extractResultIntent(intent: Intent?, key: String, type: KClass<T & Any>): T? =
        getFromIntent(intent, key, type.java)

    fun <T> extractStartIntent(startIntent: Intent, key: String, type: KClass<T & Any>): T? =
        getFromIntent(startIntent, key, type.java)

    /**
     * When saved state exists it is the only source, so a key missing there yields null without
     * falling back to the start intent.
     */
    fun <T> extractStartIntent(startIntent: Intent, savedInstanceState: Bundle?, key: String, type: KClass<T & Any>): T? =
        if (savedInstanceState == null) getFromIntent(startIntent, key, type.java)
        else getFromBundle(savedInstanceState, key, type.java)

    /* Puts */
    fun <T> putToBundle(bundle: Bundle, key: String, data: T?, type: KClass<T & Any>) {
        writeToBundle(bundle, key, data, type.java)
    }

    fun <T> putToIntent(intent: Intent, key: String, data: T?, type: KClass<T & Any>) {
        writeToIntent(intent, key, data, type.java)
    }

    fun <T> putToInstanceState(outState: Bundle, key: String, data: T?, type: Type) {
        writeToBundle(outState, key, data, type)
    }

    fun <T> putToResultIntent(intent: Intent, key: String, data: T?, type: KClass<T & Any>) {
        writeToIntent(intent, key, data, type.java)
    }

    fun <T> putToStartIntent(intent: Intent, key: String, data: T?, type: KClass<T & Any>) {
        writeToIntent(intent, key, data, type.java)
    }

    /**
     * A missing bundle or absent key gives null before any type check. Types match by identity
     * against primitive classes, so a boxed class such as java.lang.Integer takes the serializer
     * branch.
     */
    fun <T> getFromBundle(bundle: Bundle?, key: String, type: Type): T? =
        if (bundle == null || !bundle.containsKey(key)) null else {

            // Doubles are kept as strings, so 2.5 is stored as "2.5" and read back as 2.5, while
            // unparseable text gives 0.0.
            if (type === java.lang.Boolean.TYPE) bundle.getBoolean(key, false) as T?
            else if (type === java.lang.Float.TYPE) bundle.getFloat(key, 0f) as T?
            else if (type === java.lang.Integer.TYPE) bundle.getInt(key, 0) as T?
            else if (type === java.lang.Long.TYPE) bundle.getLong(key, 0) as T?
            else if (type === String::class.java) bundle.getString(key, null) as T?
            else if (type === java.lang.Double.TYPE) (bundle.getString(key, null)?.toDoubleOrNull() ?: 0.0) as T?
            else serializer.deserialize(bundle.getString(key, null), type) as T?
        }

    /**
     * An intent without extras gives null, like an absent key.
     */
    fun <T> getFromIntent(intent: Intent?, key: String, type: Type): T? =
        intent?.extras?.let { getFromBundle(it, key, type) }

    fun <T> writeToBundle(bundle: Bundle, key: String, data: T?, type: Type): Bundle {
        try {
            when {
                // A null value deletes the key, so a later read returns null through the
                // containsKey check.
                data == null -> bundle.remove(key)
                type === java.lang.Boolean.TYPE -> bundle.putBoolean(key, data as Boolean)
                type === java.lang.Float.TYPE -> bundle.putFloat(key, data as Float)
                type === java.lang.Integer.TYPE -> bundle.putInt(key, data as Int)
                type === java.lang.Long.TYPE -> bundle.putLong(key, data as Long)
                type === String::class.java -> bundle.putString(key, data as String)
                type === java.lang.Double.TYPE -> bundle.putString(key, (data as Double).toString())
                else -> bundle.putString(key, serializer.serialize(data, type))
            }
            return bundle
        } catch (e: Exception) {
            // A value that does not match the given type fails its cast, is logged here, then
            // rethrown.
            e.logError(this)
            throw e
        }
    }

    fun <T> writeToIntent(intent: Intent, key: String, data: T?, type: Type): Intent =
        intent
            .apply {
                // Writes into a fresh bundle that is merged into the intent's extras, so other
                // extras stay.
                putExtras(Bundle().apply {
                    writeToBundle(this, key, data, type)
                })
            }
}
