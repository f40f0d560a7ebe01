/*
 * Club status carried in server responses, usable with kotlinx.serialization, Moshi and Android
 * parcels. Level may be left out, while state and totalDistance must be given.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class MellevoClub(

    val level: ClubLevel? = null,

    val state: State,

    /**
     * 총 이동 거리
     */
    val totalDistance: Int
) : Parcelable {

    @KeepClassMembers
    enum class State {

        @MemberAnnotation
        UNKNOWN_STATE,

        ACTIVE,

        INACTIVE
    }
}
