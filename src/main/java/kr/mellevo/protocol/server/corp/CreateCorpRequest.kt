/*
 * Carries the fields needed to create a corp entry (name, number, address, president, business
 * details, contact) as one immutable value that can be JSON-encoded or parcelled.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class CreateCorpRequest(
    val name: String,

    val corpNumber: String,
    val zipcode: String,
    val address1: String,
    val address2: String,

    val president: String,
    val businessCondition: String,
    val businessType: String,
    val authFileKey: String,
    val scale: Int,
    val contactNumber: String,
    val department: String,
    val businessProfileEmail: String
) : Parcelable
