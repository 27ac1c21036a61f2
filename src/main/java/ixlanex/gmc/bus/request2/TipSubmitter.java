/*
 * Builds a tip body for the URL from ApiEndpoints.getBaseUrl() plus getInsertTip(). submitTip
 * wraps the TipDTO with the user token in a TipKeyDTO, serializes it with Gson and, when
 * checkInternet is true, passes it with a TipHandler to com.a.a.c.a_2.a().a. The handler sets
 * result and posts resultNotifier on handler, which calls resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.TipKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class TipSubmitter extends BaseService
{


	/**
	 * Binds to the constructing thread's Looper; the listener is called on that thread.
	 */
	final android.os.Handler handler = new android.os.Handler();
	final Runnable resultNotifier = new TipResultNotifier(this);
	public TipResultListener resultListener;

	DoResultDTO result;


	public TipSubmitter(Context context) {
		super(context);
	}

	public final void setListener(TipResultListener listener)
	{
		// Null is ignored, so the existing listener stays.
		if (listener != null)
		{
			this.resultListener = listener;
		}
	}

	public final void submitTip(TipDTO tip, String userToken) {
		TipKeyDTO tipKeyDTO = new TipKeyDTO();
		tipKeyDTO.placetip = tip;
		tipKeyDTO.Key = userToken;

		String apiUrl = ApiEndpoints.getBaseUrl() + ApiEndpoints.getInsertTip();
		Gson mapper = new Gson();
		// Gson drops null fields by default, so an unset placetip or Key is left out.
		String postString = mapper.toJson(tipKeyDTO);

		com.a.a.c.a.c entity = new com.a.a.c.a.c(postString);
		com.a.a.c.r request = new com.a.a.c.r(apiUrl);
		request.a(entity);

		Log.e("apiUrl", apiUrl);

		// Offline, the body is discarded and no callback is made.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(request, new TipHandler(this, tip));
		}
	}
}
