/*
 * Turns a decimal amount string into Chinese capital numerals by walking the integer digits from
 * the highest place and then adding jiao and fen.
 */
package kd.imc.bdm.file.fpy.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转中文大写
 */
public class MoneyUtil {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    /**
     * Indexed by place/4 modulo 4, so place 8 gives 亿 and place 12 gives 万 again.
     */
    private static final String[] GROUP_UNITS = {"", "万", "亿", "万"};

    /**
     * The amount, rounded to fen, in Chinese capitals: 1010.05 gives 壹仟零壹拾圆零伍分, 100 gives
     * 壹佰圆整 and -8.5 gives 负捌圆伍角.
     */
    public static String moneyCapital(String amount) {
        // Text that is not a number throws NumberFormatException.
        BigDecimal money = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        StringBuilder sb = new StringBuilder();
        if (money.signum() < 0) {
            sb.append("负");
            money = money.negate();
        }
        String integer = money.toBigInteger().toString();
        // 8.50 leaves 0.50, so cents is 50, jiao 5 and fen 0.
        int cents = money.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;
        boolean hasYuan = !"0".equals(integer);
        if (hasYuan) {
            boolean zero = false;
            boolean groupHasDigit = false;
            for (int i = 0; i < integer.length(); i++) {
                int position = integer.length() - 1 - i;
                int digit = integer.charAt(i) - '0';
                if (digit == 0) {
                    zero = true;
                } else {
                    // A run of zeros collapses into one 零, written only when a nonzero digit
                    // follows; 1010 gives 壹仟零壹拾.
                    if (zero) {
                        sb.append(DIGITS[0]);
                    }
                    sb.append(DIGITS[digit]).append(UNITS[position % 4]);
                    zero = false;
                    groupHasDigit = true;
                }
                // The group unit is added only when the group had a digit, so 100000000 gives 壹亿
                // with no 万.
                if (position % 4 == 0) {
                    if (groupHasDigit) {
                        sb.append(GROUP_UNITS[position / 4 % GROUP_UNITS.length]);
                    }
                    groupHasDigit = false;
                }
            }
            sb.append("圆");
        }
        if (jiao == 0 && fen == 0) {
            return hasYuan ? sb.append("整").toString() : sb.append("零圆整").toString();
        }
        // With no jiao, a 零 stands between 圆 and fen, as in 零伍分; 0.05 alone gives just 伍分.
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (hasYuan) {
            sb.append(DIGITS[0]);
        }
        if (fen > 0) {
            sb.append(DIGITS[fen]).append("分");
        }
        return sb.toString();
    }
}
