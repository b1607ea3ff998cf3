/*
 * Maps numeric action-event codes to named constants: the static block fills a lookup map from
 * each constant's id once at class load, and fromInt resolves a code through that map, falling
 * back to _UNSUPPORTED.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EActionEventType {
        
    _UNSUPPORTED (0),
    BUTTON1_CLICK (1),
    BUTTON2_CLICK (2),
    BUTTON3_CLICK (3),
    /**
     * Ids do not follow declaration order (the double-clicks take 6 to 8 before the access events
     * at 4 and 5), so from BUTTON1_DBLCLICK onward ordinal() differs from the id and only getId
     * and fromInt convert correctly.
     */
    BUTTON1_DBLCLICK (6),
    BUTTON2_DBLCLICK (7),
    BUTTON3_DBLCLICK (8),
    ACCESS_GRANTED (4),
    ACCESS_REJECTED (5);

    private int id;
    
    private static final Map<Integer ,EActionEventType > ids = new HashMap<> ();
    static {
        for (EActionEventType type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EActionEventType (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static EActionEventType fromInt (int _id) {
        EActionEventType result = ids.get (_id);
        if (null == result) {
            result = _UNSUPPORTED;
        }
        return result;
    }
    
}
