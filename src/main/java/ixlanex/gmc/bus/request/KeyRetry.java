package ixlanex.gmc.bus.request;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Lets a loader retry a "Wrong Key!" reply once: the reply to that retry, whatever it is, ends
 * the count, so a second rejection in a row goes on to the handler's failure path.
 */
public final class KeyRetry {
   private static final Set<Object> RETRIED =
         Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

   /** True when reply is a key rejection and owner's last reply was not one it retried. */
   public static boolean retry(Object owner, String reply) {
      boolean retried = RETRIED.remove(owner);
      if (reply.indexOf("\"Wrong Key!\"") < 0 || retried) {
         return false;
      }
      RETRIED.add(owner);
      return true;
   }
}
