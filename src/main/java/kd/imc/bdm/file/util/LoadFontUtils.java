package kd.imc.bdm.file.util;

import com.lowagie.text.pdf.BaseFont;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;

/**
 * 预加载字体：BaseFont keeps each font it creates in its cache, so later loads of the same name
 * and encoding are served from memory.
 */
public class LoadFontUtils {
    private static Log log = LogFactory.getLog(LoadFontUtils.class);

    public static void init() {
        String[] fonts = {FullDigitalEInvoiceConstant.FONT_RES_SONG, FullDigitalEInvoiceConstant.FONT_RES_KAI,
            FullDigitalEInvoiceConstant.FONT_RES_COUR};
        for (String font : fonts) {
            try {
                BaseFont.createFont(font, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
            } catch (Exception e) {
                log.error("字体文件加载失败: " + font, e);
            }
        }
    }
}
