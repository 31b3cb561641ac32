package kd.imc.bdm.common.util;

import kd.bos.fileservice.FileService;

/**
 * 文件上传：发票文件存放到平台的文件服务器
 */
public class FileUploadUtils {

    /**
     * The folder for one kind of invoice file; it depends on the type alone, so a file named by
     * its invoice number always gets the same path.
     */
    public static String getInvoiceDir(String type) {
        return "/invoice/" + type + "/";
    }

    /**
     * Hands the bytes to the file server, replacing what is stored at the path.
     *
     * @return the stored file's URL
     */
    public static String uploadBytes(String path, String fileName, byte[] bytes) {
        return FileService.upload(path, bytes);
    }
}
