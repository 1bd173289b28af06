// Stand-in for the platform's resource manager: there are no resource bundles here, so the text is returned.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String id, String project, Object... args) {
        return text;
    }
}
