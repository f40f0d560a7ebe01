package kr.mellevo.protocol.server.rewardtype

import app.annotations.a
import proguard.annotation.KeepClassMembers

/**
 * 보상 구분 *
 */
@KeepClassMembers
enum class RewardType {

    /**
     * 에러 *
     */
    @a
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
