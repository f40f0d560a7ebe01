/*
 * Carries a required name and price, plus optional lists of ProductOrder values and information
 * strings that default to null; the annotations request a Moshi adapter, Parcelable support and
 * kotlinx serialization.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class MigrationOrderView(
        val orders: List<ProductOrder>? = null,
        val name: String,
        val price: Int,
        val information: List<String>? = null
) : Parcelable
