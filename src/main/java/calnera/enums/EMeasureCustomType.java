/*
 * Numbers the ways a custom measurement can be taken, 0 to 7, and resolves ids through a map built
 * from every constant at class load.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EMeasureCustomType {
        
    DISABLED                 (0),
    CMD_SHELL                (1),
    SCRIPT                   (2),
    SNMP                     (3),
    PING                     (4),
    TELNET                   (5),
    IPTABLES_PACKETS         (6),
    IPTABLES_BYTES           (7);

    private int id;
    
    private static final Map<Integer ,EMeasureCustomType > ids = new HashMap<> ();
    static {
        for (EMeasureCustomType type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EMeasureCustomType (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    /**
     * An unknown id such as 8 or -1 yields DISABLED, the same constant as id 0, so after
     * conversion a bad code cannot be told apart from an explicit 0.
     */
    public static EMeasureCustomType fromInt (int _id) {
        EMeasureCustomType result = ids.get (_id);
        if (null == result) {
            result = DISABLED;
        }
        return result;
    }
    
}
