/*
 * Fixed values for laying out a full digital e-invoice PDF: the template colour and font size,
 * font names and their resource files, template paths, default page dimensions and a page size.
 */
package kd.imc.bdm.file.fpy.constants;

import java.awt.Color;

public class FullDigitalEInvoiceConstant {
    /**
     * 模板默认颜色
     */
    public final static Color TEMPLATE_COLOR = new Color(128, 0, 0);
    public final static float TEMPLATE_FONT_SIZE = 9f;
    public static final String FONT_NAME_COUR = "courier";
    public static final String FONT_NAME_KAI = "kai";
    /**
     * The ,0 suffix selects the first font inside the simsun.ttc collection.
     */
    public final static String FONT_RES_SONG = "fonts/simsun.ttc,0";
    public final static String FONT_RES_KAI = "fonts/simkai.ttf";
    public final static String FONT_RES_COUR = "fonts/cour.ttf";
    public static final String TEMP_TEMPLATE_XML_PATH = "template/full-digital-invoice-pdf.xml";
    public static final String TEMP_TEMPLATE_JSON_PATH = "template/full-digital-invoice-pdf.json";
    public final static float DEFAULT_WIDTH = 210F;
    public final static float DEFAULT_HEIGHT = 140F;
    public final static int PAGE_SIZE = 47;

    /**
     * This is the same text as the identification of most SpecialTypeEnum entries.
     */
    public static final String COMMON = "common";
}
