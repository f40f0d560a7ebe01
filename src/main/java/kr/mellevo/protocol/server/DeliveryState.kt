package kr.mellevo.protocol.server

import app.annotations.a
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DeliveryState {
    @a
    UNKNOWN_DELIVERY_STATE,
    READY,
    DELIVERING,
    DELIVERY_COMPLETED,
    CANCEL,
}
