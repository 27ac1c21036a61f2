package ixlanex.gmc.bus;

/**
 * 
 * Gọi lại, tạo cho Base loader
 * 
 */
public interface ResponseListener {
	void onFinished();
	/**
	 * The services call this when offline and when a response is empty, flagged or cannot be read.
	 */
	void onError();
}
