package app.common.util;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * A builder that starts with text, for appending the rest.
     */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
