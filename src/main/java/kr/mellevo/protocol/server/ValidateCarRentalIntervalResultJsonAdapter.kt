/*
 * Reads and writes ValidateCarRentalIntervalResult as a JSON object, passing each property to a
 * nested Moshi adapter obtained at construction. fromJson matches keys against a fixed options
 * table and records in a bit mask which properties appeared. It then calls either the primary
 * constructor or a defaults constructor found by reflection, and caches that constructor in
 * constructorRef for later reads. toJson always emits the six keys in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ErrorDTO
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.LongRange

class ValidateCarRentalIntervalResultJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateCarRentalIntervalResult>() {

    /**
     * Index order here is the contract for selectName in fromJson: position i maps to branch i and
     * to mask bit i, so reordering these names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultInterval", "startAtRange", "endAtRange", "durationRange", "notifications", "errors"
    )

    /**
     * Volatile so a constructor found by one thread is visible to others; two threads racing on
     * first use each look it up and store an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateCarRentalIntervalResult>? = null

    private val nullableIntervalAdapter: JsonAdapter<Interval> = moshi.adapter(
        Interval::class.java, emptySet(), "defaultInterval"
    )

    /**
     * One adapter serves startAtRange, endAtRange and durationRange, since all three have type
     * LongRange.
     */
    private val nullableLongRangeAdapter: JsonAdapter<LongRange> =
        moshi.adapter(LongRange::class.java, emptySet(), "startAtRange")

    private val nullableListOfCarRentalIntervalNotificationAdapter: JsonAdapter<List<CarRentalIntervalNotification>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CarRentalIntervalNotification::class.java),
            emptySet(),
            "notifications"
        )

    private val nullableListOfErrorDTOAdapter: JsonAdapter<List<ErrorDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ErrorDTO::class.java), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): ValidateCarRentalIntervalResult {
        // A cleared bit marks a property present in the JSON; set bits tell the defaults constructor which to fill in.
        var mask = -1
        var notifications: List<CarRentalIntervalNotification>? = null
        var errors: List<ErrorDTO>? = null
        return with(reader) {
            beginObject()
            var defaultInterval: Interval? = null
            var startAtRange: LongRange? = null
            var endAtRange: LongRange? = null
            var durationRange: LongRange? = null
            loop@ while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    // A repeated key is read again and overwrites the earlier value; clearing the
                    // same bit twice has no further effect.
                    0 -> {
                        defaultInterval = nullableIntervalAdapter.fromJson(this)
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        startAtRange = nullableLongRangeAdapter.fromJson(this)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        endAtRange = nullableLongRangeAdapter.fromJson(this)
                        mask = mask and 0xfffffffb.toInt()
                    }
                    3 -> {
                        durationRange = nullableLongRangeAdapter.fromJson(this)
                        mask = mask and 0xfffffff7.toInt()
                    }
                    4 -> {
                        notifications = nullableListOfCarRentalIntervalNotificationAdapter.fromJson(this)
                        mask = mask and 0xffffffef.toInt()
                    }
                    5 -> {
                        errors = nullableListOfErrorDTOAdapter.fromJson(this)
                        mask = mask and 0xffffffdf.toInt()
                    }
                }
            }
            endObject()
            // 0xffffffc0 is -1 with the low six bits cleared, meaning every property appeared, so
            // the plain constructor is used without reflection.
            if (mask == 0xffffffc0.toInt()) {
                ValidateCarRentalIntervalResult(defaultInterval, startAtRange, endAtRange, durationRange, notifications, errors)
            } else {
                // Example: JSON with only defaultInterval and errors leaves mask 0xffffffde, so
                // bits 1 to 4 stay set and the defaults constructor fills startAtRange,
                // endAtRange, durationRange and notifications with their declared defaults.
                val localConstructor: Constructor<ValidateCarRentalIntervalResult> = this@ValidateCarRentalIntervalResultJsonAdapter.constructorRef
                    ?: ValidateCarRentalIntervalResult::class.java.getDeclaredConstructor(
                        Interval::class.java,
                        LongRange::class.java,
                        LongRange::class.java,
                        LongRange::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this@ValidateCarRentalIntervalResultJsonAdapter.constructorRef = it }
                // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter; the argument
                // order must match the parameter types listed above.
                localConstructor.newInstance(defaultInterval, startAtRange, endAtRange, durationRange, notifications, errors, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateCarRentalIntervalResult?) {
        // A null top-level value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("defaultInterval")
            nullableIntervalAdapter.toJson(this, value_.defaultInterval)
            name("startAtRange")
            nullableLongRangeAdapter.toJson(this, value_.startAtRange)
            name("endAtRange")
            nullableLongRangeAdapter.toJson(this, value_.endAtRange)
            name("durationRange")
            nullableLongRangeAdapter.toJson(this, value_.durationRange)
            name("notifications")
            nullableListOfCarRentalIntervalNotificationAdapter.toJson(this, value_.notifications)
            name("errors")
            nullableListOfErrorDTOAdapter.toJson(this, value_.errors)
            endObject()
        }
    }

    /**
     * 53 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("ValidateCarRentalIntervalResult")
        append(')')
    }
}
