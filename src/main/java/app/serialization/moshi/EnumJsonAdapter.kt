/*
 * Reads and writes enum constants by name, using a Json annotation's name where one is present.
 * The init block builds names parallel to enumConstants, which come in ordinal order, so a
 * selectString index or an ordinal indexes both arrays directly. An unknown string yields the
 * MemberAnnotation constant, or throws if there is none.
 */
package app.serialization.moshi

import app.annotations.MemberAnnotation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.util.Arrays

class EnumJsonAdapter<T: Any> (private val enumType: Class<T>) : JsonAdapter<T>() {
	private val constants: Array<T>

	private val names: Array<String>

	private var defaultValue: T? = null

	private val options: JsonReader.Options

	init {
		constants = enumType.enumConstants
		names = Array(constants.size) { "" }

		try {
			// For enum { A, @Json(name = "b") B }, names becomes [A, b]; reading "b" selects index
			// 1 and returns B.
			for (i in constants.indices) {
				val constant = constants[i]
				var name = (constant as Enum<*>).name

				// The constant marked with MemberAnnotation is the fallback for unrecognized names
				enumType.getField(name).getAnnotation(
					MemberAnnotation::class.java
				)?.run { defaultValue = constant }

				val annotation = enumType.getField(name).getAnnotation(
					Json::class.java
				)

				name = annotation?.name ?: name

				names[i] = name
			}

			options = JsonReader.Options.of(*names)
		} catch (e: NoSuchFieldException) {
			throw AssertionError("Missing field in " + enumType.name, e)
		}

	}

	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): T? {
		val index = reader.selectString(options)
		return if (index != -1) {
			constants[index]
		} else {
			// selectString consumes nothing on a miss, so nextString reads the unknown value and
			// keeps the reader in step.
			val path = reader.nextString()
			defaultValue ?: throw JsonDataException(
				"Expected one of " + Arrays.asList(*names) + " but was " + path +
						" at path " + reader.path
			)
		}
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value: T?) {
		writer.value(names[(value as Enum<*>).ordinal])
	}

	override fun toString(): String {
		return "JsonAdapter(" + enumType.name + ")"
	}
}
