/*
 * Default init hook for DatePickerModule; it leaves the view model untouched.
 */
package app.di.factory

import androidx.lifecycle.ViewModel

internal object DatePickerModuleNoopInit : (ViewModel) -> Unit {
    override fun invoke(it: ViewModel) {}
}
