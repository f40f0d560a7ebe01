/*
 * Groups four optional parts of a subscription view: banner image, member, payment card and the
 * subscription itself. Each defaults to null, so any may be absent, and Moshi,
 * kotlinx.serialization and Parcelable can all carry the class.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ImageFileDTO
import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.PaymentCard
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetSubscriptionViewResult(
    /**
     * 定期订阅详情上面展示的图片
     */
    val bannerImage: ImageFileDTO? = null,
    /**
     * 用户信息
     */
    val member: Member? = null,
    /**
     * 用于定期订阅的信用卡信息
     */
    val card: PaymentCard? = null,
    /**
     * 定期订阅
     */
    val subscription: SubscriptionView? = null
) : Parcelable
