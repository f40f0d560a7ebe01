/*
 * Groups a guest's reservation view, optional extra driver, insurance, payments, latest owner
 * message and check-in/out notice into one record that Android can parcel and that Moshi or
 * kotlinx.serialization can decode from JSON.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kr.mellevo.protocol.server.pairing.AdditionalDriver

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * Only ownerNotice has no default, so JSON without it fails to decode, while any other missing
 * section becomes null.
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GuestReservationDetail(
    val reservationView: GuestReservationView? = null,
    val additionalDriver: AdditionalDriver? = null,
    val insurance: InsuranceOptionCompact? = null,
    val paymentList: ReservationPaymentList? = null,
    val lastOwnerMessage: ChatMessage? = null,
    val ownerNotice: String,
    val checkInOutNotification: CheckInOutNotification? = null
) : Parcelable
