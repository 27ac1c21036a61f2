package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.InputStream;

import com.a.a.c.a_2;
import com.a.a.c.r;
import com.a.a.c.a.b_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Uploads one image as the raw request body. All other fields travel in the query string.
 */
public final class PhotoUploadRequest extends BaseService {

    /** Url thực thi tùy theo từng request khác nhau */
    String uploadUrl;

    /** Kết quả trả về của quá trình request */
    PhotoDTO photo;

    /** Các đối tượng hỗ trợ xử lý lắng nghe Callback */
    final Handler handler = new Handler();
    /**
     * Posted on handler, so onPhoto runs on the thread that built this request.
     */
    final Runnable notifier = new PhotoUploadRunnable(this);

    public PhotoUploadListener photoUploadListener;

    /** Các phương thức liên quan đến việc gửi thông tin đến Server */

    public final void uploadPhoto(final InputStream stream, int objectId,
                                  int userId, int objectTypeId,
                                  String description, String imageName, int priority, String rawKey) {

        /** Access the API and populate the resources required to carry out the process */
        uploadUrl = ApiEndpoints.getBaseUrl() +
                ApiEndpoints.getUploadImage() +
                "ObjectID=" + objectId +
                "&UserID=" + userId +
                "&ObjectTypeID=" + objectTypeId +
                "&AlbumID=0&Description=" + Uri.encode(description) +
                "&ImageName=" + Uri.encode(imageName) +
                "&Priority=" + priority + "&Key=";

        /** Upload the photo to Server */
        this.upload(stream, rawKey);
    }

    /** Đây là các phương thức thực hiện request gửi ảnh đến Server */

    @SuppressWarnings("deprecation")
    public final void upload(final InputStream stream, final String rawKey) {

        // uploadUrl ends with "&Key=", so rawKey completes it. For example, objectId 5, userId 7,
        // objectTypeId 2, description "a b", imageName "x.jpg" and priority 1 give
        // "...ObjectID=5&UserID=7&ObjectTypeID=2&AlbumID=0&Description=a%20b&ImageName=x.jpg&Priority=1&Key="
        // followed by rawKey. uploadPhoto must run first to set uploadUrl. The body length comes
        // from available(), so the stream must report its full remaining size, as a
        // ByteArrayInputStream does.
        try {

            /** Set value available for InputStream */
            final int streamable = stream.available();

            /** Create the stream body */
            final b_2 streams = new b_2(stream, streamable);

            /** Create the request object */
            final r requests = new r(uploadUrl + rawKey);

            /** Adding the necessary elements to the request */
            requests.a(streams);

            /** Setting the necessary attribute to the request */
            requests.a("Accept-Encoding", "gzip, deflate");
            requests.a("Connection","keep-alive");
            requests.a("Accept","application/json");
            requests.a("content-type","multipart/form-data; charset=utf-8");

            /** Release resources occupied by a stream */
            stream.close(); System.gc();

            /** Execute the request */
            a_2.a().a(requests, new PhotoUploadCallback(this, stream));
        }

        /** Handling the issue if any exceptions occurred */
        catch (Exception exception) { exception.getMessage(); listener.onError();
        }
    }

    public PhotoUploadRequest(Context context) {
        super(context);
    }


    /** Gán một đối tượng lắng nghe được thực thi mỗi khi có response xẩy ra */
    public final void setListener(final PhotoUploadListener listener) {
        // A null listener is ignored and the previous one stays.
        if (listener != null) {
            this.photoUploadListener = listener;
        }
    }
}
