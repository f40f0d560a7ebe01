/*
 * Wraps each adapter from Moshi's KotlinJsonAdapterFactory so that it reads and writes leniently;
 * when the delegate returns null, so does this factory, which lets Moshi try later factories.
 */
package app.serialization.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

class LenientAdapterFactory : JsonAdapter.Factory {
	private val delegate = KotlinJsonAdapterFactory()

	override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
		val adapter = delegate.create(type, annotations, moshi)

		return adapter?.run {
			lenient()
		}
	}
}
