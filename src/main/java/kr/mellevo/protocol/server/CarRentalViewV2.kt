package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.driving.CarRentalProgress
import proguard.annotation.KeepClassMembers

/**
 * Car rental view with its main and sub tasks.
 *
 * @param carRental [CarRentalCompact], may be null
 * @param title car rental title
 * @param mainTasks main tasks
 * @param subTasks sub tasks
 * @param progress progress of the car rental
 * @param smartKeyAvailable whether the smart key can be used
 * @param expiresAt expire time of this model
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CarRentalViewV2(
        val carRental: CarRentalCompact? = null,
        val title: String,
        val mainTasks: List<CarRentalTask>? = null,
        val subTasks: List<CarRentalTask>? = null,
        val progress: CarRentalProgress,
        val smartKeyAvailable: Boolean,
        val expiresAt: Long,
        val powerSourceLevelWarning: PowerSourceLevelWarning? = null
) : Parcelable
