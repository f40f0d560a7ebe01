/*
 * plus derives a DatePickerInjector from a DatePickerModule, and inject fills a
 * DatePickerViewModel's fields.
 */
package app.di.factory

import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

interface DatePickerComponent {

    fun plus(module: DatePickerModule): DatePickerInjector

    fun inject(target: DatePickerViewModel)
}
