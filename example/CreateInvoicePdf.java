import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.service.OutputFileService;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Reads an invoice JSON file, draws its PDF and JPG and stores both on the file server.
 * Usage: java CreateInvoicePdf.java invoice.json
 */
public class CreateInvoicePdf {
    public static void main(String[] args) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        FullDigitalEInvoice invoice = JSON.parseObject(json, FullDigitalEInvoice.class);
        Pair<String, String> urls = new OutputFileService().createPdfAndUpload(invoice);
        System.out.println("PDF: " + urls.getLeft());
        System.out.println("JPG: " + urls.getRight());
    }
}
