/*
 * Default init hook for TimePickerModule; it does nothing with the view model.
 */
package app.di.factory

import androidx.lifecycle.ViewModel

internal object TimePickerModuleNoopInit : (ViewModel) -> Unit {
    override fun invoke(it: ViewModel) {}
}
