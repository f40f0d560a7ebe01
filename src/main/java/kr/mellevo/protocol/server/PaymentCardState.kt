/*
 * Three card states; @KeepClassMembers keeps member names from ProGuard shrinking and renaming.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class PaymentCardState {    // 카드 상태
    @MemberAnnotation
    UNAPPROVED,
    APPROVED,
    HOLD
}
