/*
 * Turns a FullDigitalEInvoice into PDF bytes through FullDigitalEInvoicePdfService, uploads them,
 * then renders the first page of the same bytes to a JPEG and uploads that too. createPdfAndUpload
 * runs this sequence and stores both files under the directory from getInvoiceDir, named by
 * invoice number.
 */
package kd.imc.bdm.file.fpy.service;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import kd.imc.bdm.common.util.FileUploadUtils;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.service.pdf.fdei.FullDigitalEInvoicePdfService;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class OutputFileService {

    FullDigitalEInvoicePdfService pdfService = new FullDigitalEInvoicePdfService();

    private static final float RENDER_IMAGE_SCALE = 1.6F;
    private static final String IMAGE_TYPE        = "jpg";

    /**
     * 生成全数字发票版式文件
     */
    public byte[] createPdf(FullDigitalEInvoice fullDigitalEInvoice) {
        return pdfService.createPdf(fullDigitalEInvoice);
    }

    /**
     * 生成版式文件、图片文件，并上传文件
     *
     * @param fullDigitalEInvoice 全数字发票
     * @return 版式文件地址与图片文件地址
     */
    public synchronized Pair<String, String> createPdfAndUpload(FullDigitalEInvoice fullDigitalEInvoice) {
        // The method is synchronized on this instance, so calls through one object run one at a
        // time. If createPdf returns null, nothing is uploaded and both URLs stay empty strings.
        String dir = FileUploadUtils.getInvoiceDir("simeinv");
        String fileName = fullDigitalEInvoice.getInvoiceNo() + ".pdf";
        byte[] pdf = createPdf(fullDigitalEInvoice);
        String pdfUrl = "";
        String imageUrl = "";
        if (pdf != null) {
            pdfUrl = FileUploadUtils.uploadBytes(dir + fileName, fileName, pdf);
            // The image is made from the same bytes that were just uploaded and lands beside the
            // PDF in dir.
            imageUrl = pdf2image(pdf, dir, fullDigitalEInvoice.getInvoiceNo() + "." + IMAGE_TYPE);
        }
        return Pair.of(pdfUrl, imageUrl);
    }

    public String pdf2image(byte[] byteArray, String storePath, String fileName) {
        try {
            try (PDDocument doc = PDDocument.load(byteArray)) {
                PDFRenderer renderer = new PDFRenderer(doc);
                // Only page 0 is rendered; in PDFBox a scale of 1 is 72 DPI, so 1.6 gives about
                // 115 DPI.
                BufferedImage image = renderer.renderImage(0, RENDER_IMAGE_SCALE);
                try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                    ImageIO.write(image, IMAGE_TYPE, os);
                    return FileUploadUtils.uploadBytes(storePath + fileName, fileName, os.toByteArray());
                }
            }
        } catch (Exception e) {
            // Any failure in loading, rendering or uploading yields an empty URL, so
            // createPdfAndUpload can return a PDF URL with an empty image URL.
            return "";
        }
    }
}
