/*
 * Type of DishResultBus.dishResultListener; it declares no methods.
 */
package ixlanex.gmc.bus.http.query;

public interface DishResultListener {}
