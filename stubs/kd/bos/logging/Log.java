package kd.bos.logging;

/**
 * Stand-in for the host platform's logger: the calls this library makes.
 */
public interface Log {
    boolean isInfoEnabled();

    void info(String message);

    void error(String message, Throwable t);
}
