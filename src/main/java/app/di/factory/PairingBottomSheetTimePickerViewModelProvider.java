/*
 * Supplies a DatePickerViewModelImpl by calling
 * TimePickerModule.providePairingBottomSheetTimePickerViewModel on each get(). The module method
 * decides whether instances are shared, and a null result throws NullPointerException.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PairingBottomSheetTimePickerViewModelProvider implements Provider<DatePickerViewModelImpl> {
  public final TimePickerModule module;

  public PairingBottomSheetTimePickerViewModelProvider(TimePickerModule module) {
    this.module = module;
  }

  public static PairingBottomSheetTimePickerViewModelProvider create(TimePickerModule module) {
    return new PairingBottomSheetTimePickerViewModelProvider(module);
  }

  /**
   * Static form lets a component call the module without holding this provider.
   */
  public static DatePickerViewModelImpl providePairingBottomSheetTimePickerViewModel(
      TimePickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePairingBottomSheetTimePickerViewModel());
  }

  @Override
  public DatePickerViewModelImpl get() {
    return providePairingBottomSheetTimePickerViewModel(module);
  }
}
