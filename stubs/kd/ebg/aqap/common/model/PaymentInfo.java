// Stand-in for the platform's payment model: only the fields that PackerUtil reads.
package kd.ebg.aqap.common.model;

import java.time.LocalDateTime;

public class PaymentInfo {
    private LocalDateTime submitSuccessTime;
    private String bankBatchSeqId;

    public LocalDateTime getSubmitSuccessTime() {
        return submitSuccessTime;
    }

    public void setSubmitSuccessTime(LocalDateTime submitSuccessTime) {
        this.submitSuccessTime = submitSuccessTime;
    }

    public String getBankBatchSeqId() {
        return bankBatchSeqId;
    }

    public void setBankBatchSeqId(String bankBatchSeqId) {
        this.bankBatchSeqId = bankBatchSeqId;
    }
}
