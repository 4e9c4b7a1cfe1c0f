/*
 * Stand-in for the app-side model of an Alipay device data report response, made by ReportCodec
 * from the RPC's DataReportResult.
 */
package app.report.security.mobile.client.rpc.model;

public class ReportResponse {
    public boolean success;
    public String resultCode;
}
