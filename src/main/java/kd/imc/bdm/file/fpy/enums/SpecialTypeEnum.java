/*
 * Maps the two-digit special invoice type codes 01 to 18 to a Chinese label and a layout group
 * string, and getSpecialTypeByValue turns a code back into its constant.
 */
package kd.imc.bdm.file.fpy.enums;

public enum  SpecialTypeEnum {
    REFINED_OIL("01","成品油", "common"),
    RARE_EARTH("02","稀土", "common"),
    CONSTRUCTION_SERVICE("03","建筑服务", "construction"),
    CARGO_TRANSPORT_SERVICE("04","货物运输服务", "common"),
    SALE_OF_REAL_ESTATE("05","不动产销售", "estate"),
    REAL_ESTATE_OPERATING_LEASE("06","不动产经营租赁服务", "estate"),
    COLLECT_VEHICLE_AND_SHIP_TAXES("07","代收车船税", "common"),
    TOLL("08","通行费", "common"),
    PASSENGER_TRANSPORT("09","旅客运输服务", "common"),
    MEDICAL_SERVICES_HOSPITAL("10","医疗服务（住院）", "common"),
    MEDICAL_SERVICES_OUTPATIENT("11","医疗服务（门诊）", "common"),
    SELF_PRODUCED_AGRICULTURAL_PRODUCTS_FOR_SALE("12","自产农产品销售", "common"),
    TRACTORS_AND_COMBINE_HARVESTERS("13","拖拉机和联合收割机", "common"),
    MOTOR_VEHICLE("14","机动车", "common"),
    USED_CAR("15","二手车", "common"),
    PURCHASE_OF_AGRICULTURAL_PRODUCTS("16","农产品收购", "common"),
    PHOTOVOLTAIC_ACQUISITION("17","光伏收购", "common"),
    CIGARETTE("18","卷烟", "common");

    private final String value;
    private final String msg;
    /**
     * The group label is construction for 03, estate for 05 and 06, and common for every other
     * entry.
     */
    private final String identification;

    SpecialTypeEnum(String value, String msg, String identification) {
        this.value = value;
        this.msg = msg;
        this.identification = identification;
    }

    public String getMsg() {
        return msg;
    }

    public String getIdentification(){
        return identification;
    }

    /**
     * Linear scan that compares each stored code with equals. A null or unknown code, such as "19"
     * or "1" instead of "01", yields null rather than an exception, so callers must check for
     * null.
     */
    public static SpecialTypeEnum getSpecialTypeByValue(String value){
        for (SpecialTypeEnum specialTypeEnum: values()){
            if (specialTypeEnum.value.equals(value)){
                return specialTypeEnum;
            }
        }
        return null;
    }

}
