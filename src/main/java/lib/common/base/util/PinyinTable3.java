package lib.common.base.util;

/**
 * Index letters of the Han characters U+61A8..U+80E7 (see PinyinTable1).
 */
public class PinyinTable3 {
    public static final int[] hanCodesMid = PinyinTable1.table(25000, 8000);
}
