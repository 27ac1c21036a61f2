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
import ixlanex.gmc.dto.place.ReviewDetailDTO;

/**
 * The response handler
 */
final class ReviewDetailResponseHandler extends k {
    /**
     * bus
     */
    private final ReviewDetailBus bus;
    
    /**
     * The request URL without the key
     */
    private final String requestKey;
    
    /**
     * Constructure tip request
     * @param bus bus
     * @param key the request URL without the key
     */
    ReviewDetailResponseHandler(final ReviewDetailBus bus,final String key) {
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
    	// A null body throws inside the try and ends in onError.
    	try {
    		
    		//Check wrong key:
    		if(KeyRetry.retry(requestKey, text)){
    			// On "Wrong Key!", no callback fires; the stored URL is sent again once with the key
    			// from AppManager. A second rejection in a row ends in onError.
    			bus.resetServices();
    			bus.sendRequest(requestKey, AppManager.getOrCreate(bus.context).getSecureKey());
    		}else {
    			// An empty body, or one containing "$Exception$:", is passed to the base listener
    			// as an error.
    			if(text.compareTo("")!=0&&text.indexOf("$Exception$:")==-1){
        			//Case Correct JSON data response from server
        			String source = text.substring(1,text.length()-1);		
        			// The body loses its first and last characters before decryption, so a quoted
        			// "d1" gives d1. A body of length one throws and reaches onError.
        			String json = AppManager.keyStore.decrypt(source,AppManager.getInstance().getSecureKey(),AppInfoBuilder.buildInfo());
        			Gson mapper = new Gson();
        			// Gson gives null for empty JSON, and that null reaches the listener.
        			bus.result = mapper.fromJson(json,ReviewDetailDTO .class);
    				// The Handler runs on the thread that built the bus, so the listener is called
    				// on it.
    				bus.handler.post(bus.notifyTask);
        			        			
        		}else{
        			//Case incorrect JSON data response from server
        			if(bus.listener!=null){
        				bus.listener.onError();
        			}
        		}
    		}
		} catch (InvalidKeyException e) {
			// Decryption errors are printed, then reported as onError with no cause.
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
			// Remaining failures, for example bad JSON, report onError without logging.
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		}
    }
}
