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
import ixlanex.gmc.dto.place.FTipDTO;

/**
 * The response handler
 */
final class PlaceTipResponseHandler extends k {
    /**
     * bus
     */
    private final PlaceTipBus bus;
    
    /**
     * The request URL without the key
     */
    private final String requestKey;
    
    /**
     * Constructure tip request
     * @param bus bus
     * @param key the request URL without the key
     */
    PlaceTipResponseHandler(final PlaceTipBus bus,final String key) {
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
    	// A null body fails inside this block and is reported through onError.
    	try {
    		
    		//Check wrong key:
    		if(KeyRetry.retry(requestKey, text)){
    			// For "Wrong Key!", no callback fires; the request is repeated once with the AppManager
    			// key appended to the stored URL. A second rejection in a row ends in onError.
    			bus.resetServices();
    			bus.sendRequest(requestKey, AppManager.getOrCreate(bus.context).getSecureKey());
    		}else {
    			// An empty reply, or one containing "$Exception$:", is treated as an error.
    			if(text.compareTo("")!=0&&text.indexOf("$Exception$:")==-1){
        			//Case Correct JSON data response from server
        			String source = text.substring(1,text.length()-1);		
        			// The outer characters are dropped before decryption, so a reply "xyz" in
        			// quotes gives xyz. A body shorter than two characters throws and ends in
        			// onError.
        			String json = AppManager.keyStore.decrypt(source,AppManager.getInstance().getSecureKey(),AppInfoBuilder.buildInfo());
        			Gson mapper = new Gson();
        			// Gson yields null for empty JSON, which is then passed to the listener as is.
        			bus.result = mapper.fromJson(json,FTipDTO.class);
    				// The Handler is bound to the thread that built the bus, so the tip listener
    				// runs there.
    				bus.handler.post(bus.notifyTask);
        			        			
        		}else{
        			//Case incorrect JSON data response from server
        			if(bus.listener!=null){
        				bus.listener.onError();
        			}
        		}
    		}
		} catch (InvalidKeyException e) {
			// Each decryption error is printed, then reported as onError with no detail.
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
			// Other failures, such as bad JSON, report onError without printing.
			if(bus.listener!=null){
				e.getMessage();
				bus.listener.onError();
			}
		}
    }
}
