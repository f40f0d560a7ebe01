/*
 * Supplies EnumJsonAdapter for any enum type, wrapped to pass JSON null through and to read
 * leniently; returning null for other types lets Moshi ask later factories.
 */
package app.serialization.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class EnumAdapterFactory : JsonAdapter.Factory {
	override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
		val rawType = Types.getRawType(type)
		@Suppress("UNCHECKED_CAST")
		return if (rawType.isEnum) EnumJsonAdapter(rawType as Class<Any>).nullSafe().lenient() else null
	}
}
