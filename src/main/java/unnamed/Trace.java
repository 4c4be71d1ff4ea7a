/*
 * Every begin and end method has an empty body, so tracing calls here have no effect. truncateTag
 * keeps names of up to 127 characters and cuts longer ones to their first 126; for example, a
 * 200-character name becomes 126 characters.
 */
package unnamed;

public final class Trace {
  private Trace() { }

    private static String truncateTag(String section) {
        if (section.length() > 127) {
            return section.substring(0, 126);
        }
        return section;
    }

    public static void beginSection(String sectionName) {
    }

    public static void beginSectionFormat(String methodName, Object displayName) {
    }

    public static void beginSectionFormat(String methodName, Object displayName, Object displayName2) {
    }

    public static void beginSectionFormat(String methodName, Object displayName, Object displayName2, Object displayName3) {
    }

    public static void endSection() {
    }
}
