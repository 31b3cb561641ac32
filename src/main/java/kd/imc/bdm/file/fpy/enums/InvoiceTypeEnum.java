package kd.imc.bdm.file.fpy.enums;

/**
 * 全数字电子发票的发票种类。Each constant's name() is the key of its entry under TITLE in the
 * layout template.
 */
public enum InvoiceTypeEnum {
    /**
     * 电子发票（增值税专用发票）
     */
    ELECTRONIC_SPECIAL_INVOICE("81"),
    /**
     * 电子发票（普通发票）
     */
    ELECTRONIC_ORDINARY_INVOICE("82");
    private String value;

    InvoiceTypeEnum(String value) {
        this.value = value;
    }

    /**
     * Returns null for null or any other value, so callers must check the result.
     */
    public static InvoiceTypeEnum getInvoiceTypeByValue(String value) {
        for (InvoiceTypeEnum invoiceTypeEnum : values()) {
            if (invoiceTypeEnum.value.equals(value)) {
                return invoiceTypeEnum;
            }
        }
        return null;
    }
}
