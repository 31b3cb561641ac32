package kd.imc.bdm.file.fpy.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取版式模板
 */
public class PDFXmlUtils {

    /**
     * The classpath resource parsed as a JSONObject that keeps the file's key order. It is read
     * afresh on every call, since callers change what they get.
     */
    public static JSONObject getPDFTemplateInfoFromXMLFile(String path) {
        try (InputStream in = PDFXmlUtils.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("模板文件不存在: " + path);
            }
            return JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class, Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("模板文件读取失败: " + path, e);
        }
    }
}
