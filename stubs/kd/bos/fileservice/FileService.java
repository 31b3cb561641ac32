package kd.bos.fileservice;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the host platform's file server: stores each file under a local root folder, set
 * by the system property fileserver.root (default: fileserver under java.io.tmpdir), and returns
 * the stored file's URL.
 */
public final class FileService {
    public static final String ROOT_PROPERTY = "fileserver.root";

    private FileService() {
    }

    /**
     * Stores the bytes at the path below the root, replacing a file already there.
     *
     * @return the stored file's file: URL
     */
    public static String upload(String path, byte[] bytes) {
        Path root = Paths.get(System.getProperty(ROOT_PROPERTY, System.getProperty("java.io.tmpdir") + "/fileserver"));
        Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.toUri().toString();
    }
}
