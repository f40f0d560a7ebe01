/*
 * Pairs an optional reservation and chat channel with a required progress value and enabled flag,
 * and can be serialized through kotlinx.serialization, Moshi and Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ReservationChatChannel(

    val reservation: Reservation? = null,

    val progress: ReservationView.Progress,

    val channel: ChatChannel? = null,

    val enabled: Boolean,

    val progresses: List<ReservationView.Progress>? = null

) : Parcelable
