/*
 * Names the origins of a command by numeric code, with a load-time map from id to constant backing
 * fromInt, which returns UNSUPPORTED for any code not listed.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum ECommandSource {

        CLIENT (1),
        SCENARIO (2),
        DEVICE (3),
        SCHEDULE (4),
        TIMER (5),
        PHRASE_ENGINE (6),
        /**
         * The device sub-sources step by 16 (19, 35, 51, 67), and each _ERR variant is its
         * counterpart plus 128, e.g. 19 + 128 = 147 for DEVICE_MANUAL_ERR; fromInt matches only
         * these exact values.
         */
        DEVICE_MANUAL (19),
        DEVICE_BUS    (35),
        DEVICE_TIMER  (51),
        DEVICE_TRIGGER(67),
        DEVICE_MANUAL_ERR (147),
        DEVICE_BUS_ERR    (163),
        DEVICE_TIMER_ERR  (179),
        DEVICE_TRIGGER_ERR(195),
        /**
         * The -1 id is put into the map too, so fromInt(-1) finds UNSUPPORTED directly rather than
         * through the fallback.
         */
        UNSUPPORTED (-1);

    private int id;
    
    private static final Map<Integer ,ECommandSource > ids = new HashMap<> ();
    static {
        for (ECommandSource type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    ECommandSource (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static ECommandSource fromInt (int _id) {
        ECommandSource result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
