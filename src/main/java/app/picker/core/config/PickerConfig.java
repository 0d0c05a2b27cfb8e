package app.picker.core.config;

/**
 * The option picker's settings (type 1 = options picker), the app's name for PickerOptions.
 */
public class PickerConfig extends b.e.a.c.a_2 {
    public PickerConfig(int type) {
        super(type);
    }
}
