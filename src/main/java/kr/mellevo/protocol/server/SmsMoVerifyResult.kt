/*
 * Holds the phone number and verified token returned by SMS MO verification, usable with Moshi,
 * kotlinx.serialization and Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class SmsMoVerifyResult(val phoneNumber: String, val verifiedToken: String) : Parcelable
