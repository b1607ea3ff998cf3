/*
 * Pairs each polling-interval choice with an id and a period in milliseconds; the static block
 * indexes constants by id, and fromInt returns the match, or null for an id outside 0 to 10 since
 * there is no fallback constant.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EInterrogatePeriod implements Comparable<EInterrogatePeriod> {

        /**
         * BY_LOCATION uses the one-argument constructor, so its period is 0 rather than a fixed
         * interval.
         */
        BY_LOCATION (0),
        PER_MINUTE     (1, 1000*60),
        PER_5_MINUTE   (2, 1000*60*5),
        PER_10_MINUTE  (3, 1000*60*10),
        PER_15_MINUTE  (4, 1000*60*15),
        PER_HALF_HOUR  (5, 1000*60*30),
        PER_HOUR       (6, 1000*60*60),
        PER_3_HOURS    (7, 1000*60*60*3),
        PER_6_HOUR     (8, 1000*60*60*6),
        PER_12_HOUR    (9, 1000*60*60*12),
        /**
         * The products are int arithmetic widened to long; the largest, 1000*60*60*24 =
         * 86,400,000, stays well under the int limit.
         */
        PER_DAY        (10,1000*60*60*24);

    private int id;
    private long period;
    
    private static final Map<Integer ,EInterrogatePeriod > ids = new HashMap<> ();
    static {
        for (EInterrogatePeriod type : values ())
            ids.put (type.getId (), type);
    }// static
    
    EInterrogatePeriod (int _id) {
        id = _id;
        period = 0L;
    }
    EInterrogatePeriod (int _id, long _period) {
        id = _id;
        period = _period;
    }
    
    public int getId () {
        return id;
    }
    public long getPeriod () {
        return period;
    }
    
    public static EInterrogatePeriod fromInt (int _id) {
        return ids.get (_id);
    }
}
