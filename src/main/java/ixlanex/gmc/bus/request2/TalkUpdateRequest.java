package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a_2;
import com.a.a.c.r;
import com.a.a.c.a.c;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.TalkKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Sends an edited talk topic with a key. The reply goes to TalkUpdateCallback, which may call
 * updateTopic again with a new key.
 */
public final class TalkUpdateRequest extends BaseService {

    /** Kết quả trả về của request */
    DoResultDTO result;

    /** Các đối tượng hỗ trợ xử lý lắng nghe Callback */
    final Handler handler = new Handler();
    /**
     * Posted on handler, which binds to the Looper of the thread that builds this request.
     * talkUpdateListener therefore runs on that thread.
     */
    final Runnable notifier = new TalkUpdateRunnable(this);
    public TalkUpdateListener talkUpdateListener;

    /** Khởi tạo và truyền vào một đối tượng context */
    public TalkUpdateRequest(final Context context) {
        super(context);
    }

    /** Gán một đối tượng lắng nghe được thực thi mỗi khi có response xẩy ra */
    public final void setListener(final TalkUpdateListener listener) {
        // A null listener is ignored and the previous one stays.
        if(listener != null) {
            talkUpdateListener = listener;
        }
    }

    @SuppressWarnings("deprecation")
    public final void updateTopic(final TalkDTO topic, final String key) {

        final TalkKeyDTO data = new TalkKeyDTO();
        data.topic = topic; data.Key = key;

        final String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getUpdateTalk();
        final c json = new c(new com.google.gson.Gson().toJson(data));

        final r requests = new r(url);
        requests.a(json);

        // Without a connection nothing is sent and no listener is ever called.
        if(checkInternet()) a_2.a().a(requests,
                new TalkUpdateCallback(this, topic));
    }
}
