// Stand-in for the platform's exception factory.
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static EBServiceException payUnknownException(String message) {
        return new EBServiceException(message);
    }
}
