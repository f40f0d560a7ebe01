/*
 * Mirrors a Boolean stream onto the header's cancel-filter checkbox checked state.
 */
package app.request.inject

class CancelFilterBinder(val binding: RequestFragment.HeaderViewHolder) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        binding.binding.cancelFilter.isChecked = it
    }
}
