package kr.mellevo.protocol.pairing

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * 채팅방 목록 순서
 */
@KeepClassMembers
enum class ChannelOrderType {

    /**
     * Listed first, so this value has ordinal 0.
     */
    @MemberAnnotation
    UNKNOWN_CHANNEL_ORDER_TYPE,

    /**
     * 채팅방이 생성된 시간순
     */
    CHRONOLOGICAL,

    /**
     * 가장 최근 메시지 순
     */
    LATEST_LAST_MESSAGE,
}
