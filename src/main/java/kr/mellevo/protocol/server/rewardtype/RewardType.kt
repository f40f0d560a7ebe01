package kr.mellevo.protocol.server.rewardtype

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * 보상 구분 *
 */
@KeepClassMembers
enum class RewardType {

    /**
     * 에러 *
     */
    @MemberAnnotation
    UNKNOWN_REWARD_TYPE,

    /**
     * 쿠폰 *
     */
    COUPON,

    /**
     * 크레딧 *
     */
    CREDIT
}
