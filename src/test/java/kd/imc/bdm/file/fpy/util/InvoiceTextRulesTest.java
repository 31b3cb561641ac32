/*
 * Checks two text helpers used when drawing invoices. MoneyUtil.moneyCapital writes amounts in
 * Chinese capitals, and EInvoicePdfUtils.subStringByChineseLength cuts text into lines of a set
 * width.
 */
package kd.imc.bdm.file.fpy.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class InvoiceTextRulesTest {

    @Nested
    class ChineseCapitals {
        /**
         * 1010.05 shows that a run of zeros writes a single 零. 12.345 shows that a third decimal
         * rounds the fen, here up to 伍分.
         */
        @ParameterizedTest
        @CsvSource({
            "0, 零圆整",
            "100, 壹佰圆整",
            "1010.05, 壹仟零壹拾圆零伍分",
            "100100, 壹拾万零壹佰圆整",
            "100000001, 壹亿零壹圆整",
            "0.5, 伍角",
            "12.345, 壹拾贰圆叁角伍分",
            "-8.50, 负捌圆伍角"})
        void moneyCapital(String amount, String capitals) {
            assertEquals(capitals, MoneyUtil.moneyCapital(amount));
        }
    }

    @Nested
    class LineCutting {
        @Test
        void chineseCountsOneAndOtherCharactersHalfWithFlag() {
            // With the flag true, non-Chinese characters count half. "打印纸A4" is 3 + 2 × 0.5 = 4,
            // and "70g包" is 1.5 + 1 = 2.5. With the flag false every character counts one, giving
            // 4, 4 and 1.
            assertEquals(Arrays.asList("打印纸A4", "70g包"), EInvoicePdfUtils.subStringByChineseLength("打印纸A470g包", 4, true));
            assertEquals(Arrays.asList("打印纸A", "470g", "包"), EInvoicePdfUtils.subStringByChineseLength("打印纸A470g包", 4, false));
        }

        @Test
        void emptyTextGivesOneEmptyLine() {
            // Null text still yields one line, an empty one.
            assertEquals(Collections.singletonList(""), EInvoicePdfUtils.subStringByChineseLength(null, 4, true));
        }
    }
}
