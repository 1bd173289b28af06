/*
 * Tests how PackerUtil builds the YQ267 payment query: a front header of the transaction code and
 * the XML's byte length, the user, sign text, date and batch fields, and the element order of body
 * and root. Before every test, setUp puts the GBK charset, a Chinese user number and a cleared
 * test_transDate into the request context. JUnit creates a new instance for each test, and with it
 * a new payment.
 */
package kd.ebg.aqap.banks.gzrcb.dc.service.utils;

import static org.junit.Assert.*;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;

import org.jdom2.Element;
import org.junit.Before;
import org.junit.Test;

public class PackerUtilTest {
    private final PaymentInfo payment = new PaymentInfo();

    @Before
    public void setUp() {
        RequestContextUtils.setCharset("GBK");
        RequestContextUtils.setBankParameterValue("userNo", "用户");
        // Cleared so the value the date test sets cannot carry into another test.
        RequestContextUtils.setBankParameterValue("test_transDate", null);
        payment.setBankBatchSeqId("B1");
        payment.setSubmitSuccessTime(LocalDateTime.of(2026, 12, 1, 10, 15, 30));
    }

    private String query() {
        return PackerUtil.getQueryPaymentStr(new PaymentInfo[] {payment});
    }

    @Test
    public void queryPaymentIsPackedBehindItsFrontHeader() throws Exception {
        String packed = query();
        // Thirteen header characters: YQ267 plus eight padded digits, so 300 GBK bytes of XML give
        // YQ26700000300.
        String xml = packed.substring(13);
        // Measured in GBK bytes, where each character of the Chinese user number counts two.
        assertEquals(String.format("YQ267%08d", xml.getBytes("GBK").length), packed.substring(0, 13));
        assertTrue(xml.contains("<USERID>用户</USERID><SIGDAT>用户|20261201|B1</SIGDAT>"
                + "<JIOYRQ>20261201</JIOYRQ><QANTLS>B1</QANTLS>"));
    }

    @Test
    public void queryDateComesFromTestTransDateThenSubmitTime() {
        // A non-empty test_transDate wins over the submit time in both SIGDAT and JIOYRQ.
        RequestContextUtils.setBankParameterValue("test_transDate", "20261130");
        assertTrue(query().contains("<SIGDAT>用户|20261130|B1</SIGDAT><JIOYRQ>20261130</JIOYRQ>"));
        // Empty counts as unset, so with no submit time packing fails.
        RequestContextUtils.setBankParameterValue("test_transDate", "");
        payment.setSubmitSuccessTime(null);
        try {
            query();
            fail();
        } catch (EBServiceException e) {
            assertEquals("交易日期JIOYRQ为空。", e.getMessage());
        }
    }

    @Test
    public void bodyKeepsOneSignNodeAndRootWrapsIt() {
        Element body = PackerUtil.buildBody();
        // A second call replaces the SIGDAT text rather than adding a node.
        PackerUtil.setSignPlainText(body, "a");
        PackerUtil.setSignPlainText(body, "b");
        assertEquals(1, body.getChildren("SIGDAT").size());
        assertEquals("b", body.getChildText("SIGDAT"));
        Element bare = new Element("main_data");
        PackerUtil.setSignPlainText(bare, "c");
        assertEquals("c", bare.getChildText("SIGDAT"));

        Element root = PackerUtil.buildRoot(body, "S1");
        List<String> names = new ArrayList<>();
        for (Element child : root.getChildren()) {
            names.add(child.getName());
        }
        assertEquals("[comm_head, main_data, rmk_data]", names.toString());
        Element head = root.getChild("comm_head");
        assertEquals("S1", head.getChildText("chnl_seq"));
        assertTrue(head.getChildText("chnl_dt").matches("\\d{8}") && head.getChildText("chnl_tm").matches("\\d{6}"));
        // The one-argument buildRoot fills chnl_seq itself.
        assertFalse(PackerUtil.buildRoot(bare).getChild("comm_head").getChildText("chnl_seq").isEmpty());
    }

    @Test(expected = EBServiceException.class)
    public void unknownCharsetIsRefused() {
        RequestContextUtils.setCharset("NO-SUCH-CHARSET");
        PackerUtil.getPackedStr("YQ267", PackerUtil.buildRoot(PackerUtil.buildBody()));
    }
}
