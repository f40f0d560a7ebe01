/*
 * Converts Corp values to and from JSON objects with Moshi. The constructor gets one delegate
 * adapter per property type from the supplied Moshi instance. Reading walks the object's names
 * once, matches each name against a fixed option table, keeps the values in locals, and then
 * builds a Corp in one of two ways: directly when recipients was present, or through a cached
 * reflective constructor when it was not. Writing emits all nineteen properties in one fixed
 * order. Every property except recipients rejects JSON null as it is read and causes a
 * missing-property error if it never appears.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CorpJsonAdapter(moshi: Moshi) : JsonAdapter<Corp>() {
  /**
   * selectName returns the position of the matched name in this list, and the numbered branches in
   * fromJson depend on that position. Reordering or inserting names here means renumbering those
   * branches. The recipients bit in mask0 is tied to the constructor parameter position, not to
   * this index, even though both are 18 here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "corpNumber",
      "zipcode", "address1", "address2", "president", "businessCondition", "businessType",
      "adminName", "contactNumber", "department", "authFile", "authStatus",
      "fixDeductibleProduct", "level", "isSendEmail", "isDeferred", "recipients")

  /**
   * A single String adapter serves every String property for both reading and writing. The
   * trailing name is passed to Moshi along with the type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val authStatusAdapter: JsonAdapter<Corp.AuthStatus> =
      moshi.adapter(Corp.AuthStatus::class.java, emptySet(), "authStatus")

  private val levelAdapter: JsonAdapter<Corp.Level> =
      moshi.adapter(Corp.Level::class.java, emptySet(), "level")

  /**
   * This one adapter is shared by isSendEmail and isDeferred. Because it reads boxed values, a
   * JSON null comes back as Kotlin null, which fromJson then rejects.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSendEmail")

  /**
   * The list adapter's result is stored as read, so recipients is the only property that may
   * legitimately end up null after parsing.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "recipients")

  @Volatile
  private var constructorRef: Constructor<Corp>? = null

  override fun fromJson(reader: JsonReader): Corp {
    var id: String? = null
    var name: String? = null
    var corpNumber: String? = null
    var zipcode: String? = null
    var address1: String? = null
    var address2: String? = null
    var president: String? = null
    var businessCondition: String? = null
    var businessType: String? = null
    var adminName: String? = null
    var contactNumber: String? = null
    var department: String? = null
    var authFile: String? = null
    var authStatus: Corp.AuthStatus? = null
    var fixDeductibleProduct: String? = null
    var level: Corp.Level? = null
    var isSendEmail: Boolean? = null
    var isDeferred: Boolean? = null
    var recipients: List<String>? = null
    // Bit i of mask0 stands for constructor parameter i, and a set bit asks the defaults
    // constructor to use that parameter's default. The mask starts with every bit set, and only
    // the recipients branch clears a bit.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of being stored. That way, a null left in a local
          // after the loop can only mean the name never appeared, and the missingProperty checks
          // below can report it as absent.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          corpNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpNumber",
              "corpNumber", reader)
        }
        3 -> {
          zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode",
              "zipcode", reader)
        }
        4 -> {
          address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1",
              "address1", reader)
        }
        5 -> {
          address2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address2",
              "address2", reader)
        }
        6 -> {
          president = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("president",
              "president", reader)
        }
        7 -> {
          businessCondition = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("businessCondition", "businessCondition", reader)
        }
        8 -> {
          businessType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "businessType", "businessType", reader)
        }
        9 -> {
          adminName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminName",
              "adminName", reader)
        }
        10 -> {
          contactNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "contactNumber", "contactNumber", reader)
        }
        11 -> {
          department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department",
              "department", reader)
        }
        12 -> {
          authFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authFile",
              "authFile", reader)
        }
        13 -> {
          authStatus = authStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authStatus",
              "authStatus", reader)
        }
        14 -> {
          fixDeductibleProduct = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fixDeductibleProduct", "fixDeductibleProduct", reader)
        }
        15 -> {
          level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
        }
        16 -> {
          isSendEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSendEmail",
              "isSendEmail", reader)
        }
        17 -> {
          isDeferred = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeferred",
              "isDeferred", reader)
        }
        18 -> {
          // The bit is cleared whenever the name is present, even if its value is JSON null. So an
          // explicit "recipients": null is passed through as null instead of being replaced by
          // Corp's default.
          recipients = nullableListOfStringAdapter.fromJson(reader)
          // This starts as 0b11..111 and we clear the bit of each defaulted parameter that was read
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue so the reader moves past both the unknown name and
          // its value, whatever the value's type.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffbffff is all bits except bit 18 (0x40000), so equality holds exactly when recipients
    // was read. For example, an object with "recipients": null leaves mask0 at 0xfffbffff and
    // takes the direct call with null. An object without that key leaves mask0 at -1 and takes the
    // reflective path.
    if (mask0 == 0xfffbffff.toInt()) {
      return Corp(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          corpNumber = corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber",
              reader),
          zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
          address1 = address1 ?: throw Util.missingProperty("address1", "address1", reader),
          address2 = address2 ?: throw Util.missingProperty("address2", "address2", reader),
          president = president ?: throw Util.missingProperty("president", "president", reader),
          businessCondition = businessCondition ?:
              throw Util.missingProperty("businessCondition", "businessCondition", reader),
          businessType = businessType ?: throw Util.missingProperty("businessType", "businessType",
              reader),
          adminName = adminName ?: throw Util.missingProperty("adminName", "adminName", reader),
          contactNumber = contactNumber ?: throw Util.missingProperty("contactNumber",
              "contactNumber", reader),
          department = department ?: throw Util.missingProperty("department", "department",
              reader),
          authFile = authFile ?: throw Util.missingProperty("authFile", "authFile", reader),
          authStatus = authStatus ?: throw Util.missingProperty("authStatus", "authStatus",
              reader),
          fixDeductibleProduct = fixDeductibleProduct ?:
              throw Util.missingProperty("fixDeductibleProduct", "fixDeductibleProduct", reader),
          level = level ?: throw Util.missingProperty("level", "level", reader),
          isSendEmail = isSendEmail ?: throw Util.missingProperty("isSendEmail", "isSendEmail",
              reader),
          isDeferred = isDeferred ?: throw Util.missingProperty("isDeferred", "isDeferred", reader),
          recipients = recipients
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies defaults in place
      // for any absent arguments then constructs the instance.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Corp>? = this.constructorRef
      // The lookup runs only on the first call that lacks recipients. Later calls reuse the cached
      // constructor.
      if (localConstructor === null) {
        // The parameter types must match Corp's constructor order exactly, followed by the Int
        // mask and the marker type. The booleans are primitive here even though the locals are
        // boxed, so the values passed in newInstance are unboxed to fit.
        localConstructor = Corp::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Corp.AuthStatus::class.java,
            String::class.java,
            Corp.Level::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Storing the constructor after a successful lookup means a failed lookup is retried on
        // the next call rather than being cached.
        this.constructorRef = localConstructor
      }
      // Arguments go in the same order as the types above. mask0 is -1 here, so bit 18 is set and
      // the constructor applies Corp's default for recipients; the recipients local is ignored in
      // that case. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
          zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
          address1 ?: throw Util.missingProperty("address1", "address1", reader),
          address2 ?: throw Util.missingProperty("address2", "address2", reader),
          president ?: throw Util.missingProperty("president", "president", reader),
          businessCondition ?: throw Util.missingProperty("businessCondition", "businessCondition",
              reader),
          businessType ?: throw Util.missingProperty("businessType", "businessType", reader),
          adminName ?: throw Util.missingProperty("adminName", "adminName", reader),
          contactNumber ?: throw Util.missingProperty("contactNumber", "contactNumber", reader),
          department ?: throw Util.missingProperty("department", "department", reader),
          authFile ?: throw Util.missingProperty("authFile", "authFile", reader),
          authStatus ?: throw Util.missingProperty("authStatus", "authStatus", reader),
          fixDeductibleProduct ?:
              throw Util.missingProperty("fixDeductibleProduct", "fixDeductibleProduct", reader),
          level ?: throw Util.missingProperty("level", "level", reader),
          isSendEmail ?: throw Util.missingProperty("isSendEmail", "isSendEmail", reader),
          isDeferred ?: throw Util.missingProperty("isDeferred", "isDeferred", reader),
          recipients,
          mask0,
          null
      )
    }
  }

  /**
   * Writing a null Corp throws instead of emitting JSON null. Callers that need null output must
   * wrap this adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: Corp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as options. Each one is always named, and its value
    // is delegated to the matching adapter.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("corpNumber")
    stringAdapter.toJson(writer, value_.corpNumber)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value_.zipcode)
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("president")
    stringAdapter.toJson(writer, value_.president)
    writer.name("businessCondition")
    stringAdapter.toJson(writer, value_.businessCondition)
    writer.name("businessType")
    stringAdapter.toJson(writer, value_.businessType)
    writer.name("adminName")
    stringAdapter.toJson(writer, value_.adminName)
    writer.name("contactNumber")
    stringAdapter.toJson(writer, value_.contactNumber)
    writer.name("department")
    stringAdapter.toJson(writer, value_.department)
    writer.name("authFile")
    stringAdapter.toJson(writer, value_.authFile)
    writer.name("authStatus")
    authStatusAdapter.toJson(writer, value_.authStatus)
    writer.name("fixDeductibleProduct")
    stringAdapter.toJson(writer, value_.fixDeductibleProduct)
    writer.name("level")
    levelAdapter.toJson(writer, value_.level)
    writer.name("isSendEmail")
    booleanAdapter.toJson(writer, value_.isSendEmail)
    writer.name("isDeferred")
    booleanAdapter.toJson(writer, value_.isDeferred)
    writer.name("recipients")
    nullableListOfStringAdapter.toJson(writer, value_.recipients)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming Corp. The argument to buildString is only an initial capacity
   * hint.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Corp").append(')') }

}
