/*
 * Sends a place report with a key to the report-insert endpoint. The report and key go into a
 * PlaceReportKeyDTO, whose Gson JSON goes to c and is given to an r for the URL. With a
 * connection, a_2.a() receives the request together with a ReportInsertHandler that holds this bus
 * and the report. PlaceReportDelivery reads result and calls resultListener when it is posted on
 * handler.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.PlaceReportKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceReportDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceReportBus extends BaseService {
  public ReportResultListener resultListener;
  /**
   * Bound to the Looper of the creating thread, so PlaceReportDelivery runs on that thread.
   */
  final Handler handler = new Handler();
  final Runnable deliver = new PlaceReportDelivery(this);
  DoResultDTO result;

  public PlaceReportBus(final Context context) {
    super(context);
  }

  public final void setListener(final ReportResultListener listener) {
    if (listener != null) {
      this.resultListener = listener;
    }
  }

  public final void savePlaceReport(final PlaceReportDTO placeReport, final String Key) {
    PlaceReportKeyDTO apiDto = new PlaceReportKeyDTO();
    apiDto.item = placeReport;
    apiDto.Key = Key;

    final String apiToCall = ApiEndpoints.getBaseUrl() + ApiEndpoints.getInsertReport();
    Gson mapper = new Gson();
    String apiJsonStr = mapper.toJson(apiDto);

    c apiEntry = new c(apiJsonStr);

    r request = new r(apiToCall);
    request.a(apiEntry);

    Log.e("apiUrl", apiToCall);

    if (checkInternet()) {
      a_2.a().a(request, new ReportInsertHandler(this, placeReport));
    }
  }
}
