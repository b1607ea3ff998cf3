/*
 * Groups several packets inside one Packet. getLength counts the packets held rather than bytes,
 * and the inherited byte buffer stays null.
 */
package calnera;

import java.util.LinkedList;

/**
 * Типо пакет из пакетов
 * 
 */
public class PacketList extends Packet{
    /**
     * Exposed directly by getPackets, so callers add and remove entries on this same list.
     */
    private LinkedList<Packet> packets = new LinkedList<>();
    
    public PacketList(){
        timestamp = System.currentTimeMillis();
    }
    
    @Override
    public int getLength() {
        return packets.size();
    }
    
    public LinkedList<Packet> getPackets(){
        return packets;
    }
}
