/*
 * Orders log levels by id from PNC at 5 down to DISABLE at 0, with UNSUPPORTED at -1; fromInt
 * resolves ids through a map built at class load.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum ELogType {

    PNC         (5),
    DBG         (4),
    INF         (3),
    WRN         (2),
    ERR         (1),
    DISABLE     (0),
    UNSUPPORTED (-1);

    private int id;
    
    private static final Map<Integer ,ELogType > ids = new HashMap<> ();
    static {
        for (ELogType type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    ELogType (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    /**
     * Only ids -1 to 5 match; anything else, e.g. 6, falls back to UNSUPPORTED, the same constant
     * fromInt(-1) returns.
     */
    public static ELogType fromInt (int _id) {
        ELogType result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
