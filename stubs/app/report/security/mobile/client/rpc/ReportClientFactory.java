/*
 * Stand-in for the factory of Alipay's data report client. The payment service is not reached,
 * so the client it makes sends nothing: every send answers not sent, and no timestamp is ever
 * reported.
 */
package app.report.security.mobile.client.rpc;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ReportClientFactory {
    /**
     * Result code of a report that was not sent.
     */
    public static final String RESULT_NOT_SENT = "NOT_SENT";

    private ReportClientFactory() {
    }

    public static ReportClient createClient(Context context, String clientId) {
        return new ReportClient() {
            @Override
            public boolean isReported(String timestamp) {
                return false;
            }

            @Override
            public DataReportResult send(DataReportRequest request) {
                DataReportResult result = new DataReportResult();
                result.success = false;
                result.resultCode = RESULT_NOT_SENT;
                return result;
            }
        };
    }
}
