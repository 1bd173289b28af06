// Stand-in for the platform's string helper, handing on to commons-lang3.
package kd.ebg.egf.common.utils.string;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return org.apache.commons.lang3.StringUtils.isEmpty(value);
    }
}
