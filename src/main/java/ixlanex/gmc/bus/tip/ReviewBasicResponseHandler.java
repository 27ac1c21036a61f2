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
import ixlanex.gmc.dto.place.FReviewBasicDTO;

/**
 * The response handler
 */
final class ReviewBasicResponseHandler extends k {
    /**
     * bus
     */
    private final ReviewBasicBus bus;
    
    /**
     * The request URL without the key
     */
    private final String requestKey;
    
    /**
     * Constructure tip request
     * @param bus bus
     * @param key the request URL without the key
     */
    ReviewBasicResponseHandler(final ReviewBasicBus bus,final String key) {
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
    	// A null body fails inside the try and ends in onError, like every other failure here.
    	try {
    		
    		//Check wrong key:
    		if(KeyRetry.retry(requestKey, text)){
    			// A "Wrong Key!" reply triggers no callback; the stored URL is sent again once with the
    			// key from AppManager. A second rejection in a row ends in onError.
    			bus.resetServices();
    			bus.sendRequest(requestKey, AppManager.getOrCreate(bus.context).getSecureKey());
    		}else {
    			// An empty body, or one carrying "$Exception$:", goes to the base listener's
    			// onError.
    			if(text.compareTo("")!=0&&text.indexOf("$Exception$:")==-1){
        			//Case Correct JSON data response from server
        			String source = text.substring(1,text.length()-1);		
        			// The first and last characters are stripped first, so a quoted reply "abc"
        			// yields abc. A one-character body throws here and ends in onError.
        			String json = AppManager.keyStore.decrypt(source,AppManager.getInstance().getSecureKey(),AppInfoBuilder.buildInfo());
        			Gson mapper = new Gson();
        			// Gson gives null for empty JSON, so the listener can receive null.
        			bus.result = mapper.fromJson(json,FReviewBasicDTO.class);
    				// The Handler was created on the thread that built the bus, so the listener
    				// runs on that thread.
    				bus.handler.post(bus.notifyTask);
        			        			
        		}else{
        			//Case incorrect JSON data response from server
        			if(bus.listener!=null){
        				bus.listener.onError();
        			}
        		}
    		}
		} catch (InvalidKeyException e) {
			// Decryption failures are logged, then reported as a bare onError.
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
			// Any other failure, such as malformed JSON, reaches onError without being logged.
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		}
    }
}
