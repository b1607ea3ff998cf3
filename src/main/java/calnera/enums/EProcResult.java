package calnera.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Processing results. UNSUPPORTED is 65535, the largest unsigned 16-bit value, so it sits well
 * above the real codes 0 to 10.
 */
public enum EProcResult {
    
    OK               (0), //It's all ok
    BAD_CONNECTION   (1), //Connection lost
    INVALID_DATA     (2), //Smth is wrong with the data
    FAULT            (3), //General error
    PARTIAL          (4), //Part of data processed and saved to permanent storage
    IN_ORDER         (5), //Message placed to queue and will be processed later
    REJECTED         (6), //Wrong MDeveui or port was listed for autoprovision
    SENSELESS        (7), //Data packet will be processed by the application layer
    TIMEOUT          (8), //No data within timeout
    ASYNC_WAIT       (9),
    BUSY                   (10), //Server is busy to take any action regarding DevEUI
    UNSUPPORTED      (65535);

    private int id;
    
    private static final Map<Integer ,EProcResult > ids = new HashMap<> ();
    static {
        for (EProcResult type : values ()) {
            ids.put (type.getId (), type);
        }
    }// static
    
    EProcResult (int _id) {
        this.id = _id;
    }
    
    public int getId () {
        return id;
    }
    
    /**
     * Unknown ids return UNSUPPORTED and never null.
     */
    public static EProcResult fromInt (int _id) {
        EProcResult result = ids.get (_id);
        if (null == result) {
            result = UNSUPPORTED;
        }
        return result;
    }
    
}
