package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * Result of getting FAQs.
 *
 * @param faqs list of FAQs
 * @param nextToken token for getting next page of FAQs
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class GetFaqsResult(
    val faqs: List<Faq>? = null,
    val nextToken: StringValue? = null
) : Parcelable
