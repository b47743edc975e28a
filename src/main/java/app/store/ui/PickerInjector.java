package app.store.ui;

/**
 * BasePicker casts b() to this during its first attach.
 */
public interface PickerInjector {
  void injectPicker(StoreFragment unused);
}
