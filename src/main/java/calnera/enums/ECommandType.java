/*
 * Lists command kinds with numeric ids 0 to 14 plus 255; fromInt looks an id up in a map filled
 * once from every constant and returns UNSUPPORTED when nothing matches.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum ECommandType {
        
    /**
     * CANCEL owns id 0, so a zero code decodes as a real command, not as the unsupported fallback.
     */
    CANCEL         (0),
    TURN_ON        (1),
    TURN_OFF       (2), 
    SWITCH         (3),
    INC_POWER      (4),
    DEC_POWER      (5),
    SET_POWER      (6),
    SET_MODE       (7),
    EXECUTE        (8),
    SET_VALUE      (9),
    SET_TIMER      (10),
    SET_POWER_SLOW (11),
    ENABLE         (12),
    DISABLE        (13),
    APPLY          (14),
    /**
     * 255 is both this constant's own id and the result for unknown ids, so fromInt(255) and
     * fromInt(99) give the same constant.
     */
    UNSUPPORTED    (255);

    private int id;
    
    private static final Map<Integer, ECommandType> ids = new HashMap<>();
    static {
        for (ECommandType type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    ECommandType (int _id) {
        id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static ECommandType fromInt (int _id) {
        ECommandType result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
