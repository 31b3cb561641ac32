/*
 * Checks rules of the drawn invoice by rendering a one-row type "82" invoice through
 * OutputFileService.createPdf and reading the page back with PDFBox. Each test builds a fresh
 * invoice from Invoices.invoice, changes one field, and looks for the expected text, or in the
 * centring test for the text's position on the page.
 */
package kd.imc.bdm.file.fpy.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Rules of the drawn invoice, read back from the PDF that OutputFileService.createPdf gives.
 */
class InvoicePdfRulesTest {
    private final OutputFileService service = new OutputFileService();

    /**
     * Loads the rendered bytes and returns page 1 as text with spaces removed; try-with-resources
     * closes the document even when a check fails.
     */
    private String text(FullDigitalEInvoice invoice) throws Exception {
        try (PDDocument doc = PDDocument.load(service.createPdf(invoice))) {
            return Invoices.text(doc, 1);
        }
    }

    /**
     * Each case pairs a seller tax number with the bureau name that must appear in the seal text.
     */
    @ParameterizedTest
    @CsvSource({
        "91440300MA5SAMPLE1, 深圳市税务局",
        "91440101MA5SAMPLE1, 广东省税务局",
        "370200123456789, 青岛市税务局",
        "650100123456789, 新疆维吾尔自治区税务局"})
    void sealNamesTheCityTaxBureauFirstThenTheProvince(String taxNo, String bureau) throws Exception {
        FullDigitalEInvoice invoice = Invoices.invoice("82", 1);
        invoice.setSalerTaxNo(taxNo);
        assertTrue(text(invoice).contains(bureau));
    }

    @ParameterizedTest
    @CsvSource({"0.13, 13%", "0.060, 6%", "0.015, 1.5%"})
    void taxRateIsShownAsAPercentage(String rate, String shown) throws Exception {
        FullDigitalEInvoice invoice = Invoices.invoice("82", 1);
        invoice.getItemList().get(0).setTaxRate(new java.math.BigDecimal(rate));
        assertTrue(text(invoice).contains(shown));
    }

    @Test
    void sealTextIsCentredOnThePage() throws Exception {
        List<Float> centres = new ArrayList<>();
        // The overridden writeString takes the character index of the six-character bureau name in
        // the line as an index into positions, so i + 5 is its last character. The centre is the
        // left edge of the first character plus the right edge of the last, halved.
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String line, List<TextPosition> positions) {
                int i = line.indexOf("深圳市税务局");
                if (i >= 0) {
                    TextPosition last = positions.get(i + 5);
                    centres.add((positions.get(i).getX() + last.getX() + last.getWidth()) / 2);
                }
            }
        };
        try (PDDocument doc = PDDocument.load(service.createPdf(Invoices.invoice("82", 1)))) {
            stripper.getText(doc);
        }
        // Exactly one line must hold the bureau name, so the seal text is drawn once.
        assertEquals(1, centres.size());
        // 105 mm is 105 / 25.4 * 72 ≈ 297.6 points, half of the 595.3-point page width, with a
        // tolerance of 3 points.
        assertEquals(105F / 25.4F * 72F, centres.get(0), 3F);
    }
}
