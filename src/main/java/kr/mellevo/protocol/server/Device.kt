/*
 * Holds a device's id, model, OS, version, push token, referer and app type as one immutable value
 * for Android parcels, kotlinx serialization and Moshi.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class Device(
    val id: String,
    val model: String,
    val os: DeviceOs,
    val version: String,
    val pushToken: String,
    val referer: String,
    val appType: DeviceAppType
) : Parcelable
