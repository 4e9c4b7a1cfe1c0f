/*
 * Implements DataReporter over a ReportClient kept in static fields, so every caller shares one
 * client and one reporter object. ReportCodec converts each request to the client's own request
 * type and converts the reply back.
 */
package app.report.api;

import android.content.Context;

import app.report.security.mobile.client.rpc.ReportClient;
import app.report.security.mobile.client.rpc.ReportClientFactory;
import app.report.security.mobile.client.rpc.model.ReportCodec;
import app.report.security.mobile.client.rpc.model.ReportRequest;
import app.report.security.mobile.client.rpc.model.ReportResponse;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class DataReporterImpl implements DataReporter {
    private static ReportClient client;
    private static DataReporter instance;

    // only one client
    public static DataReporter create(Context context, String alipayClientId) {
        // A null context returns null and leaves any existing instance untouched.
        if (context == null) {
            return null;
        }

        // Only the first call with a non-null context builds the client; later calls return that
        // same reporter and ignore their client id.
        if (instance == null) {
            client = ReportClientFactory.createClient(context, alipayClientId);
            instance = new DataReporterImpl();
        }

        return instance;
    }

    @Override
    public boolean isReported(String timestamp) throws JSONException {
        return client.isReported(timestamp);
    }

    @Override
    public ReportResponse send(ReportRequest request) throws InterruptedException {
        DataReportRequest req = ReportCodec.toDataReportRequest(request);
        return ReportCodec.toReportResponse(client.send(req));
    }
}
