package lib.assemble.base;

/**
 * Attribute arrays of the widgets. Debian's aapt gives app attrs no fixed id, so EmptyView reads
 * its defaults (see README).
 */
public class Styleables {
    public static final int[] EMPTY_VIEW = {android.R.attr.text, android.R.attr.drawableTop};
}
