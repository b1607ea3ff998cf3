/*
 * Pairs a block of firmware bytes with its CRC bytes, both kept as passed.
 */
package calnera;

public class FirmwarePacket {
    private byte[] data;
    private byte[] crc;

    public FirmwarePacket(byte[] _data, byte[] _crc){
        data = _data;
        crc = _crc;
    }

    public byte[] getData(){ return data;}
    public byte[] getCRC(){ return crc;}
}
