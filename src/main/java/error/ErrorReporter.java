package error;

import util.Logger;

public class ErrorReporter {
    /** Logs the message as an error when the value is null. */
    public static void reportIfNull(String message, Object value) {
        if (value == null) {
            Logger.error(message);
        }
    }
}
