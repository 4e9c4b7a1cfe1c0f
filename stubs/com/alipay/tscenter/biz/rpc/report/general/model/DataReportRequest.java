/*
 * Stand-in for Alipay's device data report request (com.alipay.tscenter.biz.rpc.report.general):
 * the fields of one report as the RPC client would send it. The stand-in client sends nothing.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportRequest {
    public String os;
    public String bizType;
    public String apdid;
    public Map<String, String> bizData;
}
