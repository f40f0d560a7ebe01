/*
 * Implements Serializer with Moshi, building a null-safe, lenient adapter for the given type on
 * each call. A null target or string returns null without consulting Moshi.
 */
package app.serialization.moshi

import app.serialization.Serializer
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MoshiSerializer (
	private val moshi: Moshi
) : Serializer {
	override fun <T> serialize(target: T?, type: Type) =
		target?.let {
			moshi.adapter<T>(type).nullSafe().lenient().toJson(it)
		}

	override fun <T> deserialize(target: String?, type: Type) =
		target?.run {
			moshi.adapter<T>(type).nullSafe().lenient().fromJson(this)
		}
}
