/*
 * Puts the given JSON text under a "list" key without validating it, so [1,2] becomes
 * {"list":[1,2]}.
 */
package ixlanex.gmc.util;

public final class JsonListWrapper
{
	public static String wrapAsList(String jsonInput)
	{
		StringBuilder builder = new StringBuilder();
		builder.append("{\"list\":").append(jsonInput).append("}");
		return builder.toString();
	}

}
