/*
 * Maps protocol numbers to constants through a load-time map, returning UNSUPPORTED for numbers it
 * does not list.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EProtocolType {
    
    /**
     * ICMP, TCP and UDP use 1, 6 and 17, the IP protocol numbers assigned to them, so fromInt(17)
     * yields UDP; any unlisted number, e.g. 2, yields UNSUPPORTED.
     */
    ICMP             (1),
    TCP              (6),
    UDP              (17),
    UDPm2            (18),
    UNSUPPORTED      (255);

    private int id;
    
    private static final Map<Integer ,EProtocolType > ids = new HashMap<> ();
    static {
        for (EProtocolType type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EProtocolType (int _id) {
        id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static EProtocolType fromInt (int _id) {
        EProtocolType result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
