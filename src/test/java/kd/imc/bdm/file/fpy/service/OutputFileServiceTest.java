/*
 * Tests OutputFileService end to end. createPdf is checked for page size, the text of each invoice
 * type and its rejection of an unknown type. createPdfAndUpload and pdf2image are checked through
 * the files the FileService stub writes under its local root, read back from the returned file:
 * URLs.
 */
package kd.imc.bdm.file.fpy.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import kd.bos.exception.KDBizException;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class OutputFileServiceTest {
    private final OutputFileService service = new OutputFileService();

    /**
     * Rows = 3 gives totals of 300.00 + 39.00 = 339.00, hence "叁佰叁拾玖圆整". The long goods name set
     * on row 0 must wrap, so the two halves are checked as separate parts.
     */
    @ParameterizedTest
    @CsvSource({"81, 电子发票（增值税专用发票）", "82, 电子发票（普通发票）"})
    void createPdfDrawsOnePageInvoiceOfEachType(String type, String title) throws Exception {
        FullDigitalEInvoice invoice = Invoices.invoice(type, 3);
        invoice.getItemList().get(0).setGoodsName("*计算机外部设备*便携式移动固态硬盘（带加密功能）");
        try (PDDocument doc = PDDocument.load(service.createPdf(invoice))) {
            assertEquals(1, doc.getNumberOfPages());
            PDRectangle box = doc.getPage(0).getMediaBox();
            // 595.3 × 396.9 points is 210 × 140 mm at 72 points per inch.
            assertEquals(595.3F, box.getWidth(), 0.1F);
            assertEquals(396.9F, box.getHeight(), 0.1F);
            String text = Invoices.text(doc, 1);
            for (String part : new String[] {title, "深圳市税务局", "26442000000012345678", "2026年12月17日",
                "广州市示例贸易有限公司", "91440300MA5SAMPLE1", "*计算机外部设备*便携式移", "动固态硬盘（带加密功能",
                "¥300.00", "¥39.00", "叁佰叁拾玖圆整", "¥339.00", "合同编号：HT-2026-0088", "开票人：", "王五"}) {
                assertTrue(text.contains(part), part + " missing from:\n" + text);
            }
        }
    }

    @Test
    void createPdfRefusesAnUnknownInvoiceType() {
        // Type "99" has no layout and must fail with KDBizException carrying error code A0420.
        KDBizException e = assertThrows(KDBizException.class, () -> service.createPdf(Invoices.invoice("99", 1)));
        assertEquals("A0420", e.getErrorCode().getCode());
    }

    /**
     * Both calls must give the same pair of URLs, so the stored paths depend on the invoice number
     * and not on buyer data. Finding the second buyer name in the file shows the second upload
     * replaced the first.
     */
    @Test
    void createPdfAndUploadStoresThePdfAndItsImageUnderTheInvoiceNumber() throws Exception {
        FullDigitalEInvoice invoice = Invoices.invoice("82", 2);
        Pair<String, String> first = service.createPdfAndUpload(invoice);
        invoice.setBuyerName("另一家公司");
        Pair<String, String> second = service.createPdfAndUpload(invoice);
        assertEquals(first, second);
        assertTrue(first.getLeft().endsWith("26442000000012345678.pdf"));
        try (PDDocument doc = PDDocument.load(new File(URI.create(second.getLeft())))) {
            assertTrue(Invoices.text(doc, 1).contains("另一家公司"));
        }
        // The right side of the pair is the image of the page. Its 952 × 634 pixels keep the
        // page's ratio, 595.3 / 396.9 ≈ 952 / 634 ≈ 1.50.
        BufferedImage image = ImageIO.read(new File(URI.create(second.getRight())));
        assertEquals(952, image.getWidth());
        assertEquals(634, image.getHeight());
    }

    @Test
    void pdf2imageStoresTheFirstPageOrGivesEmptyForBytesThatAreNoPdf() throws Exception {
        byte[] pdf = service.createPdf(Invoices.invoice("81", 1));
        String url = service.pdf2image(pdf, "/invoice/test/", "page.jpg");
        assertNotEquals("", url);
        assertEquals(952, ImageIO.read(new File(URI.create(url))).getWidth());
        assertEquals("", service.pdf2image("no pdf".getBytes(StandardCharsets.UTF_8), "/invoice/test/", "none.jpg"));
        assertTrue(Files.notExists(Paths.get(URI.create(url)).resolveSibling("none.jpg")));
    }
}
