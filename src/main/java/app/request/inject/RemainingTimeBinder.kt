/*
 * Shows the remaining-time label only when a value is present, and clears its text when none is
 * present.
 */
package app.request.inject

import app.binding.setVisible
import app.errors.getOrEmpty
import kr.mellevo.lib.common.Optional

class RemainingTimeBinder(val binding: RequestFragment.ReservationViewHolder) : (Optional<String>) -> Unit {

    override fun invoke(it: Optional<String>) {
        binding.binding.remainingTime.setVisible(it.isDefined)
        binding.binding.remainingTime.text = it.getOrEmpty()
    }
}
