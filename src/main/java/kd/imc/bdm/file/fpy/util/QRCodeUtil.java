/*
 * Builds the invoice QR code: joins fields from the JSON into one comma-separated text, encodes it
 * with ZXing and paints the modules into an image that iText can place.
 */
package kd.imc.bdm.file.fpy.util;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lowagie.text.Image;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.imc.bdm.file.fpy.constants.ErrorCodeConstant;

import org.apache.commons.lang3.StringUtils;

/**
 * 发票二维码
 */
public class QRCodeUtil {
    private static final int QR_CODE_SIZE = 150;

    /**
     * A QR code image of QR_CODE_SIZE pixels square holding
     * "01,{invoiceType},,{invoiceNo},{invoiceAmount},{yyyyMMdd},". issueTime comes formatted as
     * yyyy年MM月dd日, and its digits make the date.
     */
    public static Image encoderQRCodeByte(JSONObject dataJson) {
        // Keeps only the digits of the formatted date, eight for yyyy年MM月dd日; a missing issueTime
        // gives an empty field.
        String issueDate = StringUtils.getDigits(StringUtils.defaultString(dataJson.getString("issueTime")));
        String content = "01," + dataJson.getString("invoiceType") + ",," + dataJson.getString("invoiceNo") + ","
            + dataJson.getString("invoiceAmount") + "," + issueDate + ",";
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded, and a margin of one module keeps the quiet zone
        // small.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints);
            // Each module of the matrix becomes one pixel, black when set and white otherwise, in
            // an image the size of the matrix.
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
                }
            }
            return Image.getInstance(image, null);
        } catch (WriterException | IOException e) {
            // Encoding or image failures surface as a business exception carrying the QR_CODE_FAIL
            // code.
            throw new KDBizException(ErrorCodeConstant.QR_CODE_FAIL);
        }
    }
}
