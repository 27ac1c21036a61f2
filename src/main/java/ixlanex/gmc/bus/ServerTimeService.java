/*
 * Sends one blocking GET whose URL carries the current time in seconds plus a request counter,
 * scaled by a factor read from string resources. It returns the body with double quotes removed,
 * or failValue on any error.
 */
package ixlanex.gmc.bus;

import android.content.Context;

import java.util.ArrayList;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.util.HttpHelper;

import org.apache.http.NameValuePair;

public final class ServerTimeService extends BaseService {

	public static String failValue = "Fail";

	public ServerTimeService(Context context) {
		super(context);
	}

	/**
	 * Requests the server with an encoded timestamp.
	 * 
	 * @return the server response, or failValue on error
	 */
	public final String fetchServerTime() {
		HttpHelper h = new HttpHelper();
		String result = "";
		ArrayList<NameValuePair> p = new ArrayList<NameValuePair>();
		try {
			// Every operand is parsed from a string resource, so a non-numeric resource throws
			// NumberFormatException and the result becomes failValue.
			Integer ef = (Integer.valueOf(context.getResources().getString(R.string.cvtujnf15)) * Integer.valueOf(context.getResources().getString(R.string.cvtujnf1)) * (Integer.valueOf(context.getResources().getString(R.string.cvtujnf1)) * Integer.valueOf(context.getResources().getString(R.string.cvtujnf8)) * Integer.valueOf(context.getResources().getString(R.string.cvtujnf9)) + 1) + (Integer.valueOf(context.getResources().getString(R.string.cvtujnf18)) - Integer.valueOf(context.getResources().getString(R.string.cvtujnf11)) + Integer
					.valueOf(context.getResources().getString(R.string.cvtujnf2))));
			// currentTimeMillis makes the sum a long, so the product is long. For example, 1000
			// seconds, counter 2 and ef 3 give "3006".
			String mil = String.valueOf((System.currentTimeMillis() / 1000 + ApiEndpoints.requestCounter) * ef);
			// The endpoint format's placeholder receives mil through String.format.
			String url = String.format(ApiEndpoints.getBaseUrl() + ApiEndpoints.getSecretKeyFormat(), mil);
			result = HttpHelper.executeRequest(url, "GET", p);
			// For example, a body of "abc" in quotes becomes abc.
			result = result.replace("\"", ""); // loại bỏ
		} catch (Exception ex) {
			ex.printStackTrace();
			// Callers detect failure by comparing the result with failValue.
			result = ServerTimeService.failValue;
		}
		return result;
	}
}
