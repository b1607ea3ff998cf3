/*
 * Maps numeric interface codes to transport constants through a map filled at class load,
 * returning UNSUPPORTED, which also holds id 0, for any code not found.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EInterfaceType {
    
    UNSUPPORTED (0),
    RS485       (1),
    RS232       (2),
    WIFI        (3),
    TCP_IP      (4),
    BLUETOOTH   (5),
    I2C         (6),
    ONE_WIRE    (7),
    TTL_GPIO    (8),
    USB         (9),
    DBUS        (10),
    /**
     * DBUS and DIPEX_BUS both carry 10; DIPEX_BUS is put into the map later and replaces DBUS, so
     * fromInt(10) always returns DIPEX_BUS while DBUS.getId() still reports 10.
     */
    DIPEX_BUS   (10),
    GSM_GPRS    (11),
    UART        (12),
    EXTENDED_SLOT(13),
    UDP_IP      (14),
    BUS5277     (15),
    SERVER_BRIDGE (16);
    
    private int id;
    
    private static final Map<Integer ,EInterfaceType > ids = new HashMap<> ();
    static {
        for (EInterfaceType type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EInterfaceType (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static EInterfaceType fromInt (int _id) {
        EInterfaceType result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
