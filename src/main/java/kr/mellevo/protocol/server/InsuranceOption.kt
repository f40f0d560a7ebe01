/*
 * Holds an insurance option's ids, texts, integer fee and deductible, and an optional add-on list
 * that defaults to null, with annotations for Moshi, kotlinx.serialization and Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class InsuranceOption(
    val id: String,
    val title: String,
    val name: String,
    val description: String,
    val fee: Int,
    val deductible: Int,
    val additionalInsuranceOptions: List<AdditionalInsuranceOption>? = null,
) : Parcelable
