package app.wheel.attr;

// styleable attribute ids of the wheel view
public final class WheelAttrs {
    /**
     * The ids are in ascending order; keep that order when editing.
     */
    public static final int[] ATTRS = new int[]{2130903942,
            2130903943,
            2130903944,
            2130903945,
            2130903946,
            2130903947,
            2130903948};
}
