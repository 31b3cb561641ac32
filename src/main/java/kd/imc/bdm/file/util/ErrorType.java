/*
 * Each constant pairs a code with its Chinese message, read directly through the public final
 * errcode and errmsg fields.
 */
package kd.imc.bdm.file.util;

/**
 * 错误类型：A 开头为用户端错误，B 开头为系统错误。
 */
public enum ErrorType {
    USER_ERROR_A0420("A0420", "请求参数值超出允许的范围"),
    USER_ERROR_A0421("A0421", "参数格式不匹配"),
    SYSTEM_ERROR_B0001("B0001", "系统执行出错"),
    SYSTEM_ERROR_B0321("B0321", "系统资源不存在");

    public final String errcode;
    public final String errmsg;

    ErrorType(String errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }
}
