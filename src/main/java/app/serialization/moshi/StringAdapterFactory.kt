/*
 * Serves StringJsonAdapter, null-safe and lenient, only when exactly String is requested; any
 * other type, including CharSequence, falls through.
 */
package app.serialization.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class StringAdapterFactory : JsonAdapter.Factory {
	override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
		if (String::class.java != requestedType) return null
		return StringJsonAdapter().nullSafe().lenient()
	}
}
