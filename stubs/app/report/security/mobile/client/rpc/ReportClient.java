/*
 * Stand-in for the client of Alipay's device data report service (a payment service, not
 * reached from here): what DataReporterImpl asks of it.
 */
package app.report.security.mobile.client.rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface ReportClient {
    /**
     * Whether a report was sent at the given timestamp.
     */
    boolean isReported(String timestamp);

    DataReportResult send(DataReportRequest request);
}
