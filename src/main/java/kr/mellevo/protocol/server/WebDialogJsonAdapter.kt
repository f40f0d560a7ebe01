/*
 * Converts WebDialog to and from JSON with Moshi. fromJson requires pageUrl, treats button as an
 * optional nested object, and records in a bitmask whether button appeared. That mask chooses
 * between a direct constructor call and a reflective call to the defaults-taking constructor,
 * which is cached in constructorRef. toJson always writes both keys.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class WebDialogJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebDialog>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageUrl", "button")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageUrl")

  /**
   * Unlike pageUrl, a null returned by this adapter is stored as is rather than thrown.
   */
  private val nullableWebDialogButtonAdapter: JsonAdapter<WebDialogButton?> =
      moshi.adapter(WebDialogButton::class.java, emptySet(), "button")

  /**
   * Volatile so that a constructor looked up on one thread is visible to the others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WebDialog>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("WebDialog").append(')') }

  override fun fromJson(reader: JsonReader): WebDialog {
    var pageUrl: String? = null
    var button: WebDialogButton? = null
    // Starts with all bits set; clearing bit 1 records that button was present, even when its
    // value was an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageUrl", "pageUrl",
            reader)
        1 -> {
          button = nullableWebDialogButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, mask0 is 0xfffffffd and the constructor runs directly. If button is
    // absent, mask0 stays -1, and the mask passed reflectively marks button to take its default
    // value.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WebDialog(
          pageUrl = pageUrl ?: throw missingProperty("pageUrl", "pageUrl", reader),
          button = button
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WebDialog> = this.constructorRef ?:
          WebDialog::class.java.getDeclaredConstructor(String::class.java,
          WebDialogButton::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val result: WebDialog = localConstructor.newInstance(
          pageUrl ?: throw missingProperty("pageUrl", "pageUrl", reader),
          button,
          mask0,
          /* DefaultConstructorMarker */ null
      )
      result
    }
  }

  override fun toJson(writer: JsonWriter, value_: WebDialog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageUrl")
    stringAdapter.toJson(writer, value_.pageUrl)
    writer.name("button")
    // The button key is written even when the value is null.
    nullableWebDialogButtonAdapter.toJson(writer, value_.button)
    writer.endObject()
  }
}
