/*
 * Numbers port modes 0 to 5 and resolves ids back to constants via a map built when the class
 * loads.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EPortMode {
    
    DISABLED         (0),
    IN_GND           (1),
    IN_VCC           (2),
    ADC              (3),
    OUT              (4),
    PWM              (5);

    private int id;
    
    private static final Map<Integer ,EPortMode > ids = new HashMap<> ();
    static {
        for (EPortMode type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EPortMode (int _id) {
        id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    /**
     * Any id outside 0 to 5 falls back to DISABLED, the constant for 0, so fromId never returns
     * null; IN_GND is 1 and IN_VCC 2 here, the reverse of EGPIOMode.
     */
    public static EPortMode fromId (int _id) {
        EPortMode result = ids.get(_id);
        if (null == result) {
            result = DISABLED;
        }
        return result;
    }
    
}
