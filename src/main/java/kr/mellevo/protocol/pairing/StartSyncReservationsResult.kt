package kr.mellevo.protocol.pairing

import android.os.Parcelable
import g.l.a.JsonClass
import kotlinx.android.parcel.Parcelize
import l.b.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Has no properties, so any JSON object maps to a fresh instance.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
class StartSyncReservationsResult() : Parcelable
