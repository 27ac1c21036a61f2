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
final class PlaceTipActionResponseHandler extends k {
    /**
     * bus
     */
    private final PlaceTipActionBus bus;
    
    /**
     * The request URL without the key
     */
    private final String requestKey;
    
    /**
     * Constructure tip request
     * @param bus bus
     * @param key the request URL without the key
     */
    PlaceTipActionResponseHandler(final PlaceTipActionBus bus,final String key) {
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
    	// A null body throws within the try and is reported as onError.
    	try {
    		
    		//Check wrong key:
    		if(KeyRetry.retry(requestKey, text)){
    			// A "Wrong Key!" reply fires no callback; the delete is resent once to the same URL
    			// with the AppManager key. A second rejection in a row ends in onError.
    			bus.resetServices();
    			bus.sendRequest(requestKey, AppManager.getOrCreate(bus.context).getSecureKey());
    		}else {
    			// An empty reply, or one containing "$Exception$:", is reported via the base
    			// listener's onError.
    			if(text.compareTo("")!=0&&text.indexOf("$Exception$:")==-1){
        			//Case Correct JSON data response from server
        			String source = text.substring(1,text.length()-1);		
        			// The first and last characters are cut before decryption, so a quoted "ok"
        			// gives ok. A one-character body throws and ends in onError.
        			String json = AppManager.keyStore.decrypt(source,AppManager.getInstance().getSecureKey(),AppInfoBuilder.buildInfo());
        			Gson mapper = new Gson();
        			// Gson returns null for empty JSON, so onPlaceTipActionDone may receive null.
        			bus.result = mapper.fromJson(json,DoResultDTO.class);
    				// The Handler is tied to the thread that built the bus; the result is
    				// delivered on it.
    				bus.handler.post(bus.notifyTask);
        			        			
        		}else{
        			//Case incorrect JSON data response from server
        			if(bus.listener!=null){
        				bus.listener.onError();
        			}
        		}
    		}
		} catch (InvalidKeyException e) {
			// Decryption failures are printed, then reported as onError without detail.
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
			// Any other failure, such as malformed JSON, calls onError without printing.
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		}
    }
}
