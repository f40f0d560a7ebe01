/*
 * Models a car record holding its identifiers, zone, age and license limits, capacity and vehicle
 * readings, serializable through kotlinx.serialization and a generated Moshi adapter, and passable
 * between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * Only availableLicenseTypes and parentClassId default to null, so input lacking them still builds
 * a Car, while every other field has no default and must be supplied.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class Car(
    val id: String,
    val name: String,
    val carNumber: String,
    val classId: String,
    val zoneId: String,
    val ageLimit: Int,
    val availableLicenseTypes: List<DriverLicense.Type>? = null,
    val capacity: Int,
    val totalTraveledDistance: Int,
    val powerSource: String,
    val oilLevel: Int,
    val batteryVolt: Int,
    val registrationImageUrl: String,
    val parentClassId: StringValue? = null,
) : Parcelable
