/*
 * Sends an edited place tip to the update-tip endpoint and routes the answer back to a
 * TipUpdateListener. updateTip wraps the tip and key in a TipKeyDTO, serialises it with Gson and
 * posts it with a TipUpdateCallback. The callback stores the decoded DoResultDTO in result and
 * posts deliverer on handler, which calls the listener.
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
import ixlanex.gmc.bus.dto.TipKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class TipUpdateBus extends BaseService {

	public TipUpdateBus(Context context) {
		super(context);
	}
	
	/**
	 * Bound to the Looper of the thread that constructs the bus, so tip listener calls run there.
	 */
	final Handler handler = new Handler();

	public TipUpdateListener tipUpdateListener;

	public final void setListener(final TipUpdateListener listener) {
		// Null is ignored, so a listener once set cannot be removed through this method.
		if (listener != null) {
			this.tipUpdateListener = listener;
		}
	}

	public final void updateTip(final TipDTO placetip, final String key) {
		
		TipKeyDTO tipKeyDTO = new TipKeyDTO();
		tipKeyDTO.placetip = placetip;
		tipKeyDTO.Key = key;
		
		String apiUrl = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getUpdateTip();

		Gson jsonMapper = new Gson();
		c mapper = new c(jsonMapper.toJson(tipKeyDTO));

		r myPost = new r(apiUrl);

		myPost.a(mapper);
		// Logs the full endpoint URL at error level on every call.
		Log.e("apiUrl", apiUrl);

		// With no connection nothing is sent, and no callback exists to report the outcome.
		if (this.checkInternet()) {
			a_2.a().a(myPost, new TipUpdateCallback(this, placetip));
		}
	}
	
	DoResultDTO result;

	final Runnable deliverer = new TipUpdateDeliverer(this);

}
