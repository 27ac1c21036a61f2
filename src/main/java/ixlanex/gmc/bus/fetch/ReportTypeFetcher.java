/*
 * Builds the report type list URL, appends a key and, when checkInternet() returns true, passes a
 * new s of that URL and "GET" plus a ReportTypeHandler to a_2.a().a. ReportTypeHandler stores the
 * parsed FReportTypeDTO in reportType and posts notifier, which calls reportTypeListener.onResult.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FReportTypeDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ReportTypeFetcher extends BaseService {

    public ReportTypeListener reportTypeListener;
    FReportTypeDTO reportType;
    final Handler handler = new Handler();
    final Runnable notifier = new ReportTypeNotifier(this);

    public ReportTypeFetcher(Context context) {
        super(context);
    }

    public final void loadReportType(String key) {
        loading = true;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(ApiEndpoints.getBaseUrl());
        stringbuilder.append(ApiEndpoints.getListReportType());
        // There is no Version parameter; the query is only "Key=" followed by the key.
        stringbuilder.append("Key=");
        requestUrl(stringbuilder.toString(), key);
    }

    public final void requestUrl(String url, String key) {
    	Log.d("mapi", url);
        if(checkInternet()) {
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(url));
            stringbuilder = stringbuilder.append(key);
            a_2.a().a(new s(stringbuilder.toString(), "GET"), new ReportTypeHandler(this, url));
        } else {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null is ignored, so a listener once set cannot be cleared through this method.
     */
    public final void setListener(ReportTypeListener reporttypelisteners) {
        if (reporttypelisteners != null) {
            reportTypeListener = reporttypelisteners;
        }
    }
}
