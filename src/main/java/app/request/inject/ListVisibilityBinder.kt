/*
 * Shows the empty placeholder according to the paired flag and hands the rows to the fragment's
 * adapter.
 */
package app.request.inject

import app.binding.setVisible
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder

class ListVisibilityBinder(val presenter: RequestFragment) : (Pair<List<ItemHolder>, Boolean>) -> Unit {

    override fun invoke(it: Pair<List<ItemHolder>, Boolean>) {
        val (list, empty) = it
        presenter.binding.requestItemEmpty.setVisible(empty)
        presenter.adapter.submitList(list)
    }
}
