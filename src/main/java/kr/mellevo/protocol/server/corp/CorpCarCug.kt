/*
 * Holds one record with three required string identifiers and an optional CarCompact, and can be
 * read or written through Moshi, Parcel or kotlinx serialization.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.CarCompact
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class CorpCarCug (

    val id: String,
    val corpId: String,
    val carCugId: String,
    val car: CarCompact? = null

) : Parcelable
