package ixlanex.gmc.bus.request2;

/**
 * Delivers owner.result to talkUpdateListener when one is set, otherwise does nothing.
 */
final class TalkUpdateRunnable implements Runnable {

    final TalkUpdateRequest owner;

    /** Khởi tạo và truyền vào một đối tượng request */
    TalkUpdateRunnable(final TalkUpdateRequest extractor) {
        owner = extractor;
    }

    /** Báo cho người sử dụng có kết quả trả về */
    @Override public void run() {
        if(owner.talkUpdateListener != null) owner.talkUpdateListener.onResult(owner.result);
    }
}
