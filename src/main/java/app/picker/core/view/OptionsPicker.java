package app.picker.core.view;

import java.util.List;

/**
 * The one-to-three column option wheel dialog, the app's name for OptionsPickerView.
 */
public class OptionsPicker<T> extends b.e.a.f.d_2<T> {
    public OptionsPicker(b.e.a.c.a_2 config) {
        super(config);
    }

    public void setOptions(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setPicker(options1, options2, options3);
    }
}
