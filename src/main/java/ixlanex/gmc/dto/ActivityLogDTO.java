/*
 * Records one activity-log entry: the action, the users and objects involved, the points earned
 * and the date. The parts are held as nested InnerAction and InnerObject values, and only getDate
 * turns null into "".
 */
package ixlanex.gmc.dto;

public class ActivityLogDTO {
    /**
     * Nested parts are returned by their getters as set, with no lazy creation, so each may be
     * null.
     */
    private InnerAction Action;
    private String Date;
    private int ID;
    private InnerObject MainObject;
    private InnerObject MainUser;
    /**
     * A field may be named Object: as an expression the name means this field, while as a type it
     * still means java.lang.Object.
     */
    private InnerObject Object;
    private int Point;
    private InnerObject User;

    public InnerAction getAction() {
        return Action;
    }

    public String getDate() {
        return Date == null ? "" : Date;
    }

    public int getID() {
        return ID;
    }

    public InnerObject getMainObject() {
        return MainObject;
    }

    public InnerObject getMainUser() {
        return MainUser;
    }

    public InnerObject getObject() {
        return Object;
    }

    public int getPoint() {
        return Point;
    }

    public InnerObject getUser() {
        return User;
    }

    public void setAction(InnerAction value) {
        this.Action = value;
    }

    public void setDate(String value) {
        this.Date = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    public void setMainObject(InnerObject value) {
        this.MainObject = value;
    }

    public void setMainUser(InnerObject value) {
        this.MainUser = value;
    }

    public void setObject(InnerObject value) {
        this.Object = value;
    }

    public void setPoint(int value) {
        this.Point = value;
    }

    public void setUser(InnerObject value) {
        this.User = value;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing instance, as in
     * log.new InnerAction().
     */
    public class InnerAction {

        public int ActionTypeID;
        public String Message;
    }

    /**
     * One shape serves the user, main user, object and main object; its public fields have no
     * getters or null checks.
     */
    public class InnerObject {

        public int ID;
        public String Link;
        public String Name;
        public int ObjectTypeID;
        public String ObjectTypeName;
    }

}
