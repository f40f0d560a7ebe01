/*
 * Holds one corporate sign-up request as an immutable value that can be converted to and from
 * JSON, through either Moshi's generated adapter or kotlinx.serialization, and passed between
 * Android components as a Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements

import proguard.annotation.KeepClassMembers

/**
 * Every field is a required non-null String except marketingAgreements, which defaults to null, so
 * callers may leave it out when constructing the value.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CorpSignUpParams(
    val name: String,
    val corpNumber: String,
    val fileKey: String,
    val president: String,
    val businessCondition: String,
    val businessType: String,
    val zipcode: String,
    val address1: String,
    val address2: String,
    val email: String,
    val password: String,
    val adminName: String,
    val phoneNumber: String,
    val smsToken: String,
    val channel: String,
    val userAgent: String,
    val joinWay1: String,
    val joinWay2: String,
    val marketingAgreements: MarketingAgreements? = null,
) : Parcelable
