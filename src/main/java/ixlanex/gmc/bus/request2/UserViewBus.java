/*
 * Process-wide helper that records that a user viewed an object. Each recordUserView call builds a
 * UserViewDTO from the object, object-type and user ids, and sends it through a new ViewManager
 * with a UserViewListener. The send uses the secure key current at call time.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;

import ixlanex.gmc.dto.UserViewDTO;
import ixlanex.gmc.util.AppManager;

public final class UserViewBus {

	private static UserViewBus instance;
	
	private Context context;
	
	private UserViewBus(Context context) {
		this.context = context;
	}
	
	/**
	 * Lazily creates the single instance. Only the first caller's context is stored, and later
	 * contexts are ignored.
	 */
	public static UserViewBus getInstance(final Context context) {
		if (instance == null) {
			instance = new UserViewBus(context);
		}
		return instance;
	}
	
	public final void recordUserView(int objId, int objTpId, int userId){
		
		// A new ViewManager per call means each view is sent as its own request with its own
		// listener.
		ViewManager manager = new ViewManager(context);
		manager.setListener(new UserViewListener(this));

		UserViewDTO userView = new UserViewDTO();
		userView.setObjectID(objId);
		userView.setObjectTypeID(objTpId);
		userView.setUserID(userId);
		manager.sendView(userView, AppManager.getInstance().getSecureKey());
	}
	
}
