/*
 * Renders invoices built by the Invoices helper through OutputFileService.createPdf, loads the
 * bytes with PDFBox and checks the page count, page heights and the text on each page. Heights
 * follow 140 mm plus 4.5 mm per line beyond eight, with 20 mm less on pages that are not the last.
 * Page one of a multi-page invoice takes 47 lines.
 */
package kd.imc.bdm.file.fpy.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoiceItem;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Long invoices, the special business layouts, negative invoices and zero tax rates, read back
 * from the PDF that OutputFileService.createPdf gives.
 */
class InvoiceLayoutTest {
    private final OutputFileService service = new OutputFileService();

    private static float heightMm(PDDocument doc, int page) {
        // Converts the media box height from points back to millimetres, 72 pt to 25.4 mm; PDFBox
        // pages count from zero.
        return doc.getPage(page - 1).getMediaBox().getHeight() / 72F * 25.4F;
    }

    @Test
    void longInvoicesGrowTallerThenGoOnOverPagesWithNumbersAndSubtotals() throws Exception {
        try (PDDocument doc = PDDocument.load(service.createPdf(Invoices.invoice("81", 20)))) {
            assertEquals(1, doc.getNumberOfPages());
            // 20 lines are 12 beyond the eight in the base height, so the single page is 140 + 54
            // = 194 mm.
            assertEquals(140 + 12 * 4.5F, heightMm(doc, 1), 0.1F);
            assertFalse(Invoices.text(doc, 1).contains("小计"));
        }
        try (PDDocument doc = PDDocument.load(service.createPdf(Invoices.invoice("81", 60)))) {
            assertEquals(2, doc.getNumberOfPages());
            // 60 lines put 47 on page one, 39 beyond eight, less 20 mm; the other 13 lines make
            // page two 5 beyond eight.
            assertEquals(140 + 39 * 4.5F - 20, heightMm(doc, 1), 0.1F);
            assertEquals(140 + 5 * 4.5F, heightMm(doc, 2), 0.1F);
            String first = Invoices.text(doc, 1);
            // Page one sums its own 47 lines, 4700.00 with 611.00 tax; the capital of the whole
            // total, 6000 + 780 = 6780, appears only on the last page.
            assertTrue(first.contains("共2页第1页") && first.contains("¥4700.00") && first.contains("¥611.00"), first);
            assertTrue(first.contains("¥6000.00") && !first.contains("陆仟柒佰捌拾圆整"), first);
            String last = Invoices.text(doc, 2);
            assertTrue(last.contains("共2页第2页") && last.contains("¥1300.00") && last.contains("¥169.00"), last);
            assertTrue(last.contains("陆仟柒佰捌拾圆整") && last.contains("广州市示例贸易有限公司"), last);
        }
        try (PDDocument doc = PDDocument.load(service.createPdf(Invoices.invoice("82", 500)))) {
            // 500 lines fill ten pages of 47, which hold 470, leaving 30 for page eleven, 22
            // beyond eight.
            assertEquals(11, doc.getNumberOfPages());
            assertTrue(Invoices.text(doc, 10).contains("共11页第10页"));
            assertEquals(140 + 22 * 4.5F, heightMm(doc, 11), 0.1F);
        }
    }

    /**
     * The empty mark in the 99 row reaches the method as null, so equals is false for every
     * SpecialTypeEnum and no mark may appear.
     */
    @ParameterizedTest
    @CsvSource({
        "03, 建筑服务, 建筑服务发生地, 建筑项目名称",
        "05, 不动产销售, 产权证书/不动产权证号, 面积单位",
        "06, 不动产经营租赁服务, 产权证书/不动产权证号, 面积单位",
        "01, 成品油, 规格型号, 单位",
        "99, , 规格型号, 单位"})
    void specialTypesDrawTheirTableAndMark(String type, String mark, String specHead, String unitHead) throws Exception {
        FullDigitalEInvoice invoice = Invoices.invoice("81", 1);
        invoice.setSpecialType(type);
        FullDigitalEInvoiceItem item = invoice.getItemList().get(0);
        item.setSpecModel("广东省深圳市南山区科技园示例大道88号");
        item.setUnit("平方米");
        try (PDDocument doc = PDDocument.load(service.createPdf(invoice))) {
            String text = Invoices.text(doc, 1);
            assertTrue(text.contains(specHead) && text.contains(unitHead) && text.contains("平方米"), text);
            // Only a leading piece of the long spec text is checked, as it wraps onto more lines.
            assertTrue(text.contains("广东省深圳市南"), text);
            for (SpecialTypeEnum specialType : SpecialTypeEnum.values()) {
                assertEquals(specialType.getMsg().equals(mark), text.contains(specialType.getMsg()), specialType.getMsg());
            }
        }
    }

    @Test
    void negativeInvoiceAndZeroTaxRates() throws Exception {
        FullDigitalEInvoice invoice = Invoices.invoice("82", 48);
        invoice.getItemList().set(0, Invoices.item("*蔬菜*白菜", "100.00", "0", "0"));
        invoice.getItemList().get(0).setZeroTaxRateFlag("1");
        invoice.getItemList().set(1, Invoices.item("*代收*车船税", "100.00", "0", "0"));
        invoice.getItemList().get(1).setZeroTaxRateFlag("2");
        invoice.getItemList().set(47, Invoices.item("*退货*打印纸", "-4800.00", "0.13", "-599.00"));
        invoice.setInvoiceAmount(new BigDecimal("-100.00"));
        invoice.setTotalTaxAmount(new BigDecimal("-13.00"));
        invoice.setTotalAmount(new BigDecimal("-113.00"));
        try (PDDocument doc = PDDocument.load(service.createPdf(invoice))) {
            String first = Invoices.text(doc, 1);
            assertTrue(first.contains("免税") && first.contains("不征税") && first.contains("***"), first);
            assertTrue(first.contains("¥4700.00") && first.contains("¥585.00") && first.contains("销项负数"), first);
            String last = Invoices.text(doc, 2);
            // The -4800.00 return line sits alone on page two, and the negative total -113.00 is
            // written 负壹佰壹拾叁圆整.
            assertTrue(last.contains("¥-4800.00") && last.contains("¥-599.00") && last.contains("负壹佰壹拾叁圆整"), last);
        }
        try (PDDocument doc = PDDocument.load(service.createPdf(Invoices.invoice("82", 1)))) {
            // A one-line invoice with the helper's defaults has no 销项负数 mark.
            assertFalse(Invoices.text(doc, 1).contains("销项负数"));
        }
    }
}
