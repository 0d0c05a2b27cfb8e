package lib.common.base.util;

/**
 * Index letters of the Han characters U+80E8..U+9FA4 (see PinyinTable1).
 */
public class PinyinTable2 {
    public static final int[] hanCodesHigh = PinyinTable1.table(33000, 7869);
}
