/*
 * Selected friend record: id is sent with the share, name matches bubbles.
 */
package ixlanex.gmc.ddau.user.share;

public final class SharedFriend {
    public SharedFriend(int id, String name) {
        this.id = id;
        this.name = name;
    }
    int id;
    String name;
}
