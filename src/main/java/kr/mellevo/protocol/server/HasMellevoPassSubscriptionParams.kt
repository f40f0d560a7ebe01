/*
 * Request parameters with no fields, parcelable and serializable, which Moshi reads and writes as
 * an empty object.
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
class HasMellevoPassSubscriptionParams : Parcelable {
}
