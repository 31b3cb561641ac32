/*
 * Carries the data of one fully digital e-invoice: its type and special business type, number,
 * issue time, both parties, the three totals, the people who issued it, a remark and the detail
 * lines. CreateInvoicePdf fills it from a JSON file with fastjson and hands it to
 * OutputFileService. The layout test builds it through a helper and renders it with createPdf.
 * fastjson binds JSON keys through these setters, so the keys must match the property names.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 全数字电子发票：生成版式文件所用的发票数据
 */
public class FullDigitalEInvoice {
    /**
     * 发票类型，见 InvoiceTypeEnum
     */
    private String invoiceType;
    /**
     * 特殊业务类型，见 SpecialTypeEnum
     */
    private String specialType;
    /**
     * 发票号码
     */
    private String invoiceNo;
    /**
     * 开票日期
     */
    private Date issueTime;
    /**
     * 购买方名称
     */
    private String buyerName;
    /**
     * 购买方纳税人识别号
     */
    private String buyerTaxNo;
    /**
     * 销售方名称
     */
    private String salerName;
    /**
     * 销售方纳税人识别号
     */
    private String salerTaxNo;
    /**
     * 合计金额
     */
    private BigDecimal invoiceAmount;
    /**
     * 合计税额
     */
    private BigDecimal totalTaxAmount;
    /**
     * 价税合计
     */
    private BigDecimal totalAmount;
    /**
     * 收款人
     */
    private String payee;
    /**
     * 复核人
     */
    private String reviewer;
    /**
     * 开票人
     */
    private String drawer;
    /**
     * 备注
     */
    private String remark;
    /**
     * 明细行
     */
    private List<FullDigitalEInvoiceItem> itemList;

    /**
     * Matched by InvoiceTypeEnum.getInvoiceTypeByValue against 81 and 82; any other value, or
     * null, gives null there.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * In the layout test, 03, 05 and 06 change the headings of the spec and unit columns and print
     * their mark, 01 prints its mark with the usual headings, and 99 prints none.
     */
    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Date getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(Date issueTime) {
        this.issueTime = issueTime;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    /**
     * In the 60-line layout test, page one holds ¥6000.00 beside its own subtotal ¥4700.00.
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    /**
     * MoneyUtil.moneyCapital's form of this total, such as 负壹佰壹拾叁圆整 for -113.00, is expected only
     * on the last page in the layout test.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The number of lines sets the page count and page heights in the layout test: 20 lines fit
     * one page, 60 take two and 500 take eleven.
     */
    public List<FullDigitalEInvoiceItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<FullDigitalEInvoiceItem> itemList) {
        this.itemList = itemList;
    }
}
