/*
 * Supplies the remote service's base address and its endpoint names as Strings, each rebuilt from
 * a private char array whenever its static getter is called. A caller joins getBaseUrl() with one
 * endpoint name and then its own parameters. The base array ends with '/' and most name arrays end
 * with '?', so a query string can follow directly, while a group of insert, update, register,
 * login and report names has no '?'. Nothing is cached, and the getters share no state apart from
 * the arrays, so they can be called in any order. requestCounter is the one public field, and no
 * method here reads or changes it.
 */
package ixlanex.gmc.util;

// Service address and endpoint names, kept as char arrays and joined into strings on each call.
public final class ApiEndpoints {
    /**
     * Root of every address built from this class. Its last character is '/', so getBaseUrl() +
     * getConfig() puts the endpoint name straight after the slash, with no separator to add. Like
     * the other arrays it is private and non-final, yet nothing in this class reassigns or edits
     * it, so each getter's result stays fixed for the life of the process.
     */
    private static char[] baseUrl = new char[]{'h', 't', 't', 'p', 's', ':', '/', '/', 's', 'e', 'r', 'v', 'i',
            'c', 'e', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', ':', '1', '2', '3', '5', '/', 'S', 'e', 'r', 'v',
            'i', 'c', 'e', '.', 's', 'v', 'c', '/'};
    /**
     * Both token names end in '?', so getUserInsertTokenKey() and getUserUpdateTokenKey() return a
     * prefix that the caller's query parameters follow directly. The two arrays differ only in the
     * verb after the 'User_' prefix.
     */
    private static char[] userInsertTokenKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'T', 'o', 'k', 'e', 'n', '?'};
    private static char[] userUpdateTokenKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'T', 'o', 'k', 'e', 'n', '?'};
    /**
     * Unlike the other names, this one already holds a query parameter: its 19 characters end with
     * '=' and then the %s conversion. Its getter's result is therefore a pattern for
     * String.format, not a finished name.
     */
    private static char[] secretKeyFormat = new char[]{'G', 'e', 't', 'S', 'e', 'c', 'r', 'e', 't', 'K', 'e', 'y', '?', 'K', 'e', 'y', '=', '%', 's'};
    /**
     * The place lookups from here through placeProductKey share the 'Place_' prefix and a trailing
     * '?'. The search, quick search and nearby search arrays differ only in the words before
     * 'OfPlace?', so when editing, keep each getter paired with the array of its own name.
     */
    private static char[] placeSearchKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'S', 'e', 'a', 'r', 'c', 'h', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeSearchQuickKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'S', 'e', 'a', 'r', 'c', 'h', 'O', 'f', 'P', 'l', 'a', 'c', 'e', 'Q', 'u', 'i', 'c', 'k', '?'};
    private static char[] placeSearchNearbyKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'S', 'e', 'a', 'r', 'c', 'h', 'N', 'e', 'a', 'r', 'b', 'y', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeAreasKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'l', 'a', 'c', 'e', 'A', 'r', 'e', 'a', 's', '?'};
    private static char[] placePhotoKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'h', 'o', 't', 'o', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placePhotoOfUserPlaceKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'h', 'o', 't', 'o', 'O', 'f', 'U', 's', 'e', 'r', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeReviewKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'R', 'e', 'v', 'i', 'e', 'w', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeTipKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'T', 'i', 'p', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeCheckinKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'C', 'h', 'e', 'c', 'k', 'I', 'n', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeUserFollowKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'U', 's', 'e', 'r', 'F', 'o', 'l', 'l', 'o', 'w', 'O', 'b', 'j', 'e', 'c', 't', '?'};
    private static char[] placeRecommendKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'R', 'e', 'c', 'o', 'm', 'm', 'e', 'n', 't', 'P', 'l', 'a', 'c', 'e', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeMoreInfoKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'M', 'o', 'r', 'e', 'I', 'n', 'f', 'o', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] placeProductKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'P', 'r', 'o', 'd', 'u', 'c', 't', 'O', 'f', 'P', 'l', 'a', 'c', 'e', '?'};
    /**
     * The review and comment arrays differ from the place group: reviewKey starts with 'Review_',
     * userReviewKey holds the comment-of-review text despite its field name, and commentStyleKey
     * starts with 'List_'.
     */
    private static char[] reviewKey = new char[]{'R', 'e', 'v', 'i', 'e', 'w', '_', 'G', 'e', 't', 'R', 'e', 'v', 'i', 'e', 'w', '?'};
    private static char[] userDeleteReviewKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'R', 'e', 'v', 'i', 'e', 'w', '?'};
    private static char[] userReviewKey = new char[]{'R', 'e', 'v', 'i', 'e', 'w', '_', 'G', 'e', 't', 'C', 'o', 'm', 'm', 'e', 'n', 't', 'O', 'f', 'R', 'e', 'v', 'i', 'e', 'w', '?'};
    private static char[] commentObjectTypeKey = new char[]{'C', 'o', 'm', 'm', 'e', 'n', 't', '_', 'G', 'e', 't', 'C', 'o', 'm', 'm', 'e', 'n', 't', 'O', 'f', 'O', 'b', 'j', 'e', 'c', 't', 'T', 'y', 'p', 'e', '?'};
    private static char[] commentStyleKey = new char[]{'L', 'i', 's', 't', '_', 'C', 'o', 'm', 'm', 'e', 'n', 't', 'S', 't', 'y', 'l', 'e', '?'};
    private static char[] placeBasicInfoKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'B', 'a', 's', 'i', 'c', 'I', 'n', 'f', 'o', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] friendWriteWithObjectKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'F', 'r', 'i', 'e', 'n', 'd', 'W', 'r', 'i', 't', 'e', 'W', 'i', 't', 'h', 'O', 'b', 'j', 'e', 'c', 't', '?'};
    /**
     * Has no underscore-separated prefix, unlike most names here. getListUserActionByObjectKey()
     * reads it, although the getter name does not match the field name.
     */
    private static char[] userActionByObjectKey = new char[]{'G', 'e', 't', 'L', 'i', 's', 't', 'U', 's', 'e', 'r', 'A', 'c', 't', 'i', 'o', 'n', 'B', 'y', 'O', 'b', 'j', 'e', 'c', 't', '?'};
    private static char[] userProfileByIdKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'P', 'r', 'o', 'f', 'i', 'l', 'e', 'B', 'y', 'I', 'D', '?'};
    private static char[] userListFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] userPlacesFollowKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'P', 'l', 'a', 'c', 'e', 's', 'U', 's', 'e', 'r', 'F', 'o', 'l', 'l', 'o', 'w', '?'};
    private static char[] userPlacesBookMarkKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'P', 'l', 'a', 'c', 'e', 's', 'U', 's', 'e', 'r', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', '?'};
    /**
     * Holds the same characters as userPlaceCheckinListKey further down. getUserPlaceCheckinList()
     * therefore returns the text this array holds too.
     */
    private static char[] userListPlaceCheckinKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'l', 'a', 'c', 'e', 'C', 'h', 'e', 'c', 'k', 'i', 'n', '?'};
    private static char[] userListReviewKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'R', 'e', 'v', 'i', 'e', 'w', '?'};
    private static char[] userListTipKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'T', 'i', 'p', '?'};
    private static char[] userFollowPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'F', 'o', 'l', 'l', 'o', 'w', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] userUnFollowPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'n', 'F', 'o', 'l', 'l', 'o', 'w', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] userMoveBookMarkPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'M', 'o', 'v', 'e', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] userDeleteGroupBookMarkKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'G', 'r', 'o', 'u', 'p', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', '?'};
    private static char[] userDeleteTipKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'T', 'i', 'p', '?'};
    private static char[] userRequestFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'R', 'e', 'q', 'u', 'e', 's', 't', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] userSendResponseAddFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'S', 'e', 'n', 'd', 'R', 'e', 's', 'p', 'o', 'n', 's', 'e', 'A', 'd', 'd', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] userUnRequestFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'n', 'R', 'e', 'q', 'u', 'e', 's', 't', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] userListMessageChatWithFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'M', 'e', 's', 's', 'a', 'g', 'e', 'C', 'h', 'a', 't', 'W', 'i', 't', 'h', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] userUpdateAvatarKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'A', 'v', 'a', 't', 'a', 'r', '?'};
    private static char[] userUpdateCoverPhotoKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'C', 'o', 'v', 'e', 'r', 'P', 'h', 'o', 't', 'o', '?'};
    private static char[] userListPhotoByUserIdKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'h', 'o', 't', 'o', 'B', 'y', 'U', 's', 'e', 'r', 'I', 'D', '?'};
    private static char[] userSearchKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'S', 'e', 'a', 'r', 'c', 'h', 'U', 's', 'e', 'r', '?'};
    private static char[] userDeleteCommentKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'C', 'o', 'm', 'm', 'e', 'n', 't', '?'};
    private static char[] userNewFeedByUserKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'N', 'e', 'w', 'F', 'e', 'e', 'd', 'B', 'y', 'U', 's', 'e', 'r', '?'};
    private static char[] userNewFeedKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'N', 'e', 'w', 'F', 'e', 'e', 'd', '?'};
    /**
     * The 'List_' arrays from here to listReviewKey return general lists. Their getters
     * (getPlaceList, getTipList, getReviewList) are distinct from the 'User_' lists such as
     * getUserListTip, which read other arrays.
     */
    private static char[] listPlaceKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] listTipKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'T', 'i', 'p', '?'};
    private static char[] listReviewKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'R', 'e', 'v', 'i', 'e', 'w', '?'};
    private static char[] userNotificationKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'N', 'o', 't', 'i', 'f', 'i', 'c', 'a', 't', 'i', 'o', 'n', '?'};
    private static char[] facilityPlaceKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'F', 'a', 'c', 'i', 'l', 'i', 't', 'y', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] userBadgeKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'B', 'a', 'd', 'g', 'e', '?'};
    private static char[] userPlaceCheckinListKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'l', 'a', 'c', 'e', 'C', 'h', 'e', 'c', 'k', 'i', 'n', '?'};
    private static char[] themeListKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'T', 'h', 'e', 'm', 'e', '?'};
    private static char[] objectByThemeIdPageKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'O', 'b', 'j', 'e', 'c', 't', 'B', 'y', 'T', 'h', 'e', 'm', 'e', 'I', 'D', 'B', 'y', 'P', 'a', 'g', 'e', '?'};
    /**
     * The three 'New_' arrays feed getNewList, getNewsDetail and increaseNewTotalShare. The
     * letters are copied exactly by the getters, lower-case 't' in 'Increasetotal' included.
     */
    private static char[] newListKey = new char[]{'N', 'e', 'w', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'N', 'e', 'w', '?'};
    private static char[] newsDetailKey = new char[]{'N', 'e', 'w', '_', 'G', 'e', 't', 'N', 'e', 'w', 's', 'D', 'e', 't', 'a', 'i', 'l', '?'};
    private static char[] newTotalShareKey = new char[]{'N', 'e', 'w', '_', 'I', 'n', 'c', 'r', 'e', 'a', 's', 'e', 't', 'o', 't', 'a', 'l', 'S', 'h', 'a', 'r', 'e', '?'};
    private static char[] userIsShareKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'I', 's', 'S', 'h', 'a', 'r', 'e', '?'};
    private static char[] groupMessageWithLastMessageKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'G', 'r', 'o', 'u', 'p', 'M', 'e', 's', 's', 'a', 'g', 'e', 'W', 'i', 't', 'h', 'L', 'a', 's', 't', 'M', 'e', 's', 's', 'a', 'g', 'e', '?'};
    private static char[] sendUnRequestAddFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'S', 'e', 'n', 'd', 'U', 'n', 'R', 'e', 'q', 'u', 'e', 's', 't', 'A', 'd', 'd', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] userUnFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'n', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] tipDetailKey = new char[]{'T', 'i', 'p', '_', 'T', 'i', 'p', 'D', 'e', 't', 'a', 'i', 'l', '?'};
    private static char[] userFollowObjectKey = new char[]{'U', 's', 'e', 'r', '_', 'F', 'o', 'l', 'l', 'o', 'w', 'O', 'b', 'j', 'e', 'c', 't', '?'};
    /**
     * Spelled with a lower-case 'f', unlike userUnFollowPlaceKey, which has a capital 'F'. The
     * getter loop copies case unchanged, so the returned name keeps this spelling.
     */
    private static char[] userUnfollowObjectKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'n', 'f', 'o', 'l', 'l', 'o', 'w', 'O', 'b', 'j', 'e', 'c', 't', '?'};
    private static char[] userListWifiKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'W', 'i', 'f', 'i', '?'};
    private static char[] listCategoryKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'C', 'a', 't', 'e', 'g', 'o', 'r', 'y', '?'};
    private static char[] listSubCategoryKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'S', 'u', 'b', 'C', 'a', 't', 'e', 'g', 'o', 'r', 'y', '?'};
    private static char[] listPurposeKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'P', 'u', 'r', 'p', 'o', 's', 'e', '?'};
    private static char[] listCategoryFacilityKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'C', 'a', 't', 'e', 'g', 'o', 'r', 'y', 'F', 'a', 'c', 'i', 'l', 'i', 't', 'y', '?'};
    private static char[] listProductKindKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'P', 'r', 'o', 'd', 'u', 'c', 't', 'K', 'i', 'n', 'd', '?'};
    private static char[] topUserKey = new char[]{'G', 'e', 't', 'T', 'o', 'p', 'U', 's', 'e', 'r', '?'};
    private static char[] listHowToUseKey = new char[]{'L', 'i', 's', 't', '_', 'H', 'o', 'w', 'T', 'o', 'U', 's', 'e', '?'};
    private static char[] userUpdateNotificationDateKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'N', 'o', 't', 'i', 'f', 'i', 'c', 'a', 't', 'i', 'o', 'n', 'D', 'a', 't', 'e', '?'};
    private static char[] userListUserSentRequestFriendsKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'U', 's', 'e', 'r', 'S', 'e', 'n', 't', 'R', 'e', 'q', 'u', 'e', 's', 't', 'F', 'r', 'i', 'e', 'n', 'd', 's', '?'};
    private static char[] listRecommendFriendKey = new char[]{'G', 'e', 't', 'L', 'i', 's', 't', 'R', 'e', 'c', 'o', 'm', 'm', 'e', 'n', 'd', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    private static char[] userReadMessageKey = new char[]{'U', 's', 'e', 'r', '_', 'R', 'e', 'a', 'd', 'M', 'e', 's', 's', 'a', 'g', 'e', '?'};
    private static char[] userDeleteListMessageKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'L', 'i', 's', 't', 'M', 'e', 's', 's', 'a', 'g', 'e', '?'};
    private static char[] userDeleteMessageKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'M', 'e', 's', 's', 'a', 'g', 'e', '?'};
    private static char[] userObjectUserFollowKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'O', 'b', 'j', 'e', 'c', 't', 'U', 's', 'e', 'r', 'F', 'o', 'l', 'l', 'o', 'w', '?'};
    private static char[] photoKey = new char[]{'P', 'h', 'o', 't', 'o', '_', 'G', 'e', 't', 'P', 'h', 'o', 't', 'o', '?'};
    private static char[] generateHtmlContentKey = new char[]{'G', 'e', 'n', 'e', 'r', 'a', 't', 'e', 'H', 't', 'm', 'l', 'C', 'o', 'n', 't', 'e', 'n', 't', '?'};
    private static char[] placeReviewByRatingKey = new char[]{'P', 'l', 'a', 'c', 'e', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'R', 'e', 'v', 'i', 'e', 'w', 'O', 'f', 'P', 'l', 'a', 'c', 'e', 'B', 'y', 'R', 'a', 't', 'i', 'n', 'g', '?'};
    private static char[] userListPlaceUserAddKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'P', 'l', 'a', 'c', 'e', 'U', 's', 'e', 'r', 'A', 'd', 'd', '?'};
    private static char[] listActionTypeKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'A', 'c', 't', 'i', 'o', 'n', 'T', 'y', 'p', 'e', '?'};
    private static char[] listLevelKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'L', 'e', 'v', 'e', 'l', '?'};
    private static char[] userDeletePlaceUserKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'P', 'l', 'a', 'c', 'e', 'U', 's', 'e', 'r', '?'};
    private static char[] userActivityLogKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'U', 's', 'e', 'r', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y', 'L', 'o', 'g', '?'};
    private static char[] userActivityPointGroupByDateKey = new char[]{'G', 'e', 't', 'U', 's', 'e', 'r', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y', 'P', 'o', 'i', 'n', 't', 'G', 'r', 'o', 'u', 'p', 'B', 'y', 'D', 'a', 't', 'e', '?'};
    /**
     * The talk arrays from here to insertTalkKey keep their '?'. The talk insert and update names
     * further down (insertTalkKey2, updateTalkKey) do as well, unlike most other insert and update
     * names.
     */
    private static char[] listTalkCategoryKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'T', 'a', 'l', 'k', 'C', 'a', 't', 'e', 'g', 'o', 'r', 'y', '?'};
    private static char[] talkListKey = new char[]{'T', 'a', 'l', 'k', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'T', 'a', 'l', 'k', '?'};
    private static char[] talkDetailKey = new char[]{'T', 'a', 'l', 'k', '_', 'G', 'e', 't', 'D', 'e', 't', 'a', 'i', 'l', 'T', 'a', 'l', 'k', '?'};
    private static char[] userDeleteTalkKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'T', 'a', 'l', 'k', '?'};
    private static char[] insertTalkKey = new char[]{'T', 'a', 'l', 'k', '_', 'I', 'n', 's', 'e', 'r', 't', 'T', 'a', 'l', 'k', '?'};
    private static char[] userBookMarkGroupKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'G', 'r', 'o', 'u', 'p', '?'};
    private static char[] userBookMarkPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] userUnBookMarkPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'n', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e', '?'};
    /**
     * Ends in '?'. insertBookMarkPlaceKey holds the same text without it, and
     * getUserInsertBookMarkPlace() reads this array, so its result ends in '?'.
     */
    private static char[] userInsertBookMarkPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e', '?'};
    /**
     * Character-for-character copy of userDeleteGroupBookMarkKey. deleteUserGroupBookmark() reads
     * the earlier array, so editing only this copy changes no getter's result.
     */
    private static char[] userDeleteGroupBookMarkKey2 = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'G', 'r', 'o', 'u', 'p', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', '?'};
    private static char[] userObjectsBookMarkKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'O', 'b', 'j', 'e', 'c', 't', 's', 'U', 's', 'e', 'r', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', '?'};
    /**
     * Ends in '?', whereas updateBookMarkPlaceKey holds the same words without it. Which one a
     * caller receives depends on the getter used: getUpdateBookMarkPlace() reads the array without
     * '?'.
     */
    private static char[] userUpdateBookMarkPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] userMoveBookMarkPlaceKey2 = new char[]{'U', 's', 'e', 'r', '_', 'M', 'o', 'v', 'e', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] listCategoryTutorialKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'C', 'a', 't', 'e', 'g', 'o', 'r', 'y', 'T', 'u', 't', 'o', 'r', 'i', 'a', 'l', '?'};
    private static char[] listSubCategoryTutorialKey = new char[]{'L', 'i', 's', 't', '_', 'S', 'u', 'b', 'C', 'a', 't', 'e', 'g', 'o', 'r', 'y', 'T', 'u', 't', 'o', 'r', 'i', 'a', 'l', '?'};
    private static char[] listDishRecipeKey = new char[]{'D', 'i', 's', 'h', 'R', 'e', 'c', 'i', 'p', 'e', 't', '_', 'G', 'e', 't', 'L', 'i', 's', 't', 'D', 'i', 's', 'h', 'R', 'e', 'c', 'i', 'p', 'e', '?'};
    private static char[] dishRecipeDetailKey = new char[]{'D', 'i', 's', 'h', 'R', 'e', 'c', 'i', 'p', 'e', 't', '_', 'G', 'e', 't', 'D', 'e', 't', 'a', 'i', 'l', 'D', 'i', 's', 'h', 'R', 'e', 'c', 'i', 'p', 'e', '?'};
    private static char[] dishRecipeTotalShareKey = new char[]{'D', 'i', 's', 'h', 'R', 'e', 'c', 'i', 'p', 'e', '_', 'I', 'n', 'c', 'r', 'e', 'a', 's', 'e', 'T', 'o', 't', 'a', 'l', 'S', 'h', 'a', 'r', 'e', '?'};
    /**
     * From here through updatePlaceUserKey, and again from insertCheckinPlaceKey2 to
     * insertShareObjectKey, the arrays stop without a '?'. Their getters return bare names, so any
     * query parameters would need their own separator before them.
     */
    private static char[] insertMessageUserKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'M', 'e', 's', 's', 'a', 'g', 'e', 'U', 's', 'e', 'r'};
    /**
     * Same text as userInsertBookMarkPlaceKey minus the final '?'. The two arrays must be told
     * apart by that one character.
     */
    private static char[] insertBookMarkPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e'};
    private static char[] insertReviewKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'R', 'e', 'v', 'i', 'e', 'w'};
    private static char[] insertTipKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'T', 'i', 'p'};
    private static char[] updateReviewKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'R', 'e', 'v', 'i', 'e', 'w'};
    private static char[] updateTipKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'T', 'i', 'p'};
    private static char[] updateUserInfoKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'U', 's', 'e', 'r', 'I', 'n', 'f', 'o'};
    private static char[] updateUserPasswordKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'U', 's', 'e', 'r', 'P', 'a', 's', 's', 'w', 'o', 'r', 'd'};
    private static char[] insertCommentKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'C', 'o', 'm', 'm', 'e', 'n', 't'};
    private static char[] insertUserLikeKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'U', 's', 'e', 'r', 'L', 'i', 'k', 'e'};
    private static char[] insertCheckinPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'C', 'h', 'e', 'c', 'k', 'i', 'n', 'P', 'l', 'a', 'c', 'e'};
    private static char[] updateCommentKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'C', 'o', 'm', 'm', 'e', 'n', 't'};
    private static char[] updatePlaceUserKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'P', 'l', 'a', 'c', 'e', 'U', 's', 'e', 'r'};
    /**
     * Same characters as insertTalkKey, including the '?'. getInsertTalk() reads this copy, so
     * editing insertTalkKey alone leaves that getter's result unchanged.
     */
    private static char[] insertTalkKey2 = new char[]{'T', 'a', 'l', 'k', '_', 'I', 'n', 's', 'e', 'r', 't', 'T', 'a', 'l', 'k', '?'};
    private static char[] updateTalkKey = new char[]{'T', 'a', 'l', 'k', '_', 'U', 'p', 'd', 'a', 't', 'e', 'T', 'a', 'l', 'k', '?'};
    private static char[] sendRequestAddFriendKey = new char[]{'U', 's', 'e', 'r', '_', 'S', 'e', 'n', 'd', 'R', 'e', 'q', 'u', 'e', 's', 't', 'A', 'd', 'd', 'F', 'r', 'i', 'e', 'n', 'd', '?'};
    /**
     * Character-for-character copy of insertCheckinPlaceKey, without '?'. getInsertCheckinPlace()
     * reads the earlier array.
     */
    private static char[] insertCheckinPlaceKey2 = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'C', 'h', 'e', 'c', 'k', 'i', 'n', 'P', 'l', 'a', 'c', 'e'};
    private static char[] insertNewPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'N', 'e', 'w', 'P', 'l', 'a', 'c', 'e'};
    private static char[] insertShareInfoKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'S', 'h', 'a', 'r', 'e', 'I', 'n', 'f', 'o'};
    private static char[] updateMessageIsReadKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'M', 'e', 's', 's', 'a', 'g', 'e', 'I', 's', 'R', 'e', 'a', 'd'};
    private static char[] deleteMessageUserKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'M', 'e', 's', 's', 'a', 'g', 'e', 'U', 's', 'e', 'r'};
    /**
     * Same words as userUpdateBookMarkPlaceKey without the trailing '?'. getUpdateBookMarkPlace()
     * reads this array, so its result has no '?'.
     */
    private static char[] updateBookMarkPlaceKey = new char[]{'U', 's', 'e', 'r', '_', 'U', 'p', 'd', 'a', 't', 'e', 'B', 'o', 'o', 'k', 'M', 'a', 'r', 'k', 'P', 'l', 'a', 'c', 'e'};
    private static char[] insertUserViewKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'U', 's', 'e', 'r', 'V', 'i', 'e', 'w'};
    private static char[] insertShareObjectKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'S', 'h', 'a', 'r', 'e', 'O', 'b', 'j', 'e', 'c', 't'};
    /**
     * Ends in '?', unlike insertShareObjectKey on the line above. The share-object insert and
     * delete names therefore differ by more than the verb.
     */
    private static char[] deleteShareObjectKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'S', 'h', 'a', 'r', 'e', 'O', 'b', 'j', 'e', 'c', 't', '?'};
    /**
     * The photo description name exists twice: this array has no '?', while
     * updatePhotoDescriptionKey2 has one. getUpdatePhotoDescription() reads the second.
     */
    private static char[] updatePhotoDescriptionKey = new char[]{'P', 'h', 'o', 't', 'o', '_', 'U', 'p', 'd', 'a', 't', 'e', 'D', 'e', 's', 'c', 'r', 'i', 'p', 't', 'i', 'o', 'n'};
    /**
     * The register, login and Facebook registration names from here to registerByFacebookKey carry
     * no '?'. 'DDAU' is part of the name text and is copied as is.
     */
    private static char[] registerByDDAUKey = new char[]{'U', 's', 'e', 'r', '_', 'R', 'e', 'g', 'i', 's', 't', 'e', 'r', 'B', 'y', 'D', 'D', 'A', 'U'};
    private static char[] loginDDAUKey = new char[]{'U', 's', 'e', 'r', '_', 'L', 'o', 'g', 'i', 'n', 'D', 'D', 'A', 'U'};
    private static char[] registerByFacebookKey = new char[]{'U', 's', 'e', 'r', '_', 'R', 'e', 'g', 'i', 's', 't', 'e', 'r', 'B', 'y', 'F', 'a', 'c', 'e', 'b', 'o', 'o', 'k'};
    private static char[] uploadImagePlaceKey = new char[]{'U', 'p', 'l', 'o', 'a', 'd', 'I', 'm', 'a', 'g', 'e', 'P', 'l', 'a', 'c', 'e', '?'};
    private static char[] uploadImageKey = new char[]{'U', 'p', 'l', 'o', 'a', 'd', 'I', 'm', 'a', 'g', 'e', '?'};
    private static char[] linkShareKey = new char[]{'G', 'e', 't', 'L', 'i', 'n', 'k', 'S', 'h', 'a', 'r', 'e', '?'};
    private static char[] listReportTypeKey = new char[]{'L', 'i', 's', 't', '_', 'G', 'e', 't', 'R', 'e', 'p', 'o', 'r', 't', 'T', 'y', 'p', 'e', '?'};
    private static char[] updatePhotoDescriptionKey2 = new char[]{'P', 'h', 'o', 't', 'o', '_', 'U', 'p', 'd', 'a', 't', 'e', 'D', 'e', 's', 'c', 'r', 'i', 'p', 't', 'i', 'o', 'n', '?'};
    /**
     * Has no '?', while listReportTypeKey just above keeps one. The report list and the report
     * insert names therefore need different handling of parameters.
     */
    private static char[] insertReportKey = new char[]{'U', 's', 'e', 'r', '_', 'I', 'n', 's', 'e', 'r', 't', 'R', 'e', 'p', 'o', 'r', 't'};
    private static char[] themeDetailKey = new char[]{'T', 'h', 'e', 'm', 'e', '_', 'G', 'e', 't', 'T', 'h', 'e', 'm', 'e', 'D', 'e', 't', 'a', 'i', 'l', '?'};
    /**
     * Starts with a 'PlaceUser_' prefix, a group that no other array here uses.
     * getDetailPlaceUser() returns it with the '?' kept.
     */
    private static char[] detailPlaceUserKey = new char[]{'P', 'l', 'a', 'c', 'e', 'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'D', 'e', 't', 'a', 'i', 'l', 'P', 'l', 'a', 'c', 'e', 'U', 's', 'e', 'r', '?'};
    private static char[] userCommentKey = new char[]{'U', 's', 'e', 'r', '_', 'G', 'e', 't', 'U', 's', 'e', 'r', 'C', 'o', 'm', 'm', 'e', 'n', 't', '?'};
    private static char[] configKey = new char[]{'G', 'e', 't', 'C', 'o', 'n', 'f', 'i', 'g', '?'};
    private static char[] deletePhotoPlaceUserKey = new char[]{'U', 's', 'e', 'r', '_', 'D', 'e', 'l', 'e', 't', 'e', 'P', 'h', 'o', 't', 'o', 'P', 'l', 'a', 'c', 'e', 'U', 's', 'e', 'r', '?'};
    /**
     * Public, static and mutable, so all code in the process shares one value, which starts at 0.
     * No method in this class reads or updates it, so its meaning comes from the callers that use
     * it.
     */
    public static long requestCounter = 0L;

    /**
     * Starts from the empty string and appends one character per pass, converting each char with
     * Character.toString, until i reaches the array length. For an array of n chars the loop runs
     * n times, and the result equals new String(baseUrl). Every getter below repeats this loop on
     * its own array, so any change to how names are built must be made in each of them.
     */
    public static String getBaseUrl() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.baseUrl.length; i++) {
            result += Character.toString(ApiEndpoints.baseUrl[i]);
        }
        return result;
    }

    /**
     * Worked trace: userListTipKey holds 16 chars, so the loop runs for i = 0 through 15 and
     * returns a 16-character name ending in '?', ready for the caller's parameters.
     */
    public static String getUserListTip() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListTipKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListTipKey[i]);
        }
        return result;
    }

    /**
     * Reads userDeleteGroupBookMarkKey, the first of two arrays with identical text. It returns 25
     * characters ending in '?'.
     */
    public static String deleteUserGroupBookmark() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeleteGroupBookMarkKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeleteGroupBookMarkKey[i]);
        }
        return result;
    }

    /**
     * Returns the 15-character tip deletion name. Because the name ends in '?', the caller appends
     * parameters straight after it. Building the string deletes nothing by itself.
     */
    public static String deleteUserTip() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeleteTipKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeleteTipKey[i]);
        }
        return result;
    }

    /**
     * Distinct from sendUnRequestAddFriend() and getSendRequestAddFriend(), which read their own
     * arrays. This one assembles 27 characters from userSendResponseAddFriendKey.
     */
    public static String sendResponseAddFriend() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userSendResponseAddFriendKey.length; i++) {
            result += Character.toString(ApiEndpoints.userSendResponseAddFriendKey[i]);
        }
        return result;
    }

    /**
     * The method name drops the 'List' that the field name carries. It reads
     * userListMessageChatWithFriendKey and returns its text with the '?' kept.
     */
    public static String getUserMessageChatWithFriend() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListMessageChatWithFriendKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListMessageChatWithFriendKey[i]);
        }
        return result;
    }

    /**
     * Despite the verb in its name, this only assembles the avatar update name with its '?'. It
     * sends nothing and changes no state.
     */
    public static String updateUserAvatar() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userUpdateAvatarKey.length; i++) {
            result += Character.toString(ApiEndpoints.userUpdateAvatarKey[i]);
        }
        return result;
    }

    /**
     * The same loop over userUpdateCoverPhotoKey. Like updateUserAvatar(), it only builds the name
     * and updates nothing itself.
     */
    public static String updateUserCoverPhoto() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userUpdateCoverPhotoKey.length; i++) {
            result += Character.toString(ApiEndpoints.userUpdateCoverPhotoKey[i]);
        }
        return result;
    }

    /**
     * Reads userListPhotoByUserIdKey; the getter name omits 'List'. The capital 'ID' in the array
     * text is copied unchanged.
     */
    public static String getUserPhotoByUserId() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListPhotoByUserIdKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListPhotoByUserIdKey[i]);
        }
        return result;
    }

    /**
     * Returns the user search name from userSearchKey. Any search terms must be appended by the
     * caller after the trailing '?'.
     */
    public static String searchUser() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userSearchKey.length; i++) {
            result += Character.toString(ApiEndpoints.userSearchKey[i]);
        }
        return result;
    }

    /**
     * Builds the comment deletion name, which ends in '?'. The comment insert and update names,
     * returned by getInsertComment() and getUpdateComment(), have no '?'.
     */
    public static String deleteUserComment() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeleteCommentKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeleteCommentKey[i]);
        }
        return result;
    }

    /**
     * Reads userNewFeedKey, not userNewFeedByUserKey. The two arrays share their first 15
     * characters, so check which one a change targets.
     */
    public static String getUserNewFeed() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userNewFeedKey.length; i++) {
            result += Character.toString(ApiEndpoints.userNewFeedKey[i]);
        }
        return result;
    }

    /**
     * Reads listPlaceKey, the 'List_' place list, which is separate from the 'Place_' search names
     * returned by getPlaceSearchKey() and its variants.
     */
    public static String getPlaceList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.listPlaceKey[i]);
        }
        return result;
    }

    /**
     * Returns the general tip list name from listTipKey. getUserListTip() and getPlaceTipKey()
     * read different arrays.
     */
    public static String getTipList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listTipKey.length; i++) {
            result += Character.toString(ApiEndpoints.listTipKey[i]);
        }
        return result;
    }

    /**
     * Returns the 'List_' review list name. getUserListReviewKey() and getPlaceReviewKey() return
     * their own review names.
     */
    public static String getReviewList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listReviewKey.length; i++) {
            result += Character.toString(ApiEndpoints.listReviewKey[i]);
        }
        return result;
    }

    /**
     * Reads userNotificationKey. getUserUpdateNotificationDate() reads a longer, separate array
     * whose text starts the same way up to the 'User_' prefix.
     */
    public static String getUserNotification() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userNotificationKey.length; i++) {
            result += Character.toString(ApiEndpoints.userNotificationKey[i]);
        }
        return result;
    }

    /**
     * The getter name suggests a list, but the array it reads starts with 'Place_'. The result
     * carries that prefix and a trailing '?'.
     */
    public static String getFacilityPlaceList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.facilityPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.facilityPlaceKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: userBadgeKey holds 14 chars, so the loop runs 14 times and yields a name
     * ending in '?'.
     */
    public static String getUserBadge() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userBadgeKey.length; i++) {
            result += Character.toString(ApiEndpoints.userBadgeKey[i]);
        }
        return result;
    }

    /**
     * Reads userPlaceCheckinListKey. userListPlaceCheckinKey holds identical characters, so both
     * spell the same name.
     */
    public static String getUserPlaceCheckinList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userPlaceCheckinListKey.length; i++) {
            result += Character.toString(ApiEndpoints.userPlaceCheckinListKey[i]);
        }
        return result;
    }

    /**
     * Theme names come from three arrays. This one lists themes, getObjectByThemeIdPage() pages
     * through a theme's objects, and getThemeDetail() uses a 'Theme_' prefix.
     */
    public static String getThemeList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.themeListKey.length; i++) {
            result += Character.toString(ApiEndpoints.themeListKey[i]);
        }
        return result;
    }

    /**
     * Returns the paged by-theme name from objectByThemeIdPageKey. Paging values go after the
     * trailing '?'.
     */
    public static String getObjectByThemeIdPage() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.objectByThemeIdPageKey.length; i++) {
            result += Character.toString(ApiEndpoints.objectByThemeIdPageKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: newListKey has 15 chars ('New_' prefix, then 'Get', 'List', 'New' and '?'), so
     * the loop returns a 15-character string.
     */
    public static String getNewList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.newListKey.length; i++) {
            result += Character.toString(ApiEndpoints.newListKey[i]);
        }
        return result;
    }

    /**
     * Shares the 'New_' prefix with getNewList() but reads newsDetailKey, whose text continues
     * with 'GetNewsDetail?'.
     */
    public static String getNewsDetail() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.newsDetailKey.length; i++) {
            result += Character.toString(ApiEndpoints.newsDetailKey[i]);
        }
        return result;
    }

    /**
     * Only returns the share-count name with its '?'. No total is increased by this call, despite
     * the method name.
     */
    public static String increaseNewTotalShare() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.newTotalShareKey.length; i++) {
            result += Character.toString(ApiEndpoints.newTotalShareKey[i]);
        }
        return result;
    }

    /**
     * Builds the name from userIsShareKey. Like the other update-named getters here, it changes
     * nothing itself.
     */
    public static String updateUserIsShare() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userIsShareKey.length; i++) {
            result += Character.toString(ApiEndpoints.userIsShareKey[i]);
        }
        return result;
    }

    /**
     * The longest name the getters produce: 40 characters, so the loop makes 40 single-character
     * appends before returning.
     */
    public static String getGroupMessageWithLastMessage() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.groupMessageWithLastMessageKey.length; i++) {
            result += Character.toString(ApiEndpoints.groupMessageWithLastMessageKey[i]);
        }
        return result;
    }

    /**
     * Reads sendUnRequestAddFriendKey, which is a different array from userUnRequestFriendKey even
     * though the words overlap.
     */
    public static String sendUnRequestAddFriend() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.sendUnRequestAddFriendKey.length; i++) {
            result += Character.toString(ApiEndpoints.sendUnRequestAddFriendKey[i]);
        }
        return result;
    }

    /**
     * Returns the unfriend name from userUnFriendKey. The 'get' prefix of the method name does not
     * appear in the result.
     */
    public static String getUserUnFriend() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userUnFriendKey.length; i++) {
            result += Character.toString(ApiEndpoints.userUnFriendKey[i]);
        }
        return result;
    }

    /**
     * Reads tipDetailKey, which starts with the 'Tip_' prefix rather than 'User_' or 'List_'.
     */
    public static String getTipDetail() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.tipDetailKey.length; i++) {
            result += Character.toString(ApiEndpoints.tipDetailKey[i]);
        }
        return result;
    }

    /**
     * The method name starts with 'get', but the array holds the follow-object name.
     * getUserUnfollowObject() reads its counterpart.
     */
    public static String getUserFollowObject() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userFollowObjectKey.length; i++) {
            result += Character.toString(ApiEndpoints.userFollowObjectKey[i]);
        }
        return result;
    }

    /**
     * Returns userUnfollowObjectKey's text with its lower-case 'f' intact. The loop does no case
     * change, so the name matches the array exactly.
     */
    public static String getUserUnfollowObject() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userUnfollowObjectKey.length; i++) {
            result += Character.toString(ApiEndpoints.userUnfollowObjectKey[i]);
        }
        return result;
    }

    /**
     * Returns the wifi list name with its '?'. The array's mixed case ('Wifi') is copied
     * unchanged.
     */
    public static String getUserListWifi() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListWifiKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListWifiKey[i]);
        }
        return result;
    }

    /**
     * The first of several category getters, along with getListSubCategory(),
     * getListCategoryFacility() and getListSubCategoryTutorial(). Each reads its own 'List_'
     * array.
     */
    public static String getListCategory() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listCategoryKey.length; i++) {
            result += Character.toString(ApiEndpoints.listCategoryKey[i]);
        }
        return result;
    }

    /**
     * Reads listSubCategoryKey. Its text is a prefix of listSubCategoryTutorialKey's, apart from
     * the 'Get' that only this one has.
     */
    public static String getListSubCategory() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listSubCategoryKey.length; i++) {
            result += Character.toString(ApiEndpoints.listSubCategoryKey[i]);
        }
        return result;
    }

    /**
     * Returns the purpose list name from listPurposeKey, with the trailing '?'.
     */
    public static String getListPurpose() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listPurposeKey.length; i++) {
            result += Character.toString(ApiEndpoints.listPurposeKey[i]);
        }
        return result;
    }

    /**
     * Returns the category facility name. It is separate from getFacilityPlaceList(), which reads
     * a 'Place_' array.
     */
    public static String getListCategoryFacility() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listCategoryFacilityKey.length; i++) {
            result += Character.toString(ApiEndpoints.listCategoryFacilityKey[i]);
        }
        return result;
    }

    /**
     * Builds the product kind list name. getPlaceProductKey() reads a different, 'Place_' array.
     */
    public static String getListProductKind() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listProductKindKey.length; i++) {
            result += Character.toString(ApiEndpoints.listProductKindKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: topUserKey has 11 chars and no underscore prefix, so the result is 11
     * characters ending in '?'.
     */
    public static String getTopUser() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.topUserKey.length; i++) {
            result += Character.toString(ApiEndpoints.topUserKey[i]);
        }
        return result;
    }

    /**
     * Reads listHowToUseKey, which uses the 'List_' prefix without the 'Get' verb that most list
     * arrays have.
     */
    public static String getListHowToUse() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listHowToUseKey.length; i++) {
            result += Character.toString(ApiEndpoints.listHowToUseKey[i]);
        }
        return result;
    }

    /**
     * The method name starts with 'get', but the array names a notification date update. The
     * result ends in '?'.
     */
    public static String getUserUpdateNotificationDate() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userUpdateNotificationDateKey.length; i++) {
            result += Character.toString(ApiEndpoints.userUpdateNotificationDateKey[i]);
        }
        return result;
    }

    /**
     * userListUserSentRequestFriendsKey holds 35 chars, so the loop runs 35 times. The name ends
     * with 'Friends?' in the plural.
     */
    public static String getUserListUserSentRequestFriends() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListUserSentRequestFriendsKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListUserSentRequestFriendsKey[i]);
        }
        return result;
    }

    /**
     * Reads listRecommendFriendKey, which has no underscore prefix, unlike the 'User_' friend
     * names.
     */
    public static String getListRecommendFriend() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listRecommendFriendKey.length; i++) {
            result += Character.toString(ApiEndpoints.listRecommendFriendKey[i]);
        }
        return result;
    }

    /**
     * Returns the read-message name with its '?'. updateMessageIsReadKey is a separate array
     * without a '?'.
     */
    public static String getUserReadMessage() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userReadMessageKey.length; i++) {
            result += Character.toString(ApiEndpoints.userReadMessageKey[i]);
        }
        return result;
    }

    /**
     * Deletes a list of messages by name only. getUserDeleteMessage() reads the single-message
     * array, so pick the getter that matches the request.
     */
    public static String getUserDeleteListMessage() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeleteListMessageKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeleteListMessageKey[i]);
        }
        return result;
    }

    /**
     * Single-message deletion name from userDeleteMessageKey. deleteMessageUserKey holds a
     * different text without a '?'.
     */
    public static String getUserDeleteMessage() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeleteMessageKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeleteMessageKey[i]);
        }
        return result;
    }

    /**
     * Returns the followed-object name from userObjectUserFollowKey. It is distinct from
     * getPlaceUserFollowKey(), which reads a 'Place_' array.
     */
    public static String getUserObjectUserFollow() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userObjectUserFollowKey.length; i++) {
            result += Character.toString(ApiEndpoints.userObjectUserFollowKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: photoKey holds 15 chars ('Photo_' prefix, then 'Get', 'Photo' and '?'), so a
     * 15-character name is returned.
     */
    public static String getPhoto() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.photoKey.length; i++) {
            result += Character.toString(ApiEndpoints.photoKey[i]);
        }
        return result;
    }

    /**
     * Reads generateHtmlContentKey, which has no underscore prefix. The result ends in '?'.
     */
    public static String getGenerateHtmlContent() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.generateHtmlContentKey.length; i++) {
            result += Character.toString(ApiEndpoints.generateHtmlContentKey[i]);
        }
        return result;
    }

    /**
     * Its text is the placeReviewKey name with 'ByRating' inserted before the '?', so the two
     * getters return different endpoints.
     */
    public static String getPlaceReviewByRating() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeReviewByRatingKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeReviewByRatingKey[i]);
        }
        return result;
    }

    /**
     * Returns the list of places a user added. getUserDeletePlaceUser() and getUpdatePlaceUser()
     * cover removal and edits with their own arrays.
     */
    public static String getUserListPlaceUserAdd() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListPlaceUserAddKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListPlaceUserAddKey[i]);
        }
        return result;
    }

    /**
     * Builds the action type list name from listActionTypeKey, keeping its '?'.
     */
    public static String getListActionType() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listActionTypeKey.length; i++) {
            result += Character.toString(ApiEndpoints.listActionTypeKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: listLevelKey holds 14 chars, so the loop runs 14 times.
     */
    public static String getListLevel() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listLevelKey.length; i++) {
            result += Character.toString(ApiEndpoints.listLevelKey[i]);
        }
        return result;
    }

    /**
     * Reads userDeletePlaceUserKey, which ends in '?'. getUpdatePlaceUser() reads an array without
     * one.
     */
    public static String getUserDeletePlaceUser() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeletePlaceUserKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeletePlaceUserKey[i]);
        }
        return result;
    }

    /**
     * Returns the activity log name. getUserActivityPointGroupByDate() reads a separate array that
     * has no 'User_' prefix.
     */
    public static String getUserActivityLog() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userActivityLogKey.length; i++) {
            result += Character.toString(ApiEndpoints.userActivityLogKey[i]);
        }
        return result;
    }

    /**
     * Reads userActivityPointGroupByDateKey, which starts with 'Get' and has no underscore prefix.
     * The result keeps its '?'.
     */
    public static String getUserActivityPointGroupByDate() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userActivityPointGroupByDateKey.length; i++) {
            result += Character.toString(ApiEndpoints.userActivityPointGroupByDateKey[i]);
        }
        return result;
    }

    /**
     * The talk getters read four arrays: this category list, getTalkList(), getTalkDetail() and
     * deleteUserTalk().
     */
    public static String getListTalkCategory() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listTalkCategoryKey.length; i++) {
            result += Character.toString(ApiEndpoints.listTalkCategoryKey[i]);
        }
        return result;
    }

    /**
     * Returns talkListKey's name, with the 'Talk_' prefix and the '?'.
     */
    public static String getTalkList() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.talkListKey.length; i++) {
            result += Character.toString(ApiEndpoints.talkListKey[i]);
        }
        return result;
    }

    /**
     * Reads talkDetailKey. The detail name repeats 'Talk' at its end, and the loop copies it as
     * stored.
     */
    public static String getTalkDetail() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.talkDetailKey.length; i++) {
            result += Character.toString(ApiEndpoints.talkDetailKey[i]);
        }
        return result;
    }

    /**
     * Returns userDeleteTalkKey's text exactly as written. The loop adds or strips nothing, so the
     * result is whatever the array holds.
     */
    public static String deleteUserTalk() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeleteTalkKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeleteTalkKey[i]);
        }
        return result;
    }

    /**
     * Returns the bookmark group list name. Changes to groups go through
     * deleteUserGroupBookmark(), which reads another array.
     */
    public static String getUserBookMarkGroup() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userBookMarkGroupKey.length; i++) {
            result += Character.toString(ApiEndpoints.userBookMarkGroupKey[i]);
        }
        return result;
    }

    /**
     * Reads userBookMarkPlaceKey. getUserUnBookMarkPlace() and getUserInsertBookMarkPlace() read
     * their own arrays.
     */
    public static String getUserBookMarkPlace() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userBookMarkPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.userBookMarkPlaceKey[i]);
        }
        return result;
    }

    /**
     * Returns the un-bookmark name from userUnBookMarkPlaceKey, with its '?'.
     */
    public static String getUserUnBookMarkPlace() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userUnBookMarkPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.userUnBookMarkPlaceKey[i]);
        }
        return result;
    }

    /**
     * Reads userInsertBookMarkPlaceKey, the '?'-ending copy of the bookmark insert name.
     */
    public static String getUserInsertBookMarkPlace() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userInsertBookMarkPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.userInsertBookMarkPlaceKey[i]);
        }
        return result;
    }

    /**
     * Returns the bookmarked-objects name from userObjectsBookMarkKey, keeping the '?'.
     */
    public static String getUserObjectsBookMark() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userObjectsBookMarkKey.length; i++) {
            result += Character.toString(ApiEndpoints.userObjectsBookMarkKey[i]);
        }
        return result;
    }

    /**
     * Reads listSubCategoryTutorialKey, whose text goes from 'List_' straight to 'SubCategory'
     * with no 'Get'.
     */
    public static String getListSubCategoryTutorial() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listSubCategoryTutorialKey.length; i++) {
            result += Character.toString(ApiEndpoints.listSubCategoryTutorialKey[i]);
        }
        return result;
    }

    /**
     * Returns listDishRecipeKey's text as stored. getDishRecipeDetail() shares its prefix.
     */
    public static String getListDishRecipe() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listDishRecipeKey.length; i++) {
            result += Character.toString(ApiEndpoints.listDishRecipeKey[i]);
        }
        return result;
    }

    /**
     * Reads dishRecipeDetailKey. It shares the prefix of getListDishRecipe()'s array and ends in
     * '?'.
     */
    public static String getDishRecipeDetail() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.dishRecipeDetailKey.length; i++) {
            result += Character.toString(ApiEndpoints.dishRecipeDetailKey[i]);
        }
        return result;
    }

    /**
     * Reads dishRecipeTotalShareKey, whose prefix is spelled differently from the two other dish
     * recipe arrays. Each getter returns its own spelling.
     */
    public static String getDishRecipeTotalShare() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.dishRecipeTotalShareKey.length; i++) {
            result += Character.toString(ApiEndpoints.dishRecipeTotalShareKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: insertMessageUserKey has 22 chars and no '?', so the 22-character result ends
     * in 'User'.
     */
    public static String getInsertMessageUser() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertMessageUserKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertMessageUserKey[i]);
        }
        return result;
    }

    /**
     * insertReviewKey has 17 chars and no '?'. The returned name ends in 'Review', so any
     * parameters need their own separator.
     */
    public static String getInsertReview() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertReviewKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertReviewKey[i]);
        }
        return result;
    }

    /**
     * Returns a 14-character name ending in 'Tip', with no '?'. getUpdateTip() returns its
     * counterpart, also without '?'.
     */
    public static String getInsertTip() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertTipKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertTipKey[i]);
        }
        return result;
    }

    /**
     * No trailing '?', unlike getReviewKey() and deleteUserReviewKey(), which keep one.
     */
    public static String getUpdateReview() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updateReviewKey.length; i++) {
            result += Character.toString(ApiEndpoints.updateReviewKey[i]);
        }
        return result;
    }

    /**
     * Reads updateTipKey, which has no '?'. This differs from deleteUserTip(), which returns a
     * name ending in '?'.
     */
    public static String getUpdateTip() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updateTipKey.length; i++) {
            result += Character.toString(ApiEndpoints.updateTipKey[i]);
        }
        return result;
    }

    /**
     * Builds the user info update name with no '?'. It updates nothing itself.
     */
    public static String getUpdateUserInfo() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updateUserInfoKey.length; i++) {
            result += Character.toString(ApiEndpoints.updateUserInfoKey[i]);
        }
        return result;
    }

    /**
     * Returns the password update name from updateUserPasswordKey, with no '?'. No password passes
     * through this class.
     */
    public static String getUpdateUserPassword() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updateUserPasswordKey.length; i++) {
            result += Character.toString(ApiEndpoints.updateUserPasswordKey[i]);
        }
        return result;
    }

    /**
     * Reads insertCommentKey, which has no '?'. deleteUserComment() returns a name that does have
     * one.
     */
    public static String getInsertComment() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertCommentKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertCommentKey[i]);
        }
        return result;
    }

    /**
     * Returns the like insert name, with no '?'.
     */
    public static String getInsertUserLike() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertUserLikeKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertUserLikeKey[i]);
        }
        return result;
    }

    /**
     * Reads insertCheckinPlaceKey, the first of the two identical check-in insert arrays, and
     * returns it without '?'.
     */
    public static String getInsertCheckinPlace() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertCheckinPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertCheckinPlaceKey[i]);
        }
        return result;
    }

    /**
     * Returns the comment update name, with no '?', from updateCommentKey.
     */
    public static String getUpdateComment() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updateCommentKey.length; i++) {
            result += Character.toString(ApiEndpoints.updateCommentKey[i]);
        }
        return result;
    }

    /**
     * Builds the place-user update name without '?'. getUserDeletePlaceUser() returns its deletion
     * counterpart with '?'.
     */
    public static String getUpdatePlaceUser() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updatePlaceUserKey.length; i++) {
            result += Character.toString(ApiEndpoints.updatePlaceUserKey[i]);
        }
        return result;
    }

    /**
     * Reads insertTalkKey2, not insertTalkKey. Both hold the same text and end in '?'.
     */
    public static String getInsertTalk() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertTalkKey2.length; i++) {
            result += Character.toString(ApiEndpoints.insertTalkKey2[i]);
        }
        return result;
    }

    /**
     * Returns updateTalkKey's text, which ends in '?', unlike most other update names here.
     */
    public static String getUpdateTalk() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updateTalkKey.length; i++) {
            result += Character.toString(ApiEndpoints.updateTalkKey[i]);
        }
        return result;
    }

    /**
     * Reads sendRequestAddFriendKey, which keeps its '?'. It differs from userRequestFriendKey
     * only in the 'Send' and 'Add' words.
     */
    public static String getSendRequestAddFriend() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.sendRequestAddFriendKey.length; i++) {
            result += Character.toString(ApiEndpoints.sendRequestAddFriendKey[i]);
        }
        return result;
    }

    /**
     * Returns the new-place insert name from insertNewPlaceKey, without '?'.
     */
    public static String getInsertNewPlace() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertNewPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertNewPlaceKey[i]);
        }
        return result;
    }

    /**
     * Builds the share-info insert name with no '?'.
     */
    public static String getInsertShareInfo() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertShareInfoKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertShareInfoKey[i]);
        }
        return result;
    }

    /**
     * Reads updateBookMarkPlaceKey, the copy without '?', so the result ends in 'BookMarkPlace'.
     */
    public static String getUpdateBookMarkPlace() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updateBookMarkPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.updateBookMarkPlaceKey[i]);
        }
        return result;
    }

    /**
     * Returns the user view insert name, without '?'.
     */
    public static String getInsertUserView() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertUserViewKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertUserViewKey[i]);
        }
        return result;
    }

    /**
     * Reads insertShareObjectKey, which has no '?'. The matching delete array keeps one.
     */
    public static String getInsertShareObject() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertShareObjectKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertShareObjectKey[i]);
        }
        return result;
    }

    /**
     * Returns registerByDDAUKey's text with no '?'. 'DDAU' is copied as is.
     */
    public static String getRegisterByDDAU() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.registerByDDAUKey.length; i++) {
            result += Character.toString(ApiEndpoints.registerByDDAUKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: loginDDAUKey holds 14 chars and no '?', so the loop returns 14 characters
     * ending in 'DDAU'.
     */
    public static String getLoginDDAU() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.loginDDAUKey.length; i++) {
            result += Character.toString(ApiEndpoints.loginDDAUKey[i]);
        }
        return result;
    }

    /**
     * Returns the Facebook registration name without '?'.
     */
    public static String getRegisterByFacebook() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.registerByFacebookKey.length; i++) {
            result += Character.toString(ApiEndpoints.registerByFacebookKey[i]);
        }
        return result;
    }

    /**
     * Reads uploadImagePlaceKey, which ends in '?'. It has no underscore prefix, like
     * getUploadImage().
     */
    public static String getUploadImagePlace() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.uploadImagePlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.uploadImagePlaceKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: uploadImageKey has 12 chars, so the loop runs 12 times and the result ends in
     * '?'.
     */
    public static String getUploadImage() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.uploadImageKey.length; i++) {
            result += Character.toString(ApiEndpoints.uploadImageKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: linkShareKey has 13 chars, so the result is 13 characters ending in '?'.
     */
    public static String getLinkShare() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.linkShareKey.length; i++) {
            result += Character.toString(ApiEndpoints.linkShareKey[i]);
        }
        return result;
    }

    /**
     * Returns the report type list name, with '?'. getInsertReport() returns the report insert
     * name without one.
     */
    public static String getListReportType() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.listReportTypeKey.length; i++) {
            result += Character.toString(ApiEndpoints.listReportTypeKey[i]);
        }
        return result;
    }

    /**
     * Reads updatePhotoDescriptionKey2, so the result ends in '?'. updatePhotoDescriptionKey holds
     * the same words without it.
     */
    public static String getUpdatePhotoDescription() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.updatePhotoDescriptionKey2.length; i++) {
            result += Character.toString(ApiEndpoints.updatePhotoDescriptionKey2[i]);
        }
        return result;
    }

    /**
     * Returns insertReportKey's text with no '?'.
     */
    public static String getInsertReport() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.insertReportKey.length; i++) {
            result += Character.toString(ApiEndpoints.insertReportKey[i]);
        }
        return result;
    }

    /**
     * Reads themeDetailKey, which has the 'Theme_' prefix and a trailing '?'.
     */
    public static String getThemeDetail() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.themeDetailKey.length; i++) {
            result += Character.toString(ApiEndpoints.themeDetailKey[i]);
        }
        return result;
    }

    /**
     * Returns the 'PlaceUser_' detail name with its '?'.
     */
    public static String getDetailPlaceUser() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.detailPlaceUserKey.length; i++) {
            result += Character.toString(ApiEndpoints.detailPlaceUserKey[i]);
        }
        return result;
    }

    /**
     * Reads userCommentKey. It is separate from the comment insert, update and delete getters,
     * which read their own arrays.
     */
    public static String getUserComment() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userCommentKey.length; i++) {
            result += Character.toString(ApiEndpoints.userCommentKey[i]);
        }
        return result;
    }

    /**
     * Worked trace: configKey holds 10 chars, so getConfig() returns a 10-character name.
     * getBaseUrl() + getConfig() then gives the full address, ready for parameters.
     */
    public static String getConfig() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.configKey.length; i++) {
            result += Character.toString(ApiEndpoints.configKey[i]);
        }
        return result;
    }

    /**
     * Returns the place-user photo deletion name with its '?'. Building the string deletes
     * nothing.
     */
    public static String deletePhotoPlaceUser() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.deletePhotoPlaceUserKey.length; i++) {
            result += Character.toString(ApiEndpoints.deletePhotoPlaceUserKey[i]);
        }
        return result;
    }

    /**
     * Returns the token insert name ending in '?'. The token value itself is supplied by the
     * caller.
     */
    public static String getUserInsertTokenKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userInsertTokenKey.length; i++) {
            result += Character.toString(ApiEndpoints.userInsertTokenKey[i]);
        }
        return result;
    }

    /**
     * Returns the token update name. It differs from getUserInsertTokenKey()'s result only in the
     * verb.
     */
    public static String getUserUpdateTokenKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userUpdateTokenKey.length; i++) {
            result += Character.toString(ApiEndpoints.userUpdateTokenKey[i]);
        }
        return result;
    }

    /**
     * Returns a 19-character String.format pattern whose '%s' sits after 'Key='. For example,
     * String.format(getSecretKeyFormat(), "abc") ends in 'Key=abc'. Passing the pattern to
     * String.format with no argument throws MissingFormatArgumentException.
     */
    public static String getSecretKeyFormat() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.secretKeyFormat.length; i++) {
            result += Character.toString(ApiEndpoints.secretKeyFormat[i]);
        }
        return result;
    }

    /**
     * Returns the place search name. The quick and nearby variants come from
     * getPlaceSearchQuickKey() and getPlaceSearchNearbyKey().
     */
    public static String getPlaceSearchKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeSearchKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeSearchKey[i]);
        }
        return result;
    }

    /**
     * Reads placeSearchQuickKey, which inserts 'Quick' before the '?' of the plain search text.
     */
    public static String getPlaceSearchQuickKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeSearchQuickKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeSearchQuickKey[i]);
        }
        return result;
    }

    /**
     * Reads placeSearchNearbyKey, which has 'Nearby' in place of the plain search's 'OfPlace'
     * opening; it still ends in 'OfPlace?'.
     */
    public static String getPlaceSearchNearbyKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeSearchNearbyKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeSearchNearbyKey[i]);
        }
        return result;
    }

    /**
     * Returns the place photo list name. getPlacePhotoOfUserPlaceKey() ends in 'OfUserPlace?'
     * instead.
     */
    public static String getPlacePhotoKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placePhotoKey.length; i++) {
            result += Character.toString(ApiEndpoints.placePhotoKey[i]);
        }
        return result;
    }

    /**
     * Reads placePhotoOfUserPlaceKey, the user-place variant of the photo list name.
     */
    public static String getPlacePhotoOfUserPlaceKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placePhotoOfUserPlaceKey.length; i++) {
            result += Character.toString(ApiEndpoints.placePhotoOfUserPlaceKey[i]);
        }
        return result;
    }

    /**
     * Returns the place review list name. getPlaceReviewByRating() returns the same words with
     * 'ByRating' inserted.
     */
    public static String getPlaceReviewKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeReviewKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeReviewKey[i]);
        }
        return result;
    }

    /**
     * Reads placeTipKey, the 'Place_' tip list, which is separate from getTipList() and
     * getUserListTip().
     */
    public static String getPlaceTipKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeTipKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeTipKey[i]);
        }
        return result;
    }

    /**
     * Returns the place check-in list name from placeCheckinKey, keeping its '?'.
     */
    public static String getPlaceCheckinKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeCheckinKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeCheckinKey[i]);
        }
        return result;
    }

    /**
     * Reads placeUserFollowKey, whose text ends in 'FollowObject?' despite the 'Place_' prefix.
     */
    public static String getPlaceUserFollowKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeUserFollowKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeUserFollowKey[i]);
        }
        return result;
    }

    /**
     * Returns placeRecommendKey's text as stored, letters unchanged, ending in '?'.
     */
    public static String getPlaceRecommendKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeRecommendKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeRecommendKey[i]);
        }
        return result;
    }

    /**
     * Reads placeMoreInfoKey. It is separate from getPlaceBasicInfoKey(), which reads a different
     * array.
     */
    public static String getPlaceMoreInfoKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeMoreInfoKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeMoreInfoKey[i]);
        }
        return result;
    }

    /**
     * Returns the place product name. getListProductKind() reads a 'List_' array instead.
     */
    public static String getPlaceProductKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeProductKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeProductKey[i]);
        }
        return result;
    }

    /**
     * Reads reviewKey, which has the 'Review_' prefix and a trailing '?'.
     */
    public static String getReviewKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.reviewKey.length; i++) {
            result += Character.toString(ApiEndpoints.reviewKey[i]);
        }
        return result;
    }

    /**
     * The method name starts with 'delete', but it only builds the review deletion name from
     * userDeleteReviewKey.
     */
    public static String deleteUserReviewKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userDeleteReviewKey.length; i++) {
            result += Character.toString(ApiEndpoints.userDeleteReviewKey[i]);
        }
        return result;
    }

    /**
     * Returns the comments-of-object-type name, with the 'Comment_' prefix and the '?'.
     */
    public static String getCommentObjectTypeKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.commentObjectTypeKey.length; i++) {
            result += Character.toString(ApiEndpoints.commentObjectTypeKey[i]);
        }
        return result;
    }

    /**
     * Reads commentStyleKey, whose text starts with 'List_'. The getter name does not show that
     * prefix.
     */
    public static String getCommentStyleKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.commentStyleKey.length; i++) {
            result += Character.toString(ApiEndpoints.commentStyleKey[i]);
        }
        return result;
    }

    /**
     * Returns the basic place info name. The array ends in 'InfoPlace?', not 'InfoOfPlace?' like
     * placeMoreInfoKey.
     */
    public static String getPlaceBasicInfoKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.placeBasicInfoKey.length; i++) {
            result += Character.toString(ApiEndpoints.placeBasicInfoKey[i]);
        }
        return result;
    }

    /**
     * Reads friendWriteWithObjectKey, which starts with 'User_', and returns its text with the
     * '?'.
     */
    public static String getFriendWriteWithObjectKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.friendWriteWithObjectKey.length; i++) {
            result += Character.toString(ApiEndpoints.friendWriteWithObjectKey[i]);
        }
        return result;
    }

    /**
     * The getter name adds 'List', while the field is userActionByObjectKey. The text itself
     * begins with 'GetList'.
     */
    public static String getListUserActionByObjectKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userActionByObjectKey.length; i++) {
            result += Character.toString(ApiEndpoints.userActionByObjectKey[i]);
        }
        return result;
    }

    /**
     * Returns the profile-by-id name, copying the capital 'ID' exactly.
     */
    public static String getUserProfileByIdKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userProfileByIdKey.length; i++) {
            result += Character.toString(ApiEndpoints.userProfileByIdKey[i]);
        }
        return result;
    }

    /**
     * Reads userListFriendKey and returns the friend list name with its '?'.
     */
    public static String getUserListFriendKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListFriendKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListFriendKey[i]);
        }
        return result;
    }

    /**
     * Returns the user review list name. getReviewList() and getPlaceReviewKey() read their own
     * review arrays.
     */
    public static String getUserListReviewKey() {
        String result = "";
        for (int i = 0; i < ApiEndpoints.userListReviewKey.length; i++) {
            result += Character.toString(ApiEndpoints.userListReviewKey[i]);
        }
        return result;
    }
}
