/*
 * Maps each tax office code to a "KEY-名称" text. The map is built once when the class loads, and
 * every call returns that same read-only map.
 */
package kd.imc.bdm.file.fpy.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 发票监制章所属税务局：省级代码（2 位）与计划单列市代码（4 位）对应 "KEY-名称"，KEY 为模板中 JJZ 下
 * 该税务局监制章文字的键。
 */
public class AreaUtil {
    private static final Map<String, String> JJZ_AREA_MAP;

    static {
        // Capacity 64 at the default 0.75 load factor holds 48 entries before resizing, which is
        // more than the 36 put here.
        Map<String, String> map = new HashMap<>(64);
        map.put("11", "BJ-北京市");
        map.put("12", "TJ-天津市");
        map.put("13", "HE-河北省");
        map.put("14", "SX-山西省");
        map.put("15", "NM-内蒙古自治区");
        map.put("21", "LN-辽宁省");
        map.put("22", "JL-吉林省");
        map.put("23", "HL-黑龙江省");
        map.put("31", "SH-上海市");
        map.put("32", "JS-江苏省");
        map.put("33", "ZJ-浙江省");
        map.put("34", "AH-安徽省");
        map.put("35", "FJ-福建省");
        map.put("36", "JX-江西省");
        map.put("37", "SD-山东省");
        map.put("41", "HA-河南省");
        map.put("42", "HB-湖北省");
        map.put("43", "HN-湖南省");
        map.put("44", "GD-广东省");
        map.put("45", "GX-广西壮族自治区");
        map.put("46", "HI-海南省");
        map.put("50", "CQ-重庆市");
        map.put("51", "SC-四川省");
        map.put("52", "GZ-贵州省");
        map.put("53", "YN-云南省");
        map.put("54", "XZ-西藏自治区");
        map.put("61", "SN-陕西省");
        map.put("62", "GS-甘肃省");
        map.put("63", "QH-青海省");
        map.put("64", "NX-宁夏回族自治区");
        map.put("65", "XJ-新疆维吾尔自治区");
        // Four-digit city codes sit beside their province's two-digit code, such as 2102 beside
        // 21, so both levels have an entry.
        map.put("2102", "DL-大连市");
        map.put("3302", "NB-宁波市");
        map.put("3502", "XM-厦门市");
        map.put("3702", "QD-青岛市");
        map.put("4403", "SZ-深圳市");
        // Wrapped read-only, so a caller's put throws UnsupportedOperationException instead of
        // changing the shared map.
        JJZ_AREA_MAP = Collections.unmodifiableMap(map);
    }

    public static Map<String, String> getJJZAreaMap() {
        return JJZ_AREA_MAP;
    }
}
