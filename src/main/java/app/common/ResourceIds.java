/*
 * Exposes a one-element int array of attribute ids as a public constant.
 */
package app.common;

public final class ResourceIds {

    public static final int[] attrIds = {
            0x7f03025e
    };
}
