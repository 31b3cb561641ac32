package kd.imc.bdm.file.fpy.util;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.util.pdf.PdfUtils;

/**
 * 全数字发票版式文件工具
 */
public class EInvoicePdfUtils extends PdfUtils {

    /**
     * CJK ideographs and the CJK and full-width punctuation, each as wide as a Chinese character.
     */
    private static final Pattern CHINESE_PATTERN = Pattern.compile("[\u3000-\u303f\u4e00-\u9fa5\uff00-\uffef]");

    /**
     * 生成一页空白 PDF，宽高单位为毫米
     */
    public static byte[] generateBlankPdf(float widthMm, float heightMm) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Document document = new Document(new Rectangle(getPxByMm(widthMm), getPxByMm(heightMm)));
        PdfWriter writer = PdfWriter.getInstance(document, bos);
        document.open();
        writer.setPageEmpty(false);
        document.close();
        return bos.toByteArray();
    }

    /**
     * The font for a template font name: [1] Courier, [2] KaiTi, anything else [0] SimSun.
     */
    public static BaseFont getFont(String fontName, BaseFont[] fonts) {
        if (FullDigitalEInvoiceConstant.FONT_NAME_COUR.equals(fontName)) {
            return fonts[1];
        }
        if (FullDigitalEInvoiceConstant.FONT_NAME_KAI.equals(fontName)) {
            return fonts[2];
        }
        return fonts[0];
    }

    /**
     * 纳税人识别号中的省市代码（4 位）：18 位统一社会信用代码取第 3 至 6 位，其余取前 4 位。
     */
    public static String getAreaCodeByNsrsbh(String nsrsbh) {
        if (nsrsbh.length() == 18) {
            return nsrsbh.substring(2, 6);
        }
        return nsrsbh.substring(0, 4);
    }

    /**
     * "¥" and the amount to 2 places, such as ¥1234.50 or ¥-8.00. A null amount gives "".
     */
    public static String getPriceWithSymbol(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        return "¥" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Cuts the text into lines of at most length units. A Chinese character takes one unit; with
     * flag true any other character takes half a unit, else one. Null or empty text gives one empty
     * line.
     */
    public static List<String> subStringByChineseLength(String text, int length, boolean flag) {
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            lines.add("");
            return lines;
        }
        StringBuilder line = new StringBuilder();
        float used = 0;
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            float width = flag && !isContainChinese(ch) ? 0.5F : 1F;
            if (used + width > length && line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
                used = 0;
            }
            line.append(ch);
            used += width;
        }
        lines.add(line.toString());
        return lines;
    }

    /**
     * 去掉回车与换行。A null text stays null.
     */
    public static String replaceBreakLine(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\r", "").replace("\n", "");
    }

    public static boolean isContainChinese(String text) {
        return text != null && CHINESE_PATTERN.matcher(text).find();
    }
}
