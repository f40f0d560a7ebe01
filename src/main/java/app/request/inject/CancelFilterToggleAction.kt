/*
 * Flips the cancel-filter checkbox, publishes its new checked state to the view model, then fires
 * a refresh trigger.
 */
package app.request.inject

import app.relay.onNextIrrelevant

class CancelFilterToggleAction(val binding: RequestFragment.HeaderViewHolder) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        binding.binding.cancelFilter.toggle()
        // The state is read after toggle(), so the published value is the one now shown on screen.
        binding.requestFragment.viewModel.cancelFilter.onNext(binding.binding.cancelFilter.isChecked)
        binding.requestFragment.viewModel.refreshTrigger.onNextIrrelevant()
    }
}
