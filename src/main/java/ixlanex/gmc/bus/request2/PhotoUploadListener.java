package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.PhotoDTO;

/**
 * Called on the request's handler thread with the decrypted, parsed photo.
 */
public interface PhotoUploadListener {

    /** Đây là phương thức sự kiện được thực thi mỗi khi có kết quả trả về từ request */
    public abstract void onPhoto(final PhotoDTO photo);
}
