/*
 * Unchecked exception whose message goes to RuntimeException; callers need not declare it.
 */
package ads;

public final class DataException extends RuntimeException {
    public DataException(int code, String message) {
        super(message);
    }
}
