/*
 * Builds a long from four character lookups and a fixed digit string, then stores it in
 * ApiEndpoints.requestCounter, offset by four generated tokens. getInstance lazily creates and
 * returns one shared instance. computeValue must run before requestCounter holds this result.
 */
package ixlanex.gmc.adapter2;

import android.content.Context;

import ixlanex.gmc.adapter.NotificationAdapter;
import ixlanex.gmc.adapter.bookmark.BookmarkObjectAdapter;
import ixlanex.gmc.adapter.comment.CommentAdapter;
import ixlanex.gmc.adapter.comment.ComplimentTipAdapter;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.util.TokenGenerator;

public final class ChecksumCalculator {

    public char digits[] = { '0', '2', '1', '3' };
    String code = "6";
    private static ChecksumCalculator instance;

    public static ChecksumCalculator getInstance() {
        if (instance == null) {
            instance = new ChecksumCalculator();
        }
        return instance;
    }

    /**
     * Both s and code are rebuilt on each call; code is reset to "6" first so repeated calls do
     * not keep appending digits to it.
     */
    public final void computeValue(Context context) {
        code = "6";
        String s = "";
        // Concatenates one resolved value per digit.
        for (int i = 0; i < digits.length; i++) {
            switch (i) {
            case 0:
                s = (new StringBuilder(String.valueOf(s))).append(
                        CommentAdapter.lookupChar(digits[i], context)).toString();
                break;

            case 1:
                s = (new StringBuilder(String.valueOf(s))).append(
                        NotificationAdapter.mapCharacter(digits[i], context)).toString();
                break;

            case 2:
                s = (new StringBuilder(String.valueOf(s))).append(
                        ComplimentTipAdapter.lookupChar(digits[i], context)).toString();
                break;

            case 3:
                s = (new StringBuilder(String.valueOf(s))).append(
                        BookmarkObjectAdapter.lookupChar(digits[i], context)).toString();
                break;

            default:
                break;
            }
        }

        // With digits 0, 2, 1 and 3 this turns code into "60213", so long1 / 10 below is 6021.
        for (int j = 0; j < digits.length; j++) {
            code = (new StringBuilder(String.valueOf(code))).append(Character.toString(digits[j])).toString();
        }

        Long long1 = Long.valueOf(code);
        // Throws NumberFormatException unless the four lookups together form a valid long.
        long long2 = Long.valueOf(s);
        // The token part is ((t0*100 + t1)*100 + t2)*100 + t3, subtracted from the product; tokens
        // 1, 2, 3 and 4 give 1020304. A token of 100 or more spills into the next pair of digits.
        ApiEndpoints.requestCounter = long1 / 10L * long2
                + Long.valueOf(-Long.valueOf(Long.valueOf(Long.valueOf(Long.valueOf(TokenGenerator.create(0).generate())
                .longValue() * 100L + TokenGenerator.create(1).generate()).longValue() * 100L + TokenGenerator.create(2).generate())
                .longValue() * 100L + TokenGenerator.create(3).generate()).longValue());
    }

    public ChecksumCalculator() {
        digits = (new char[] {
                '0', '2', '1', '3'
        });
        code = "6";
    }
}
