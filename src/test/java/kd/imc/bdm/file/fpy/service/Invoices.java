/*
 * Builds the test invoices and reads PDF text for the service tests. invoice fills fixed buyer,
 * seller and staff fields and adds rows item lines made by item, deriving the totals from the row
 * count. text reads one page back so a test can search it with contains.
 */
package kd.imc.bdm.file.fpy.service;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoiceItem;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Test data: invoices built as a caller builds them, and the text of a PDF page read back.
 */
final class Invoices {
    private Invoices() {
    }

    /**
     * Each row carries amount 100.00 and tax 13.00, and the totals scale with rows. For rows = 3
     * this gives amount 300.00, tax 39.00 and total 339.00, which OutputFileServiceTest expects as
     * ¥300.00, ¥39.00 and ¥339.00.
     */
    static FullDigitalEInvoice invoice(String type, int rows) {
        FullDigitalEInvoice invoice = new FullDigitalEInvoice();
        invoice.setInvoiceType(type);
        invoice.setInvoiceNo("26442000000012345678");
        invoice.setIssueTime(new Date(1797503400000L));
        invoice.setBuyerName("广州市示例贸易有限公司");
        invoice.setBuyerTaxNo("91440101MA5EXAMPLE");
        invoice.setSalerName("深圳市样本科技有限公司");
        invoice.setSalerTaxNo("91440300MA5SAMPLE1");
        invoice.setPayee("张三");
        invoice.setReviewer("李四");
        invoice.setDrawer("王五");
        invoice.setRemark("合同编号：HT-2026-0088");
        List<FullDigitalEInvoiceItem> items = new ArrayList<>();
        for (int i = 1; i <= rows; i++) {
            // The row number is appended to the goods name so each row's text differs.
            items.add(item("*纸制品*打印纸" + i, "100.00", "0.13", "13.00"));
        }
        invoice.setItemList(items);
        // The totals are computed here, not summed from the items. A test that edits an item
        // afterwards does not change them.
        BigDecimal amount = new BigDecimal("100.00").multiply(BigDecimal.valueOf(rows));
        BigDecimal tax = new BigDecimal("13.00").multiply(BigDecimal.valueOf(rows));
        invoice.setInvoiceAmount(amount);
        invoice.setTotalTaxAmount(tax);
        invoice.setTotalAmount(amount.add(tax));
        return invoice;
    }

    /**
     * The quantity is always 1, so the unit price and line amount are both the given amount.
     * Building each BigDecimal from a string keeps its scale, for example "100.00" keeps two
     * decimals.
     */
    static FullDigitalEInvoiceItem item(String name, String amount, String taxRate, String taxAmount) {
        FullDigitalEInvoiceItem item = new FullDigitalEInvoiceItem();
        item.setGoodsName(name);
        item.setSpecModel("A4");
        item.setUnit("包");
        item.setNum(BigDecimal.ONE);
        item.setUnitPrice(new BigDecimal(amount));
        item.setDetailAmount(new BigDecimal(amount));
        item.setTaxRate(new BigDecimal(taxRate));
        item.setTaxAmount(new BigDecimal(taxAmount));
        return item;
    }

    /**
     * The text of one page (1-based), without spaces.
     */
    static String text(PDDocument doc, int page) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        // Only ASCII spaces are removed and line breaks stay. Text that wraps onto two lines must
        // therefore be matched one line at a time.
        return stripper.getText(doc).replace(" ", "");
    }
}
