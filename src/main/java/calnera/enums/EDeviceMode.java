/*
 * Names device operating modes by numeric id; a map built at class load from every constant serves
 * fromInt, which answers UNSUPPORTED for ids it lacks.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EDeviceMode {
    
    OFF              (0),
    MANUAL           (1),
    BUS              (2),
    MANUAL_AND_BUS   (3),
    AUTO             (4),
    UNSUPPORTED      (255);

    private int id;
    
    private static final Map<Integer ,EDeviceMode > ids = new HashMap<> ();
    static {
        for (EDeviceMode type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EDeviceMode (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    /**
     * Lookup is exact, so a value such as 5 or 254 that is not a declared id yields UNSUPPORTED
     * rather than any nearby mode.
     */
    public static EDeviceMode fromInt (int _id) {
        EDeviceMode result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
