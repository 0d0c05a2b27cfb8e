package app.helper;

/**
 * Small helpers the screens and the HTTP layer share.
 */
public class ApiClient {

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
