package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** What a soft keyboard does with a field: its action key sends the action the field asks for. */
public final class Keyboard {

    /** Focuses a single-line field in its focused window and presses the keyboard's action key through the field's input connection. */
    public static void pressAction(TextView edit) {
        assertEquals("multi-line field: its key inserts a new line", 0, edit.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edit.getViewRootImpl().windowFocusChanged(true); // the window takes keys only with focus
        shadowOf(Looper.getMainLooper()).idle();
        edit.requestFocus();
        EditorInfo info = new EditorInfo();
        edit.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
