/*
 * Zero tax rate flags: code 1 means duty free and code 2 means not taxed, each with its Chinese
 * label.
 */
package kd.imc.bdm.file.fpy.enums;

public enum  ZeroTaxRateFlagEnum {
    DUTY_FREE("1", "免税"),
    NO_TAX("2", "不征税");
    private String value;
    private String msg;

    ZeroTaxRateFlagEnum(String value, String msg) {
        this.value = value;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null for a null or unmatched code, such as "0".
     */
    public static ZeroTaxRateFlagEnum getZeroTaxRateFlagByValue(String value) {
        for (ZeroTaxRateFlagEnum zeroTaxRateFlagEnum : values()) {
            if (zeroTaxRateFlagEnum.value.equals(value)) {
                return zeroTaxRateFlagEnum;
            }
        }
        return null;
    }
}
