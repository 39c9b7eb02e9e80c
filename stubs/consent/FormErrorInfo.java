// Stand-in for the consent SDK's internal error: toError() gives the error handed to listeners.
package consent;

public final class FormErrorInfo extends Exception {
    public final int code;

    public FormErrorInfo(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toError() {
        return new FormError(code, getMessage());
    }
}
