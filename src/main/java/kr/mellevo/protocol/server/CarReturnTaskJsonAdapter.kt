/*
 * Converts CarReturnTask to and from a JSON object with Moshi, using one delegate adapter per
 * property, each built once from the Moshi instance. fromJson matches keys by index against
 * options and collects the values into locals. It also records in mask0 which defaulted properties
 * were seen. It then calls the primary constructor when all of them were seen, and otherwise the
 * Kotlin defaults constructor, found reflectively and cached in constructorRef. toJson writes all
 * six keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarReturnTaskJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarReturnTask>() {
    /**
     * Positions here are the indexes that selectName returns, so reordering these names means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "reportCarLocation", "question", "showReturnLocation",
        "carReturnAdvice", "postReturnMemoTask")

    /**
     * A null result from this adapter is turned into an error in fromJson, while the five task
     * adapters below let null through as a value.
     */
    private val carReturnTaskTypeAdapter: JsonAdapter<CarReturnTaskType> =
        moshi.adapter(CarReturnTaskType::class.java, emptySet(), "type")

    private val nullableReportCarLocationTaskAdapter:
            JsonAdapter<ReportCarLocationTask?> =
        moshi.adapter(ReportCarLocationTask::class.java, emptySet(), "reportCarLocation")

    private val nullableReturnLocationQuestionTaskAdapter:
            JsonAdapter<ReturnLocationQuestionTask?> =
        moshi.adapter(ReturnLocationQuestionTask::class.java, emptySet(), "question")

    private val nullableShowReturnLocationTaskAdapter:
            JsonAdapter<ShowReturnLocationTask?> =
        moshi.adapter(ShowReturnLocationTask::class.java, emptySet(), "showReturnLocation")

    private val nullableCarReturnAdviceTaskAdapter:
            JsonAdapter<CarReturnAdviceTask?> =
        moshi.adapter(CarReturnAdviceTask::class.java, emptySet(), "carReturnAdvice")

    private val nullablePostReturnMemoTaskAdapter:
            JsonAdapter<PostReturnMemoTask?> =
        moshi.adapter(PostReturnMemoTask::class.java, emptySet(), "postReturnMemoTask")

    /**
     * The defaults constructor is looked up on first need and reused by later calls; volatile
     * makes a value stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CarReturnTask>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CarReturnTask").append(')')
        }

    /**
     * Unknown keys are skipped and a repeated key keeps its last value, while a missing type or a
     * JSON null type throws.
     */
    override fun fromJson(reader: JsonReader): CarReturnTask {
        var type: CarReturnTaskType? = null
        var reportCarLocation: ReportCarLocationTask? = null
        var question: ReturnLocationQuestionTask? = null
        var showReturnLocation: ShowReturnLocationTask? = null
        var carReturnAdvice: CarReturnAdviceTask? = null
        var postReturnMemoTask: PostReturnMemoTask? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed so the reader stays positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // type has no default, so it clears no mask bit; a JSON null here throws
                    // instead of being stored.
                    type = carReturnTaskTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    continue
                }
                1 -> {
                    reportCarLocation = nullableReportCarLocationTaskAdapter.fromJson(reader)
                    // Clears bit 1, where bit n stands for constructor parameter n and bit 0 is
                    // type; a JSON null still clears it, so an explicit null replaces the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    question = nullableReturnLocationQuestionTaskAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    showReturnLocation = nullableShowReturnLocationTaskAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    carReturnAdvice = nullableCarReturnAdviceTaskAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    postReturnMemoTask = nullablePostReturnMemoTaskAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, meaning all five task keys were present; for
        // example, if only question is present the mask is 0xfffffffb, so the else branch runs.
        if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are explicitly set
            return CarReturnTask(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                reportCarLocation = reportCarLocation,
                question = question,
                showReturnLocation = showReturnLocation,
                carReturnAdvice = carReturnAdvice,
                postReturnMemoTask = postReturnMemoTask
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = this.constructorRef
            // The parameter list is the six property types plus an int for the mask and the marker
            // type, matching the Kotlin defaults constructor signature.
            if (localConstructor == null) {
                localConstructor = CarReturnTask::class.java.getDeclaredConstructor(
                    CarReturnTaskType::class.java,
                    ReportCarLocationTask::class.java,
                    ReturnLocationQuestionTask::class.java,
                    ShowReturnLocationTask::class.java,
                    CarReturnAdviceTask::class.java,
                    PostReturnMemoTask::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Each bit still set in mask0 makes the constructor use the declared default for that
            // parameter and ignore the null passed here; the final null fills the marker slot.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                reportCarLocation,
                question,
                showReturnLocation,
                carReturnAdvice,
                postReturnMemoTask,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarReturnTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are emitted even for null tasks; whether a null task's key stays in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        carReturnTaskTypeAdapter.toJson(writer, value_.type)

        writer.name("reportCarLocation")
        nullableReportCarLocationTaskAdapter.toJson(writer, value_.reportCarLocation)

        writer.name("question")
        nullableReturnLocationQuestionTaskAdapter.toJson(writer, value_.question)

        writer.name("showReturnLocation")
        nullableShowReturnLocationTaskAdapter.toJson(writer, value_.showReturnLocation)

        writer.name("carReturnAdvice")
        nullableCarReturnAdviceTaskAdapter.toJson(writer, value_.carReturnAdvice)

        writer.name("postReturnMemoTask")
        nullablePostReturnMemoTaskAdapter.toJson(writer, value_.postReturnMemoTask)

        writer.endObject()
    }
}
