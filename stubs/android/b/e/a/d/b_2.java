/*
 * Stand-in for Android-PickerView's OnOptionsSelectChangeListener under the obfuscated name the app
 * uses (b.e.a.d.b_2; the library is not served): a(options1, options2, options3) while scrolling.
 */
package b.e.a.d;

public interface b_2 {
    void a(int options1, int options2, int options3);
}
