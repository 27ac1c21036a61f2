package ixlanex.gmc.util;

import android.os.StrictMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

public final class HttpHelper
{
  private static JSONObject lastJson = null;

  /**
   * Creating an instance sets a thread policy that lets network calls run on the calling thread,
   * the main thread included.
   */
  public HttpHelper()
  {
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
  }

  public static String executeRequest(String paramString1, String paramString2, List<NameValuePair> paramList)
  {
    InputStream responseStream = null;
    String responseText = "";
    try {

      if ("POST".equals(paramString2)) {
        DefaultHttpClient localDefaultHttpClient2 = (DefaultHttpClient)createHttpClient();
        HttpPost localHttpPost = new HttpPost(paramString1);
        localHttpPost.setEntity(new UrlEncodedFormEntity(paramList));
        HttpParams localHttpParams = localHttpPost.getParams();
        // Connect and read timeouts are both 10 seconds; GET uses the same values.
        HttpConnectionParams.setConnectionTimeout(localHttpParams, 10000);
        HttpConnectionParams.setSoTimeout(localHttpParams, 10000);
        responseStream = localDefaultHttpClient2.execute(localHttpPost).getEntity().getContent();
      } else if ("GET".equals(paramString2)) {
        DefaultHttpClient localDefaultHttpClient1 = (DefaultHttpClient)createHttpClient();
        // The same name-value pairs become the query string, encoded as UTF-8.
        String str = URLEncodedUtils.format(paramList, "UTF-8");
        if (str != "")
          paramString1 = paramString1 + "?" + str;
        HttpGet localHttpGet = new HttpGet(paramString1);
        HttpParams localHttpParams = localHttpGet.getParams();
        HttpConnectionParams.setConnectionTimeout(localHttpParams, 10000);
        HttpConnectionParams.setSoTimeout(localHttpParams, 10000);
        responseStream = localDefaultHttpClient1.execute(localHttpGet).getEntity().getContent();
      }

    } catch (UnsupportedEncodingException localUnsupportedEncodingException){
      // Each failure is rethrown as a plain checked Exception with a short message; the original
      // exception is not attached as its cause.
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Unsupported encoding error."));
    }catch (ClientProtocolException localClientProtocolException){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Client protocol error."));
    }catch (SocketTimeoutException localSocketTimeoutException){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Sorry, socket timeout."));
    }catch (ConnectTimeoutException localConnectTimeoutException){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Sorry, connection timeout."));
    }catch (IOException localIOException){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("I/O error(May be server down)."));
    }
    // If reading the body throws, the failure is rethrown like the request errors above.
    try
    {
      responseText = org.apache.commons.io.IOUtils.toString(responseStream, "UTF-8");
      return responseText;
    }
    catch (Exception localException){
      HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("I/O error(May be server down)."));
    }
    return responseText;
  }

  /**
   * HTTP/1.1 with UTF-8 content, http on port 80 and https on 443, behind a thread-safe connection
   * manager; any setup exception falls back to a default client.
   */
  private static HttpClient createHttpClient()
  {
    DefaultHttpClient localDefaultHttpClient;
    try
    {
      SSLSocketFactory localSocketFactory = SSLSocketFactory.getSocketFactory();
      BasicHttpParams localBasicHttpParams = new BasicHttpParams();
      HttpProtocolParams.setVersion(localBasicHttpParams, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(localBasicHttpParams, "UTF-8");
      SchemeRegistry localSchemeRegistry = new SchemeRegistry();
      localSchemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      localSchemeRegistry.register(new Scheme("https", localSocketFactory, 443));
      ThreadSafeClientConnManager localConnManager = new ThreadSafeClientConnManager(localBasicHttpParams, localSchemeRegistry);
      localDefaultHttpClient = new DefaultHttpClient(localConnManager, localBasicHttpParams);
    }
    catch (Exception localException)
    {
      localDefaultHttpClient = new DefaultHttpClient();
    }
    return localDefaultHttpClient;
  }

  // Throws a checked exception without declaring it on the caller
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable paramThrowable) throws T
  {
    // Never returns normally; the RuntimeException return type only lets callers write throw in
    // front of the call.
    throw (T)paramThrowable;
  }
}
