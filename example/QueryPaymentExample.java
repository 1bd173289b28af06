// Plays the platform's part: sets the request context, builds one payment and prints its YQ267 query.
import java.time.LocalDateTime;

import kd.ebg.aqap.banks.gzrcb.dc.service.utils.PackerUtil;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;

public class QueryPaymentExample {
    public static void main(String[] args) {
        RequestContextUtils.setCharset("GBK");
        // args[0] is the user number and args[1], read below without a check, is the batch id, so
        // fewer than two arguments end in ArrayIndexOutOfBoundsException.
        RequestContextUtils.setBankParameterValue("userNo", args[0]);
        if (args.length > 3) {
            RequestContextUtils.setBankParameterValue("test_transDate", args[3]);
        }
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setBankBatchSeqId(args[1]);
        // "-" leaves the submit time unset, so a fourth argument can supply the date alone; any
        // other text must parse as an ISO date-time.
        if (args.length > 2 && !"-".equals(args[2])) {
            paymentInfo.setSubmitSuccessTime(LocalDateTime.parse(args[2]));
        }
        System.out.println(PackerUtil.getQueryPaymentStr(new PaymentInfo[] {paymentInfo}));
    }
}
