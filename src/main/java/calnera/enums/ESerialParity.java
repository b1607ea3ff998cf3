/*
 * Pairs each serial parity setting with a numeric id and a one-letter code; fromInt resolves ids
 * through a map built at class load, and getLetter gives the code for a constant.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum ESerialParity {

    /**
     * Lookup goes by id only, with no reverse lookup from letter, and an unknown id such as 4
     * returns UNSUPPORTED, whose letter is "x".
     */
    DISABLED         (0, "N"),
    RESERVED         (1, "R"),
    EVEN             (2, "E"),
    ODD              (3, "O"),
    UNSUPPORTED      (255, "x");

    private int id;
    private String letter;
    
    private static final Map<Integer ,ESerialParity > ids = new HashMap<> ();
    static {
        for (ESerialParity type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    ESerialParity (int _id, String _letter) {
        id = _id;
        letter = _letter;
    }
    
    public int getId () {
        return id;
    }
    
    public static ESerialParity fromInt (int _id) {
        ESerialParity result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
    public String getLetter () {
        return letter;
    }
    
}
