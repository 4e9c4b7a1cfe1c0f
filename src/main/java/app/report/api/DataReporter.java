/*
 * Reporting contract: checks whether a given timestamp was already reported, and sends a report
 * request in a call that can be interrupted.
 */
package app.report.api;

import app.report.security.mobile.client.rpc.model.ReportRequest;
import app.report.security.mobile.client.rpc.model.ReportResponse;

import org.json.JSONException;

public interface DataReporter {
    boolean isReported(String timestamp) throws JSONException;
    ReportResponse send(ReportRequest request) throws InterruptedException;
}
