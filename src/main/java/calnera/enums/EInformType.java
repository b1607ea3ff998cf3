/*
 * Keys notification channels by a one-letter string instead of a number; the static block maps
 * each letter to its constant, and fromInt turns an int into a character to look it up, falling
 * back to _UNSUPPORTED.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EInformType {
        
    _UNSUPPORTED ("?"),
    AUDIO ("A"),
    PUSH ("P"),
    EMAIL ("E"),
    SMS ("S"),
    IM ("T");

    private String letter;
    
    private static final Map<String ,EInformType > ids = new HashMap<> ();
    static {
        for (EInformType type : values ()) {
            ids.put (type.getLetter (), type);
        }
    }// static
    
    EInformType (String _letter) {
        this.letter = _letter;
    }
    
    public String getLetter () {
        return letter;
    }
    
    /**
     * The id is the character code of the type's letter, e.g. 'A' for AUDIO.
     */
    public static EInformType fromInt (int _id) {
        // The (char) cast keeps only the low 16 bits, so 65 and 65 + 65536 both become "A" and
        // return AUDIO; 63 becomes "?" and reaches _UNSUPPORTED through the map itself.
        EInformType result = ids.get (String.valueOf ((char) _id));
        if (null == result) {
            result = _UNSUPPORTED;
        }
        return result;
    }
    
}
