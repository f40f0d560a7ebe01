/*
 * Lists the supported payment methods, led by a constant for an unknown method.
 */
package kr.mellevo.protocol.server.billing

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class PaymentType {
  @MemberAnnotation UNKNOWN_PAYMENT_TYPE,
  CARD,
  NAVER_PAY
}
