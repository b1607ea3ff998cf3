/*
 * Wraps a byte buffer with a processing result, a timestamp, an optional explicit length, a start
 * offset and an opaque sequence number. Constructors that take data, and set(byte[],int), stamp
 * the current time. The copy constructor and set(Packet) take the source's timestamp, buffer
 * reference and length, but not its result, offset or seqNum. getLength prefers the explicit
 * length, then the buffer size, then 0.
 */
package calnera;

import calnera.enums.EProcResult;

public class Packet {
    protected EProcResult result = null;
    protected byte[] rawData;
    protected long timestamp;
    /**
     * Null means unset, and getLength then falls back to the buffer size.
     */
    protected Integer length = null; //only if set
    protected int offset=0;
    protected Object seqNum; //номер будет уникален ровно настолько, насколько это будет нужно
    
    //Создать обертку без результата
    public Packet(){}
    
    //Создать обертку с результатом, без данных (пакет доставлен)
    public Packet(EProcResult _result){
        // Sets no timestamp or data, so the timestamp stays 0 and getLength gives 0.
        result = _result;
    }

    //Создать обертку реальной длины, с 0-заполнением
    public Packet(int _length) {
        timestamp = System.currentTimeMillis();
        rawData = new byte[_length];
        length = _length;
    }        
    
    //Создать с данными и длиной
    public Packet(byte[] _data, int _length) {
        timestamp = System.currentTimeMillis();
        rawData = _data;
        length = _length;
    }
    
    //Создать с результатом, данными и длиной
    public Packet(EProcResult _result, byte[] _data, int _length) {
        timestamp = System.currentTimeMillis();
        result = _result;
        rawData = _data;
        length = _length;
    }    
    
    //Создать с данными, сдвигом и _фиксированной_ длиной (используется в функциях итераторного типа (getData))
    public Packet(byte[] _data, int _offset, int _length) {
        timestamp = System.currentTimeMillis();
        rawData = _data;
        offset = _offset;
        length = _length;
    }
    
    public Packet(byte[] _data) {
        timestamp = System.currentTimeMillis();
        rawData = _data;
        // Reads the length from the array, so a null array throws NullPointerException here.
        length = _data.length;
    }    
    
    public Packet(Packet _bp) {
        timestamp = _bp.getTimestamp();
        // Shares the source's array rather than copying it, so writes through either packet show
        // in both.
        rawData = _bp.getData();
        length = _bp.getLength();
    }
    
    public void set(byte[] _data, int _length) {
        timestamp = System.currentTimeMillis();
        rawData = _data;
        length = _length;
    }    
    
    /**
     * Like the copy constructor, this keeps this packet's own result, offset and seqNum.
     */
    public void set(Packet _bp) {
        timestamp = _bp.getTimestamp();
        rawData = _bp.getData();
        length = _bp.getLength();
    }
    
    public long getTimestamp(){
        return timestamp;
    }
    
    public void setTimestamp(long _timestamp){
        timestamp = _timestamp;
    }
    
    public byte[] getData() {
        return rawData;
    }        
    
    public int getLength() {
        // For example, new Packet(new byte[8]) gives 8. After setLength(3) it gives 3 though the
        // array still holds 8 bytes. A bare Packet() gives 0.
        return null != length ? length : 
               null != rawData ? rawData.length : 0;
    }

    public void setLength(int _length){
        length = _length;
    }
    
    public int getOffset() {
        return offset;
    }
    
    public void setSeqNum(Object _seqNum){
        seqNum = _seqNum;
    }
    
    public Object getSeqNum(){
        return seqNum;
    }
    
    public void setResult(EProcResult _result){
        result = _result;
    }
    
    public EProcResult getResult(){
        return result;
    }
    
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        if(null!=result)
            sb.append(result.toString()).append(" ");
        sb.append("[");
        sb.append(getLength());
        sb.append("b]");
        // The hex dump runs getLength bytes starting at index 0, not at offset.
        if(null != rawData && 0<getLength()){
            sb.append(" 0x");
            for(int pos=0;pos<getLength();pos++)
                sb.append( Utils.Byte2Hex(rawData[pos] & 0xff));
        }
        return sb.toString();
    }
}
