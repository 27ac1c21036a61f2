/*
 * Builds a device token registration body for the URL ApiEndpoints.getBaseUrl() plus
 * getUserInsertTokenKey(). registerDeviceToken fills a DeviceToken, wraps it with the user token
 * in a UserTokenKeyDTO and serializes it with Gson. Only when checkInternet is true does it pass
 * the body with an InsertTokenHandler to com.a.a.c.a_2.a().a. A DeviceTokenResultNotifier posted
 * on handler gives result to resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.DeviceToken;
import ixlanex.gmc.bus.dto.UserTokenKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.util.CommentTypeManager;

public final class DeviceTokenRegistrar extends BaseService
{


	/**
	 * A no-argument Handler binds to the Looper of the thread running the constructor, so the
	 * registrar must be built on a thread that has one or construction throws.
	 */
	final android.os.Handler handler = new android.os.Handler();
	final Runnable resultNotifier = new DeviceTokenResultNotifier(this);
	public InsertTokenListener resultListener;

	DoResultDTO result;


	public DeviceTokenRegistrar(Context context) {
		super(context);
	}

	public final void registerDeviceToken(String token, String userToken) {
		DeviceToken deviceToken = new DeviceToken();
		deviceToken.PlatformID = String.valueOf(CommentTypeManager.hardLevel);
		deviceToken.Token = token;
		deviceToken.CountSent = 0;
		deviceToken.Description = "";

		UserTokenKeyDTO userTokenKeyDTO = new UserTokenKeyDTO();
		userTokenKeyDTO.deviceToken = deviceToken;
		userTokenKeyDTO.Key = userToken;

		String apiUrl = ApiEndpoints.getBaseUrl() + ApiEndpoints.getUserInsertTokenKey();
		Gson mapper = new Gson();
		String postString = mapper.toJson(userTokenKeyDTO);

		com.a.a.c.a.c entity = new com.a.a.c.a.c(postString);
		com.a.a.c.r request = new com.a.a.c.r(apiUrl);
		request.a(entity);

		// When checkInternet is false the built body is dropped, and no listener callback of any
		// kind runs.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(request, new InsertTokenHandler(this, token));
		}
	}

	public final void setListener(InsertTokenListener listener)
	{
	    // A null argument is ignored, so the previous listener stays; the public field can still
	    // be assigned directly.
	    if(listener != null)
	        resultListener = listener;
	}
}
