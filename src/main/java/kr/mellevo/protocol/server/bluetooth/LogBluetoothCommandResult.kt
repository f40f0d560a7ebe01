/*
 * Holds one flag, showAskCarReporting, made parcelable and serializable through Moshi and
 * kotlinx.serialization, with its members kept from ProGuard shrinking.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class LogBluetoothCommandResult(val showAskCarReporting: Boolean) : Parcelable
