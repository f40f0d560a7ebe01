/*
 * Holds a corpGroupId, a carCugId and an optional car that defaults to null; its annotations make
 * it Parcelable and convertible through Moshi and kotlinx.serialization.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.CarCompact
import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class CorpGroupCarCug(
    val corpGroupId: String,
    val carCugId: String,
    val car: CarCompact? = null
) : Parcelable
