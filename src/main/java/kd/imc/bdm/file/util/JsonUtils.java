/*
 * Converts beans to fastjson objects and arrays to typed lists, and deep-copies serializable
 * objects.
 */
package kd.imc.bdm.file.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class JsonUtils {

    /**
     * The bean as a JSONObject; null fields are left out.
     */
    public static JSONObject parseObj(Object bean) {
        // The cast holds for beans; a value that fastjson converts to something else, such as a
        // list to JSONArray, throws ClassCastException.
        return (JSONObject) JSON.toJSON(bean);
    }

    public static <T> List<T> toList(JSONArray array, Class<T> clazz) {
        return array.toJavaList(clazz);
    }

    /**
     * A deep copy made by serializing the object and reading it back.
     */
    public static Object clone(Serializable obj) {
        // Every object reached from obj must be Serializable, or writing fails and the IOException
        // becomes IllegalStateException.
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(obj);
            // Flushed before toByteArray so that all buffered bytes are in the array.
            oos.flush();
            try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()))) {
                return ois.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("深克隆失败", e);
        }
    }
}
