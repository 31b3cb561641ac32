/*
 * Central catalogue of kd.bos ErrorCode constants, each pairing a four-digit code string with a
 * Chinese message. Codes are grouped by leading digit: 0000 and 9999 mark overall success and
 * failure, 1xxx covers loading or parsing a file, 2xxx covers digest and signature checks, and
 * 3xxx covers producing QR codes, images and PDFs and rejecting invoice input. No two constants
 * share a code string.
 */
package kd.imc.bdm.file.fpy.constants;

import kd.bos.exception.ErrorCode;

/**
 * Every field of an interface is implicitly public static final, so callers read these values as
 * ErrorCodeConstant.NAME without an instance. A new constant should take an unused code within the
 * matching range to keep the grouping above.
 */
public interface ErrorCodeConstant {

    /**
     * 成功
     */
    ErrorCode SUCCESS = new ErrorCode("0000","成功");

    /**
     * 失败
     */
    ErrorCode FAIL = new ErrorCode("9999","失败");

    /**
     * 加载错误
     */
    ErrorCode LOAD_ERROR = new ErrorCode("1001","文件格式不正确，加载失败");

    /**
     * 解析错误
     */
    ErrorCode EXTRACT_ERROR = new ErrorCode("1002","文件内容格式不正确，获取数据失败");

    /**
     * 摘要算法错误
     */
    ErrorCode HASH_IDENTIFIES_ERROR = new ErrorCode("2001","摘要算法标识不正确，验证失败");

    /**
     * 摘要加密错误
     */
    ErrorCode HASH_ERROR = new ErrorCode("2002","摘要加密出现错误");

    /**
     * 摘要加密对比错误
     */
    ErrorCode HASH_NOT_CORRECT = new ErrorCode("2003","文件内容已被修改");

    /**
     * 获取公钥错误
     */
    ErrorCode PUBLIC_KEY_ERROR = new ErrorCode("2004","获取签名公钥出现错误");

    /**
     * 校验签章错误
     */
    ErrorCode CHECK_SIGN_ERROR = new ErrorCode("2005","签章验证出现错误");

    /**
     * 签名实际值不匹配
     */
    ErrorCode SIGN_NOT_CORRECT = new ErrorCode("2006","签章值不匹配");

    /**
     * 签名证书不合法
     */
    ErrorCode SIGN_CERT_NOT_CORRECT = new ErrorCode("2007","签章不合法");

    /**
     * 读取签名证书错误
     */
    ErrorCode SIGN_READ_CERT_ERROR = new ErrorCode("2008","读取签章证书出现错误");

    /**
     * 生成二维码图片出现错误
     */
    ErrorCode CREATE_QR_CODE_ERROR = new ErrorCode("3001","生成二维码图片出现错误");

    /**
     * 获取签章图片错误
     */
    ErrorCode READ_SIGN_PIC_ERROR = new ErrorCode("3002","获取签章图片出现错误");

    /**
     * 转换图片出现错误
     */
    ErrorCode CONVERT_PNG_ERROR = new ErrorCode("3003","转换图片出现错误");

    /**
     * 转换Pdf出现错误
     */
    ErrorCode CONVERT_PDF_ERROR = new ErrorCode("3004","转换PDF出现错误");

    /**
     * 转换图片倍数过大
     */
    ErrorCode CONVERT_PNG_TOO_LARGE = new ErrorCode("3005","转换图片倍数过大");

    /**
     * 生成二维码出现错误
     */
    ErrorCode QR_CODE_FAIL = new ErrorCode("3100","生成二维码失败");

    /**
     * 生成PDF参数错误
     */
    ErrorCode PDF_PARAM_ERROR = new ErrorCode("3101","生成PDF类型参数错误");

    /**
     * 生成PDF出现发票数据为空
     */
    ErrorCode INVOICE_DATA_NULL = new ErrorCode("3102","发票数据不能为空");

    /**
     * 发票代码或发票号码不能为空
     */
    ErrorCode INVOICE_CODE_NULL = new ErrorCode("3103","发票代码或发票号码不能为空");

    /**
     * 发票号码长度错误
     */
    ErrorCode INVOICE_CODE_LENGTH_ERROR = new ErrorCode("3104","发票号码长度错误，目前只支持增值税发票8位发票号码");

    /**
     * 发票类型错误
     */
    ErrorCode INVOICE_TYPE_ERROR = new ErrorCode("3105","不支持的发票类型");

    /**
     * 合并pdf失败
     */
    ErrorCode MERGEPDF_ERROR = new ErrorCode("3106","合并pdf失败");
}
