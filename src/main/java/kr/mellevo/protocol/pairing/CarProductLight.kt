/*
 * Holds a car product's id, title, description and notice as non-null strings. It can be placed in
 * an Android Parcel, encoded by kotlinx.serialization, or read and written as JSON through a Moshi
 * adapter.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
data class CarProductLight(
    /**
     * 제품 아아디
     * */
    val id: String,
    /**
     * 제품 제목
     * */
    val title: String,
    /**
     * 제품 설명
     * */
    val description: String,
    val notice: String
) : Parcelable
