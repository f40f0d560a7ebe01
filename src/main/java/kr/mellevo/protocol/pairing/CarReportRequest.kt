package kr.mellevo.protocol.pairing

import android.os.Parcelable
import g.l.a.JsonClass
import kotlinx.android.parcel.Parcelize
import l.b.Serializable
import proguard.annotation.KeepClassMembers

/**
 * images defaults to null, so an empty JSON object still decodes.
 */
@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class CarReportRequest(
    val images: List<String>? = null
) : Parcelable
