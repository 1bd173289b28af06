// Stand-in for the platform's request context: the charset and bank parameters of the current thread's request.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class RequestContextUtils {
    private static final ThreadLocal<String> CHARSET = new ThreadLocal<>();
    private static final ThreadLocal<Map<String, String>> PARAMETERS = ThreadLocal.withInitial(HashMap::new);

    public static String getCharset() {
        return CHARSET.get();
    }

    public static void setCharset(String charsetName) {
        CHARSET.set(charsetName);
    }

    public static String getBankParameterValue(String name) {
        return PARAMETERS.get().get(name);
    }

    public static void setBankParameterValue(String name, String value) {
        PARAMETERS.get().put(name, value);
    }
}
