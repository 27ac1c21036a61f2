package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Called on the request's handler thread once a reply has been decrypted and parsed. Failures
 * arrive through onError instead.
 */
public interface TalkUpdateListener {

    /** Đây là phương thức sự kiện được thực thi mỗi khi có kết quả trả về từ request */
    public abstract void onResult(final DoResultDTO result);
}
