package kr.mellevo.protocol.server.marketingAgreements

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.BoolValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 혜택 및 정보성 정보 수신 동의입니다.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@SuppressLint("ParcelCreator")
@Parcelize
data class MarketingAgreements(

    /**
     * SMS 혜택 및 정보성 정보 수신 동의입니다.
     */
    val sms: BoolValue? = null,
    
    /**
     * 소식지 DM 혜택 및 정보성 정보 수신 동의입니다.
     */
    val dm: BoolValue? = null,
    
    /**
     * Push 혜택 및 정보성 정보 수신 동의입니다.
     */
    val push: BoolValue? = null
) : Parcelable
