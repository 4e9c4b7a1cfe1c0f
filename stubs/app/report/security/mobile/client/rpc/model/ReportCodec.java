/*
 * Stand-in for the converter between the app-side report models and Alipay's RPC models: copies
 * the fields across.
 */
package app.report.security.mobile.client.rpc.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ReportCodec {
    private ReportCodec() {
    }

    public static DataReportRequest toDataReportRequest(ReportRequest request) {
        if (request == null) {
            return null;
        }
        DataReportRequest rpcRequest = new DataReportRequest();
        rpcRequest.os = request.os;
        rpcRequest.bizType = request.bizType;
        rpcRequest.apdid = request.apdid;
        rpcRequest.bizData = request.bizData;
        return rpcRequest;
    }

    /**
     * A missing result reads as a failed report.
     */
    public static ReportResponse toReportResponse(DataReportResult result) {
        ReportResponse response = new ReportResponse();
        if (result != null) {
            response.success = result.success;
            response.resultCode = result.resultCode;
        }
        return response;
    }
}
