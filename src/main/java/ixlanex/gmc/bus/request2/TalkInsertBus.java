/*
 * Sends a new talk topic to the insert-talk endpoint and routes the answer back to a
 * TalkInsertListener. insertTalk wraps the topic and key in a TalkKeyDTO, serialises it with Gson
 * and posts it with a TalkInsertCallback. The callback decodes the reply into result and posts
 * deliverer on handler, which then calls the listener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.TalkKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class TalkInsertBus extends BaseService {

	public TalkInsertBus(Context context) {
		super(context);
	}
	
	/**
	 * Bound to the Looper of the thread that builds the bus, so listener calls run on that thread.
	 */
	final Handler handler = new Handler();

	public TalkInsertListener talkInsertListener;

	public final void setListener(final TalkInsertListener listener) {
		// A null argument is ignored, so this method cannot clear a listener that is already set.
		if (listener != null) {
			this.talkInsertListener = listener;
		}
	}

	public final void insertTalk(final TalkDTO topic, final String key) {
		
		TalkKeyDTO talkKeyDTO = new TalkKeyDTO();
		talkKeyDTO.topic = topic;
		talkKeyDTO.Key = key;
		
		String apiUrl = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getInsertTalk();

		Gson jsonMapper = new Gson();
		c mapper = new c(jsonMapper.toJson(talkKeyDTO));

		r myPost = new r(apiUrl);

		myPost.a(mapper);

		// With no connection the request is built but not handed to a_2, and no callback is
		// created.
		if (this.checkInternet()) {
			a_2.a().a(myPost, new TalkInsertCallback(this, topic));
		}
	}
	
	DoResultDTO result;

	final Runnable deliverer = new TalkInsertDeliverer(this);

}
