/*
 * Holds no fields, so an instance carries no data but can still pass through Moshi,
 * kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.server.memberDropRequest

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
class PreviewMemberDropRequestParams() : Parcelable
