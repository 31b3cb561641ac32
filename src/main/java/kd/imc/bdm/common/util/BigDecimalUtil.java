package kd.imc.bdm.common.util;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class BigDecimalUtil {

    /**
     * The text as a BigDecimal; null, blank or text that is no number, such as "***", gives zero.
     */
    public static BigDecimal getJsonBigDecimalVal(String text) {
        if (StringUtils.isBlank(text)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
