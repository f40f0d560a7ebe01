/*
 * Enumerates whether billing is registered, with a leading constant for an unrecognised state.
 */
package kr.mellevo.protocol.server.billing

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class BillingState {
  @MemberAnnotation UNKNOWN_BILLING_REGISTER_STATE,
  REGISTERED,
  NOT_REGISTERED
}
