/*
 * Holds a product's type, tag and interval label, plus an optional interval and description list
 * that default to null, in a form that Moshi, kotlinx.serialization and Android parcelling can
 * each carry.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class MigrationProduct(
    val type: ProductType,
    val tag: String,
    val productIntervalLabel: String,
    val subscriptionInterval: Interval? = null,
    val descriptions: List<String>? = null
) : Parcelable
