/*
 * Holds one bus read: the bytes received, when it happened and how many bytes the reader expected.
 * The timestamp defaults to the creation time unless it is overwritten.
 */
package calnera;

public class BusResult {
    public static final int SIZE_EMPTY = 0;
    /**
     * Equals SIZE_EMPTY (0), so an expected size of 0 means either no data or a length that could
     * not be guessed.
     */
    public static final int SIZE_UNKNOWN = SIZE_EMPTY; //для тех приборов, которые трудно точно угадать
    private long timestamp = System.currentTimeMillis();
    private byte[] data = null; //bytes array to complete feature
    private int expectedSize = SIZE_UNKNOWN;
    
    public BusResult(int _expectedSize){
        expectedSize = _expectedSize;
    }
    
    public long getTimestamp(){
        return timestamp;
    }
    public void setTimestamp(long _timestamp){
        timestamp = _timestamp;
    }
    
    public byte[] getData(){return data;}
    public void setData(byte[] _data){data = _data;}
    public int getExpectedSize(){return expectedSize;}
}
