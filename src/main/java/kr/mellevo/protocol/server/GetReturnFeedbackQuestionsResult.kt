/*
 * Wraps an optional list of FeedbackQuestion, defaulting to null, in a data class that Moshi,
 * kotlinx.serialization and Parcelize can each serialize.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class GetReturnFeedbackQuestionsResult(
    val feedbackQuestions: List<FeedbackQuestion>? = null
) : Parcelable
