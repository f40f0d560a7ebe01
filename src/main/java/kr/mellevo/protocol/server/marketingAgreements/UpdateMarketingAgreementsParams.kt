package kr.mellevo.protocol.server.marketingAgreements

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 혜택 및 정보성 정보 수신 동의 설정 시 필요한 파라미터입니다.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@SuppressLint("ParcelCreator")
@Parcelize
data class UpdateMarketingAgreementsParams(

    /**
     * 혜택 및 정보성 정보 수신 동의입니다.
     */
    val marketingAgreements: MarketingAgreements? = null
) : Parcelable
