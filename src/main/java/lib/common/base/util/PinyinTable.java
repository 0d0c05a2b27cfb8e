package lib.common.base.util;

import java.text.Collator;
import java.text.Normalizer;
import java.util.Locale;

/**
 * Index letters ('A'..'Z' or '#') by character: Latin characters up to U+074F and the Han blocks
 * U+4E00..U+61A7, U+61A8..U+80E7 and U+80E8..U+9FA4. Han initials come from the Chinese collator's pinyin order at the first character
 * of each initial.
 */
public class PinyinTable {
    static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    static final String FIRSTS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";

    public static final int[] latinCodes = new int[1872];
    public static final int[] hanCodesLow = table(19968, 5032);
    public static final int[] hanCodesMid = table(25000, 8000);
    public static final int[] hanCodesHigh = table(33000, 7869);

    static {
        for (int c = 0; c < latinCodes.length; c++) {
            String base = Normalizer.normalize(String.valueOf((char) c), Normalizer.Form.NFD);
            char b = base.isEmpty() ? '#' : Character.toUpperCase(base.charAt(0));
            latinCodes[c] = b >= 'A' && b <= 'Z' ? b : '#';
        }
    }

    /** Index letters of count Han characters from code point from. */
    static int[] table(int from, int count) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            String s = String.valueOf((char) (from + i));
            int letter = '#';
            for (int k = FIRSTS.length() - 1; k >= 0; k--) {
                if (collator.compare(s, FIRSTS.substring(k, k + 1)) >= 0) {
                    letter = LETTERS.charAt(k);
                    break;
                }
            }
            out[i] = letter;
        }
        return out;
    }
}
