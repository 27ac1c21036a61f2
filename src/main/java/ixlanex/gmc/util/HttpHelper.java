/*
 * Sends a GET or POST with form parameters and returns the response body as a UTF-8 string. Each
 * call builds a fresh HttpClient with HTTP on port 80 and HTTPS on 443, and sets 10-second connect
 * and read timeouts on the request. Failures become plain Exceptions with short fixed messages,
 * thrown unchecked through rethrowUnchecked, so callers get them without a throws clause. Creating
 * an instance sets a StrictMode policy that permits everything on the constructing thread, so
 * network calls there are not flagged.
 */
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

  public HttpHelper()
  {
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
  }

  /**
   * method must equal "POST" or "GET" exactly; any other value sends no request and leaves
   * responseStream null.
   */
  public static String executeRequest(String url, String method, List<NameValuePair> params)
  {
    InputStream responseStream = null;
    String responseText = "";
    try {

      if ("POST".equals(method)) {
        DefaultHttpClient client = (DefaultHttpClient)createHttpClient();
        HttpPost request = new HttpPost(url);
        // For POST the parameters are URL-encoded into the request body.
        request.setEntity(new UrlEncodedFormEntity(params));
        HttpParams httpParams = request.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);
        responseStream = client.execute(request).getEntity().getContent();
      } else if ("GET".equals(method)) {
        DefaultHttpClient client = (DefaultHttpClient)createHttpClient();
        // For GET the parameters become a query string after '?'; for example, q="a b" and n=1
        // give "q=a+b&n=1".
        String query = URLEncodedUtils.format(params, "UTF-8");
        if (query != "")
          url = url + "?" + query;
        HttpGet request = new HttpGet(url);
        HttpParams httpParams = request.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);
        responseStream = client.execute(request).getEntity().getContent();
      }

    } catch (UnsupportedEncodingException e){
      // Each catch drops the original exception and its stack trace and keeps only a fixed
      // message.
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Unsupported encoding error."));
    }catch (ClientProtocolException e){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Client protocol error."));
    }catch (SocketTimeoutException e){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Sorry, socket timeout."));
    }catch (ConnectTimeoutException e){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("Sorry, connection timeout."));
    }catch (IOException e){
      throw HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("I/O error(May be server down)."));
    }
    // If reading the body throws, the failure is rethrown like the request errors above.
    try
    {
      // Reads the whole body stream into one string using commons-io.
      responseText = org.apache.commons.io.IOUtils.toString(responseStream, "UTF-8");
      return responseText;
    }
    catch (Exception e){
      HttpHelper.<RuntimeException>rethrowUnchecked(new Exception("I/O error(May be server down)."));
    }
    // rethrowUnchecked always throws, but because that call isn't written as a throw statement,
    // the compiler still requires a return here.
    return responseText;
  }

  /**
   * Builds a client over a thread-safe connection manager, using HTTP/1.1 and a UTF-8 content
   * charset; if setup throws, it falls back to a default DefaultHttpClient.
   */
  private static HttpClient createHttpClient()
  {
    DefaultHttpClient client;
    try
    {
      SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
      BasicHttpParams params = new BasicHttpParams();
      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params, "UTF-8");
      SchemeRegistry schemeRegistry = new SchemeRegistry();
      schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
      ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(params, schemeRegistry);
      client = new DefaultHttpClient(connManager, params);
    }
    catch (Exception e)
    {
      client = new DefaultHttpClient();
    }
    return client;
  }

  // Throws a checked exception without declaring it on the caller
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T
  {
    // The cast to T is erased at runtime, so the throwable passes through unchanged, checked or
    // not. Callers pick T as RuntimeException, so javac asks for no throws clause, and the
    // declared return type lets them write "throw rethrowUnchecked(...)".
    throw (T)throwable;
  }
}
