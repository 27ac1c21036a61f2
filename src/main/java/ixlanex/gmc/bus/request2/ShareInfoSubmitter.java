/*
 * Builds a share info body for the URL from ApiEndpoints.getBaseUrl() plus getInsertShareInfo().
 * submitShareInfo wraps the UserShareInfoDTO with the user token in a ShareInfoDTO, serializes it
 * with Gson and, when checkInternet is true, passes it with a ShareInfoHandler to
 * com.a.a.c.a_2.a().a. The handler stores result and posts resultNotifier, which calls
 * resultListener.onComplete on handler's thread.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.ShareInfoDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserShareInfoDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ShareInfoSubmitter extends BaseService
{


	/**
	 * Binds to the Looper of the constructing thread, which must have one.
	 */
	final android.os.Handler handler = new android.os.Handler();
	final Runnable resultNotifier = new ShareInfoResultNotifier(this);
	public ShareDoneListener resultListener;

	DoResultDTO result;


	public ShareInfoSubmitter(Context context) {
		super(context);
	}

	public final void setListener(ShareDoneListener listener)
	{
		// Null is ignored; the public field can still be assigned directly.
		if (listener != null)
		{
			this.resultListener = listener;
		}
	}

	public final void submitShareInfo(UserShareInfoDTO shareInfoUser, String userToken) {
		ShareInfoDTO shareInfoDTO = new ShareInfoDTO();
		shareInfoDTO.UserShareinfo = shareInfoUser;
		shareInfoDTO.Key = userToken;

		String apiUrl = ApiEndpoints.getBaseUrl() + ApiEndpoints.getInsertShareInfo();
		Gson mapper = new Gson();
		// By default Gson skips null fields, so an unset UserShareinfo or Key is left out of the
		// body.
		String postString = mapper.toJson(shareInfoDTO);

		com.a.a.c.a.c entity = new com.a.a.c.a.c(postString);
		com.a.a.c.r request = new com.a.a.c.r(apiUrl);
		request.a(entity);

		Log.e("apiUrl", apiUrl);

		// Offline, the body is dropped and no callback of any kind is made.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(request, new ShareInfoHandler(this, shareInfoUser));
		}
	}
}
