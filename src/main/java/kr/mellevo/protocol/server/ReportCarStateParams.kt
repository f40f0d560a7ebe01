/*
 * Holds a car rental id, section group, memo and optional photo and tag lists, annotated so Moshi,
 * kotlinx.serialization and Android parcels can all carry it.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ReportCarStateParams(
  val carRentalId: String,
  val sectionGroup: CarStateSectionGroup,
  val photos: List<CarStatePhotoRequest>? = null,
  val memo: String,
  val tags: List<String>? = null,
) : Parcelable
