/*
 * Translates numeric bus codes to constants through a map built from every constant's id when the
 * class loads; unknown codes resolve to _UNSUPPORTED.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EBusType {
        
    _UNSUPPORTED (0),
    DBus (1),
    /**
     * DBus and DipexBus share id 1; the static block puts them in declaration order, so DipexBus
     * overwrites DBus and fromInt(1) returns DipexBus.
     */
    DipexBus (1),
    RS485 (2),
    Bus5277 (3);

    private int id;
    
    private static final Map<Integer ,EBusType > ids = new HashMap<> ();
    static {
        for (EBusType type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EBusType (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static EBusType fromInt (int _id) {
        EBusType result = ids.get (_id);
        if (null == result) {
            result = _UNSUPPORTED;
        }
        return result;
    }
    
}
