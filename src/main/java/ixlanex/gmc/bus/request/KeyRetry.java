package ixlanex.gmc.bus.request;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Lets a request retry a "Wrong Key!" reply once: the reply to that retry, whatever it is, ends
 * the count, so a second rejection in a row goes on to the handler's failure path. A request is
 * named by its URL, or by its loader where the handler keeps no URL.
 */
public final class KeyRetry {
   private static final Set<Object> RETRIED =
         Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

   /** True when reply is a key rejection and request's last reply was not one it retried. */
   public static boolean retry(Object request, String reply) {
      boolean retried = RETRIED.remove(request);
      if (reply.indexOf("\"Wrong Key!\"") < 0 || retried) {
         return false;
      }
      RETRIED.add(request);
      return true;
   }
}
