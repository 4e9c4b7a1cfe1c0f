/*
 * Stand-in for Alipay's device data report result (com.alipay.tscenter.biz.rpc.report.general):
 * whether the report was taken and the service's result code.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
