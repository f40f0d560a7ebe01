/*
 * Converts GetReturnFeedbackQuestionsResult to and from a JSON object with the single key
 * feedbackQuestions, passing the list itself to an adapter obtained from Moshi at construction.
 * While reading, a bit mask records which properties appeared. If every property appeared, the
 * public constructor is called; otherwise a reflective constructor takes the mask, so Kotlin
 * defaults fill the gaps. Writing always emits the key, even when the list is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReturnFeedbackQuestionsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetReturnFeedbackQuestionsResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feedbackQuestions")

    private val nullableListOfFeedbackQuestionAdapter: JsonAdapter<List<FeedbackQuestion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackQuestion::class.java), kotlin.collections.emptySet(), "feedbackQuestions")

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("GetReturnFeedbackQuestionsResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetReturnFeedbackQuestionsResult {
        var feedbackQuestions: List<FeedbackQuestion>? = null
        // Each bit stands for one property and is cleared when its key is read; -1 starts with all
        // bits set, meaning nothing has been seen yet.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    feedbackQuestions = this.nullableListOfFeedbackQuestionAdapter.fromJson(reader)
                    // For input {"feedbackQuestions":null} the mask becomes -2, so the direct
                    // constructor below runs with a null list.
                    mask0 = mask0 and ((-2).toInt())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the key was present; an empty object {} leaves -1 and goes through
        // the reflective constructor, which applies the default null.
        if (mask0 == (-2).toInt()) {
            return GetReturnFeedbackQuestionsResult(
                feedbackQuestions = feedbackQuestions
            )
        }
        // Looked up once and then cached; it takes the property values, the mask and a marker
        // argument passed as null.
        val localConstructor: Constructor<GetReturnFeedbackQuestionsResult> = this.constructorRef ?:
            GetReturnFeedbackQuestionsResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(feedbackQuestions, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetReturnFeedbackQuestionsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedbackQuestions")
        this.nullableListOfFeedbackQuestionAdapter.toJson(writer, value_.feedbackQuestions)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<GetReturnFeedbackQuestionsResult>? = null
}
