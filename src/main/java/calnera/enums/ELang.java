/*
 * Maps language ids 1 and 2 to ENG and RUS via a load-time map; fromInt defaults any other id,
 * including 0, to ENG, so it never returns null.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum ELang {
        
    ENG (1),
    RUS (2);

    private int id;
    
    private static final Map<Integer ,ELang > ids = new HashMap<> ();
    static {
        for (ELang type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    ELang (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    public static ELang fromInt (int _id) {
        ELang result = ids.get (_id);
        if (null == result) {
            result = ENG;
        }
        return result;
    }
    
}
