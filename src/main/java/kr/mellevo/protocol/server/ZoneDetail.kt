/*
 * Holds a zone's details as an immutable value. Moshi (through a generated adapter),
 * kotlinx.serialization and Android Parcelize can each convert it, so one object can be read from
 * JSON and passed between Android components.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.ServiceType
import proguard.annotation.KeepClassMembers

/**
 * Fields that default to null may be missing from parsed input, while all other fields are
 * required. The keep annotation stops ProGuard from renaming or removing the class members.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class ZoneDetail(
    val id: String,
    val name: String,
    val state: ZoneState,
    val location: Location? = null,
    val alias: String,
    val serviceTypes: List<ServiceType>? = null,
    val entranceType: ParkingEntranceType,
    val parkingType: ZoneParkingType,
    val parkingTypeTags: List<String>? = null,
    val mainImageUrls: List<String>? = null
) : Parcelable
