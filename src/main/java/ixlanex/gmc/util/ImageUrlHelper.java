package ixlanex.gmc.util;

public final class ImageUrlHelper
{

    public ImageUrlHelper()
    {
    }

    public static String normalizeImageUrl(String s)
    {
        // Null or empty input gives an empty string.
        if(s == null || s.equals(""))
            return "";
        int i;
        s = s.trim();
        i = s.startsWith("http") ? 0 : -1;
        // Relative paths get the CDN prefix; a prefix followed by another URL is stripped
        if(i < 0)
            s = (new StringBuilder()).append("http://cdn01.example/").append(s).toString();
        // Example: "a/b.jpg" gets the prefix prepended, and a string starting with "http" is
        // returned as is.
        if(i == 0 && s.startsWith("http://cdn01.example/http"))
            s = s.substring("http://cdn01.example/".length());
        return s;
    }
}
