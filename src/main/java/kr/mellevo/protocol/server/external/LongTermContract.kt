/*
 * Holds a contract as a service type, a contract id and an optional interval that defaults to
 * null, and can be sent through a Parcel or converted to JSON through Moshi or
 * kotlinx.serialization.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

/**
 * Parcelize generates the Parcel write and read code for all three constructor properties.
 */
@Parcelize
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class LongTermContract(
    val serviceType: ServiceType,
    val contractId: String,
    val contractInterval: Interval? = null
) : Parcelable {

    @KeepClassMembers
    enum class ServiceType {
        @MemberAnnotation UNKNOWN_TYPE, PAIRING, PLAN, BUSINESS_PLAN
    }
}
