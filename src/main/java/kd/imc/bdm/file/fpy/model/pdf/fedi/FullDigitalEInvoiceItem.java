/*
 * Holds one detail line of an invoice: name, spec and unit, quantity, price, amount, tax rate and
 * tax, and a zero-rate flag. Under the special business types, the spec and unit fields carry
 * other data, and the layout test expects their column headings to change to match.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

import java.math.BigDecimal;

/**
 * 全数字电子发票明细行
 */
public class FullDigitalEInvoiceItem {
    /**
     * 项目名称
     */
    private String goodsName;
    /**
     * 规格型号；建筑服务为建筑服务发生地，不动产为产权证书/不动产权证号
     */
    private String specModel;
    /**
     * 单位；建筑服务为建筑项目名称，不动产为面积单位
     */
    private String unit;
    /**
     * 数量
     */
    private BigDecimal num;
    /**
     * 单价
     */
    private BigDecimal unitPrice;
    /**
     * 金额
     */
    private BigDecimal detailAmount;
    /**
     * 税率，小数，如 0.13
     */
    private BigDecimal taxRate;
    /**
     * 税额
     */
    private BigDecimal taxAmount;
    /**
     * 零税率标识，见 ZeroTaxRateFlagEnum
     */
    private String zeroTaxRateFlag;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Long text wraps over several lines; the layout test checks only a leading piece of it.
     */
    public String getSpecModel() {
        return specModel;
    }

    public void setSpecModel(String specModel) {
        this.specModel = specModel;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * May be negative: a -4800.00 line is expected as ¥-4800.00, the form
     * EInvoicePdfUtils.getPriceWithSymbol gives.
     */
    public BigDecimal getDetailAmount() {
        return detailAmount;
    }

    public void setDetailAmount(BigDecimal detailAmount) {
        this.detailAmount = detailAmount;
    }

    /**
     * A fraction, so 0.13 stands for 13 percent.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * In the layout test, flag 1 prints 免税 and flag 2 prints 不征税 on zero-tax lines, and *** also
     * appears on the page.
     */
    public String getZeroTaxRateFlag() {
        return zeroTaxRateFlag;
    }

    public void setZeroTaxRateFlag(String zeroTaxRateFlag) {
        this.zeroTaxRateFlag = zeroTaxRateFlag;
    }
}
