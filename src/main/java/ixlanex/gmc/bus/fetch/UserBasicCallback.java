package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FUserBasicDTO;

/** Danh cho nghiep vu tải raw goi về đã xử lý thành list obj */
public interface UserBasicCallback {

	/**
	 * Process after load a user
	 * 
	 * @param user , info
	 */
	public void onLoaded(FUserBasicDTO user);
}
