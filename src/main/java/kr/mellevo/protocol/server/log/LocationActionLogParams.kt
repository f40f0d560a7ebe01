package kr.mellevo.protocol.server.log

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

/**
 * Parameters of Location Action Log API
 * @param location A current location including Latitude, Longitude
 * @param viewAction 위치 정보를 활용한 활동의 종류를 나타냅니다.
 * @param isFullAccuracyLocation 정확한 위치 정보 제공에 대한 권한 여부
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class LocationActionLogParams(
    @SerialName("location") val location: Location? = null,
    @SerialName("viewAction") val viewAction: ViewAction,
    @SerialName("isFullAccuracyLocation") val isFullAccuracyLocation: BoolValue? = null
) : Parcelable
