/*
 * Holds the context, loading flag and single response listener shared by the loaders, and offers
 * two helpers. checkInternet shows a dialog, calls onError and clears loading when offline.
 * resetServices recomputes the checksum and refreshes the key before a response handler
 * re-requests.
 */
package ixlanex.gmc.bus;

import android.content.Context;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.NetworkUtils;

public abstract class BaseService {
	public Context context;

	public static String noInternetMessage = "Lỗi kết nối!\nVui lòng kiểm tra kết nối internet và thử lại";
	public static String noInternetKey = "DDAU_NO_INTERNET";

	public boolean loading = false;
	public ResponseListener listener;

	public BaseService(Context c) {
		context = c;
	}

	/**
	 * A null argument is ignored, so any earlier listener stays set.
	 */
	public final void setListener(ResponseListener listener) {
		if (listener != null) {
			this.listener = listener;
		}
	}

	/**
	 * Response handlers call this before re-requesting with AppManager's refreshed secure key.
	 */
	public final void resetServices() {
		ChecksumCalculator.getInstance().computeValue(context);
		AppManager.getOrCreate(context).refreshKey(context);
	}

	/**
	 Check network connection
	 * @return false in the case there is no network connection. Otherwise
	 *         true
	 * */
	public final boolean checkInternet() {
		try {
			// Connectivity is read through the application context, while the dialog uses this
			// service's context.
			if (!NetworkUtils.isOnline(AplicationDDAU.getAppContext())) {
				DialogHelper.showDialogIfIdle(context, "Thông báo", noInternetMessage);
				if (listener != null) {
					listener.onError();
				}
				loading = false;
				return false;
			}
		} catch (Exception e) {
			// Any exception during the check counts as online, so the caller goes on with its
			// request.
			return true;
		}
		return true;
	}
}
