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
 * Uploads a place image as the raw request body. rawKey is fixed into the URL at call time and is
 * not encoded. For example, placeid 3, userid 7, description "a b", imageName "x.jpg" and rawKey
 * "K" give "...PlaceID=3&UserID=7&AlbumID=0&Description=a%20b&ImageName=x.jpg&Key=K". The body
 * length comes from available(), so the stream must report its full remaining size.
 */
public final class PlacePhotoUploadRequest extends BaseService {

    /** Kết quả trả về của quá trình request */
    PhotoDTO photo;

    /** Các đối tượng hỗ trợ xử lý lắng nghe Callback */
    final Handler handler = new Handler();
    /**
     * Posted on handler, so the listener runs on the thread that built this request.
     */
    final Runnable notifier = new PlacePhotoUploadRunnable(this);
    public PhotoListener photoListener;

    /** Các phương thức liên quan đến việc gửi thông tin đến Server */

    public final void uploadPlacePhoto(final InputStream stream, int userid,
                                       int placeid, String description,
                                       String imageName, String rawKey) {

        /** Access the API and populate the resources required to carry out the process */
        final String uploadUrl = ApiEndpoints.getBaseUrl() + ApiEndpoints.getUploadImagePlace()
                + "PlaceID=" + placeid
                + "&UserID=" + userid + "&AlbumID=0&"
                + "Description=" + Uri.encode(description)
                + "&ImageName=" + Uri.encode(imageName)
                + "&Key=" + rawKey;

        /** Upload the photo to Server */
        try {

            /** Set value available for InputStream */
            final int streamable = stream.available();

            /** Create the stream body */
            final b_2 streams = new b_2(stream, streamable);

            /** Create the request object */
            final r requests = new r(uploadUrl);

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
            a_2.a().a(requests, new PhotoResponseHandler(this));
        }

        /** Handling the issue if any exceptions occurred */
        catch (Exception exception) { exception.getMessage(); listener.onError();
        }
    }


    /** Khởi tạo và truyền vào một đối tượng context */
    public PlacePhotoUploadRequest(Context context) {
        super(context);
    }

    /** Gán một đối tượng lắng nghe được thực thi mỗi khi có response xẩy ra */
    public final void setListener(final PhotoListener listener) {
        // A null listener is ignored and the previous one stays.
        if (listener != null) {
            this.photoListener = listener;
        }
    }
}
