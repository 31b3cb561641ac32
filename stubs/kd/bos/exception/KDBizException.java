package kd.bos.exception;

/**
 * Stand-in for the host platform's business exception: unchecked, it carries the ErrorCode it was
 * built from, and its message is that ErrorCode's message.
 */
public class KDBizException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final ErrorCode errorCode;

    public KDBizException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
