/*
 * Contract for injecting dependencies into a DatePickerActivity.
 */
package app.di.factory

import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

interface DatePickerInjector {
    fun inject(target: DatePickerActivity)
}
