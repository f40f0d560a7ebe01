/*
 * Copies the five addresses carried by a ForceLoaded signal into the activity's matching edit
 * fields.
 */
package app.developer.endpoint.factory

import android.widget.TextView
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

class EndpointFieldsBinder(
    private val view: EndpointActivity
) : (EndpointViewModel.ForceLoaded) -> Unit {

    override fun invoke(loaded: EndpointViewModel.ForceLoaded) {
        // The EDITABLE buffer type leaves each field open to user editing after it is filled here.
        view.binding.editRnd.setText(loaded.rnd, TextView.BufferType.EDITABLE)
        view.binding.editPairing.setText(loaded.pairing, TextView.BufferType.EDITABLE)
        view.binding.editWeb2.setText(loaded.web2, TextView.BufferType.EDITABLE)
        view.binding.editWeb4.setText(loaded.web4, TextView.BufferType.EDITABLE)
        view.binding.editPairingWeb.setText(loaded.pairingWeb, TextView.BufferType.EDITABLE)
    }
}
