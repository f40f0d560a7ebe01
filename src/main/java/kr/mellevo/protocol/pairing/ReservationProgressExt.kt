/*
 * Maps each reservation progress value to the string resource shown for it. The when is an
 * expression over the enum, so it must cover every value, and a value left without a branch fails
 * to compile.
 */
package kr.mellevo.protocol.pairing

import kr.mellevo.pairing.owner.R
import kr.mellevo.protocol.pairing.ReservationView.Progress.*

fun ReservationView.Progress.toStringResId(): Int {
  return when (this) {
    UNKNOWN_PROGRESS -> R.string.aos_only_string_reservation_progress_unknown
    REQUESTED -> R.string.pairing_request_list_state_requested
    PAYMENT_REQUESTED -> R.string.pairing_request_list_state_payment_requested
    APPROVED -> R.string.pairing_request_list_state_approved
    CHANGE_REQUESTED -> R.string.pairing_request_list_state_change_requested
    REJECTED -> R.string.pairing_request_list_state_rejected
    // A delayed return shows the same driving label.
    DRIVING, RETURN_DELAYED -> R.string.pairing_request_list_state_driving
    COMPLETED -> R.string.pairing_request_list_state_completed
    CANCELED -> R.string.pairing_request_list_state_canceled
  }
}
