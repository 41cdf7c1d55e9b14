package app.common.util;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * A builder that starts with text, for appending the rest.
     */
    public static StringBuilder builderOf(String text) {
        // Throws NullPointerException when text is null.
        return new StringBuilder(text);
    }

    /**
     * Whether a file or folder exists at path.
     */
    public static boolean fileExists(String path) {
        // A relative path resolves against the process working directory.
        return new java.io.File(path).exists();
    }
}
