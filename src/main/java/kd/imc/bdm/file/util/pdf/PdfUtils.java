package kd.imc.bdm.file.util.pdf;

/**
 * PDF 通用工具
 */
public class PdfUtils {

    /**
     * 毫米转为磅：1 英寸 = 25.4 毫米 = 72 磅
     */
    public static float getPxByMm(float mm) {
        return mm / 25.4F * 72F;
    }
}
