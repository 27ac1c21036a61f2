package ixlanex.gmc.bus.tip;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;
import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.dto.DoResultDTO;

/**
 * The response handler
 */
final class ReviewActionResponseHandler extends k {
    /**
     * bus
     */
    private final ReviewActionBus bus;
    
    /**
     * The request URL without the key
     */
    private final String requestKey;
    
    /**
     * Constructure tip request
     * @param bus bus
     * @param key the request URL without the key
     */
    ReviewActionResponseHandler(final ReviewActionBus bus,final String key) {
        super();
        this.bus = bus;
        this.requestKey = key; 
    }
    
	/**
	 * Implement success response
	 */
    @Override
    public final void a(Object content) {
    	String text = (String) content;
    	// A null body throws inside the try and is reported through onError.
    	try {
    		
    		//Check wrong key:
    		if(KeyRetry.retry(requestKey, text)){
    			// A "Wrong Key!" reply gives no callback; the action is resent once to the same URL
    			// with the key from AppManager. A second rejection in a row ends in onError.
    			bus.resetServices();
    			bus.sendRequest(requestKey, AppManager.getOrCreate(bus.context).getSecureKey());
    		}else {
    			// An empty reply, or one containing "$Exception$:", goes to the base listener's
    			// onError.
    			if(text.compareTo("")!=0&&text.indexOf("$Exception$:")==-1){
        			//Case Correct JSON data response from server
        			String source = text.substring(1,text.length()-1);		
        			// The first and last characters are removed before decryption, so a quoted
        			// "ok" becomes ok. A one-character body throws and reaches onError.
        			String json = AppManager.keyStore.decrypt(source,AppManager.getInstance().getSecureKey(),AppInfoBuilder.buildInfo());
        			Gson mapper = new Gson();
        			// Gson returns null for empty JSON, so onReviewActionDone may get null.
        			bus.result = mapper.fromJson(json,DoResultDTO.class);
    				// The Handler belongs to the thread that created the bus; the result is
    				// delivered there.
    				bus.handler.post(bus.notifyTask);
        			        			
        		}else{
        			//Case incorrect JSON data response from server
        			if(bus.listener!=null){
        				bus.listener.onError();
        			}
        		}
    		}
		} catch (InvalidKeyException e) {
			// Decryption failures print a stack trace, then call onError with no detail.
			e.printStackTrace();
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		} catch (BadPaddingException e) {
			e.printStackTrace();
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		} catch (Exception e) {
			// Any other failure, such as malformed JSON, calls onError without logging.
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		}
    }
}
