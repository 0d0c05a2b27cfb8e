/*
 * Holds a fixed array of fourteen consecutive integer ids, exposed as one shared public constant.
 */
package app;

// styleable attribute ids
public final class StyleAttrs {
    public static final int[] ATTRS = new int[]{2130903716,
            2130903717,
            2130903718,
            2130903719,
            2130903720,
            2130903721,
            2130903722,
            2130903723,
            2130903724,
            2130903725,
            2130903726,
            2130903727,
            2130903728,
            2130903729};
}
