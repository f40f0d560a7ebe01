package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Moshi, kotlinx.serialization and Parcelize all use this constructor. Only the nullable fields
 * with null defaults may be missing from JSON; any other missing key makes decoding fail.
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class CarClassView(
    val id: String,

    /**
     * 차종 이름
     */
    val name: String,

    /**
     * 차종 대표 이미지 URL
     */
    val imageUrl: String,

    /**
     * 차종 상세 이미지 URL 목록
     */
    val detailImageUrls: List<String>? = null,

    /**
     * 좌석 수 ex)6인승
     */
    val seats: Int,

    /**
     * 차종 킬로미터 당 요금
     */
    val drivingFeePerKm: Int,

    /**
     * 주행 요금 상세 정보
     */
    val drivingFee: DrivingFee? = null,

    /**
     * 차종 안전 옵션 정보
     */
    val safetyOptions: List<CarClassSafetyOption>? = null,

    /**
     * 차종 추가 옵션 정보
     */
    val additionalOptions: List<CarClassAdditionalOption>? = null,

    /**
     * 상세 정보를 담은 블로그 URL
     */
    val blogUrl: String,

    val brand: String,

    val grade: String,

    val fuel: String,

    val gearType: String,

    val isBlockSecondLicense: Boolean,
) : Parcelable
