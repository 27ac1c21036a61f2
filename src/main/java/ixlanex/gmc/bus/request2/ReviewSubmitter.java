/*
 * Builds the JSON body for a place review and its rating for the URL from
 * ApiEndpoints.getBaseUrl() plus getInsertReview(). submitReview wraps both with the user token in
 * a ReviewKeyDTO, serializes it with Gson and, when checkInternet is true, passes it with a
 * ReviewInsertHandler to com.a.a.c.a_2.a().a. That handler fills result and posts resultNotifier
 * on handler, which calls resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.ReviewKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ReviewSubmitter extends BaseService
{


	/**
	 * Bound to the constructing thread's Looper, so the submitter must be created on a thread that
	 * has one.
	 */
	final android.os.Handler handler = new android.os.Handler();
	final Runnable resultNotifier = new ReviewResultNotifier(this);
	public ReviewResultListener resultListener;

	DoResultDTO result;


	public ReviewSubmitter(Context context) {
		super(context);
	}

	public final void setListener(ReviewResultListener listener)
	{
		// Null is ignored, so the current listener stays in place.
		if (listener != null)
		{
			this.resultListener = listener;
		}
	}

	public final void submitReview(ReviewInfoDTO reviewInfo, PlaceRatingDTO placeRating, String userToken) {
		ReviewKeyDTO reviewKeyDTO = new ReviewKeyDTO();
		reviewKeyDTO.review = reviewInfo;
		reviewKeyDTO.rating = placeRating;
		reviewKeyDTO.Key = userToken;

		String apiUrl = ApiEndpoints.getBaseUrl() + ApiEndpoints.getInsertReview();
		Gson mapper = new Gson();
		// Gson leaves out null fields by default, so an unset review, rating or Key is absent from
		// the body rather than sent as null.
		String postString = mapper.toJson(reviewKeyDTO);

		com.a.a.c.a.c entity = new com.a.a.c.a.c(postString);
		com.a.a.c.r request = new com.a.a.c.r(apiUrl);
		request.a(entity);

		// Logs the full URL at error level under tag apiUrl.
		Log.e("apiUrl", apiUrl);

		// Offline, nothing is sent and neither resultListener nor an error callback runs.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(request, new ReviewInsertHandler(this, reviewInfo, placeRating));
		}
	}
}
