package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * Parameters for getting FAQs.
 *
 * @param limit limit for the number of FAQs to get
 * @param nextToken token for getting next page of FAQs
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class GetFaqsParams(
    val limit: Int32Value? = null,
    val nextToken: StringValue? = null
) : Parcelable
