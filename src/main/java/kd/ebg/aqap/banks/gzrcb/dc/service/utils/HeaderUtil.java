package kd.ebg.aqap.banks.gzrcb.dc.service.utils;

import java.io.UnsupportedEncodingException;

import kd.ebg.egf.common.exception.EBServiceException;

public class HeaderUtil {

    // The transaction code and the byte length of requestXML in charsetName, zero-padded to eight digits.
    public static final String createFrontHead(String transCode, String requestXML, String charsetName)
            throws EBServiceException {
        try {
            return transCode + String.format("%08d", requestXML.getBytes(charsetName).length);
        } catch (UnsupportedEncodingException e) {
            throw new EBServiceException("Unknown charset: " + charsetName);
        }
    }
}
