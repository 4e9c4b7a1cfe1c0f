/*
 * Stand-in for the app-side model of an Alipay device data report request, which ReportCodec
 * turns into the RPC's DataReportRequest.
 */
package app.report.security.mobile.client.rpc.model;

import java.util.Map;

public class ReportRequest {
    public String os;
    public String bizType;
    public String apdid;
    public Map<String, String> bizData;
}
