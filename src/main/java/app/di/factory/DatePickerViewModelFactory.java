/*
 * Supplies a DatePickerViewModel by calling DatePickerModule.provideDatePickerViewModel on each
 * get(). Whether the same instance comes back depends on that module method, and a null result
 * throws NullPointerException.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel;

public final class DatePickerViewModelFactory implements Provider<DatePickerViewModel> {
  public final DatePickerModule module;

  public DatePickerViewModelFactory(DatePickerModule module) {
    this.module = module;
  }

  public static DatePickerViewModelFactory create(DatePickerModule module) {
    return new DatePickerViewModelFactory(module);
  }

  public static DatePickerViewModel provideDatePickerViewModel(DatePickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatePickerViewModel());
  }

  @Override
  public DatePickerViewModel get() {
    return provideDatePickerViewModel(module);
  }
}
