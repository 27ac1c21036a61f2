/*
 * Type of CommentUpdateBus.resultListener; it declares no methods.
 */
package ixlanex.gmc.bus.request2;

public interface CommentUpdateListener{
	
}
