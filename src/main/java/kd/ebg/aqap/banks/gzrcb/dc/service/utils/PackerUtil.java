/*
 * Builds XML request messages for the bank's front gateway. buildBody starts a main_data element
 * holding the user number and an empty SIGDAT, and the caller then adds its fields and sign text.
 * buildRoot wraps the body in msg with a freshly built comm_head and an empty rmk_data.
 * getPackedStr serializes the result in the request charset and puts a front header in front of
 * it. getQueryPaymentStr runs this whole path for transaction YQ267.
 */
package kd.ebg.aqap.banks.gzrcb.dc.service.utils;

import java.time.format.DateTimeFormatter;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class PackerUtil {


    /**
     * The front header is computed from the already serialized XML, so the tree must be complete
     * before this call; changes made afterwards are not reflected in the returned string.
     */
    public static final String getPackedStr(String transCode, Element root) throws EBServiceException {
        String charsetName = RequestContextUtils.getCharset();
        String requestXML = JDomUtils.element2StringPlain(root, charsetName);
        String frontHeader = HeaderUtil.createFrontHead(transCode, requestXML, charsetName);
        StringBuilder builder = new StringBuilder();
        builder.append(frontHeader).append(requestXML);
        return builder.toString();
    }

    /**
     * Reuses the SIGDAT node that buildBody creates, so the body keeps a single sign node, and
     * adds one only when it is absent; setText replaces any earlier content.
     */
    public static final void setSignPlainText(Element body, String signText) throws EBServiceException {
        Element signNode = JDomUtils.getChildElement(body, "SIGDAT");
        if (null == signNode) {
            signNode = JDomUtils.addChild(body, "SIGDAT");
        }
        signNode.setText(signText);
    }

    public static final Element buildRoot(Element body, String sequence) throws EBServiceException {
        Element root = JDomUtils.createRoot("msg");
        JDomUtils.addChild(root, createTransHeader(sequence));
        JDomUtils.addChild(root, body);
        JDomUtils.addChild(root, "rmk_data");
        return root;
    }

    public static final Element buildRoot(Element body) throws EBServiceException {
        return buildRoot(body, null);
    }

    /**
     * chnl_seq takes the given sequence when it is non-empty and otherwise a generated one, so
     * buildRoot(body), which passes null, always gets a generated sequence.
     */
    public static final Element createTransHeader(String sequence) throws EBServiceException {
        Element head = JDomUtils.createRoot("comm_head");
        JDomUtils.addChild(head, "ver_no", "1.0");
        JDomUtils.addChild(head, "reserve", "");
        JDomUtils.addChild(head, "reserve1", "");
        JDomUtils.addChild(head, "reserve2", "");
        JDomUtils.addChild(head, "ext_txn_no", "");
        JDomUtils.addChild(head, "chnl_dt", DateUtil.formatDate(new Date()));
        JDomUtils.addChild(head, "host_dt", DateUtil.formatDate(new Date()));
        JDomUtils.addChild(head, "chnl_tm", DateUtil.formatTime(new Date()));
        JDomUtils.addChild(head, "host_tm", DateUtil.formatTime(new Date()));
        if (StringUtils.isEmpty(sequence)) {
            JDomUtils.addChild(head, "chnl_seq", Sequence.genSequence());
        } else {
            JDomUtils.addChild(head, "chnl_seq", sequence);
        }

        JDomUtils.addChild(head, "host_seq", "");
        JDomUtils.addChild(head, "rsp_no", "");
        JDomUtils.addChild(head, "rsp_msg", "");

        return head;
    }

    public static final Element buildBody() throws EBServiceException {
        Element body = JDomUtils.createRoot("main_data");
        JDomUtils.addChild(body, "USERID", RequestContextUtils.getBankParameterValue("userNo"));
        JDomUtils.addChild(body, "SIGDAT");
        return body;
    }

    // YQ267
    public static String getQueryPaymentStr(PaymentInfo[] paymentInfos) throws EBServiceException {
        // Only the first payment is queried; an empty array fails here with an index exception.
        PaymentInfo paymentInfo = paymentInfos[0];

        // A non-empty test_transDate bank parameter overrides the date; otherwise the submit
        // success time is used, formatted as eight digits yyyyMMdd.
        String queryDateStr = RequestContextUtils.getBankParameterValue("test_transDate");
        if (StringUtils.isEmpty(queryDateStr)) {
            if (paymentInfo.getSubmitSuccessTime() == null) {
                // With neither source available the query cannot name a date, so a payment-unknown
                // exception is raised.
                throw EBExceiptionUtil.payUnknownException(ResManager.loadKDString("交易日期JIOYRQ为空。", "PackerUtil_0", "ebg-aqap-banks-gzrcb-dc", new Object[0]));
            }
            queryDateStr = paymentInfo.getSubmitSuccessTime().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        }

        Element body = buildBody();
        JDomUtils.addChild(body, "JIOYRQ", queryDateStr);
        JDomUtils.addChild(body, "QANTLS", paymentInfo.getBankBatchSeqId());
        JDomUtils.addChild(body, "BEIY01", "");
        JDomUtils.addChild(body, "BEIY02", "");

        // The sign plain text joins userNo, the query date and the bank batch id with "|", the
        // same values placed in USERID, JIOYRQ and QANTLS.
        StringBuilder builder = new StringBuilder();
        builder.append(RequestContextUtils.getBankParameterValue("userNo")).append("|").append(queryDateStr)
                .append("|").append(paymentInfo.getBankBatchSeqId());
        setSignPlainText(body, builder.toString());

        return getPackedStr("YQ267", buildRoot(body));
    }
}
