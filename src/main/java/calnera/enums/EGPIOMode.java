/*
 * Gives the GPIO modes ids 0 to 4 plus 255 and resolves ids back to constants through a load-time
 * map, with UNSUPPORTED for any unmatched id.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EGPIOMode {
    
    /**
     * IN_FREE takes id 0, so a zero value decodes as IN_FREE, not UNSUPPORTED; EPortMode numbers
     * IN_GND and IN_VCC the other way round (1 and 2), so the two enums' ids are not
     * interchangeable.
     */
    IN_FREE          (0),
    IN_VCC           (1),
    IN_GND           (2),
    OUT_GND          (3),
    OUT_VCC          (4),
    UNSUPPORTED      (255);

    private int id;
    
    private static final Map<Integer ,EGPIOMode > ids = new HashMap<> ();
    static {
        for (EGPIOMode type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EGPIOMode (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static EGPIOMode fromInt (int _id) {
        EGPIOMode result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
