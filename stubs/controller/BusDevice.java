package controller;

import calnera.Packet;
import calnera.enums.EInterfaceType;
import calnera.enums.EProcResult;
import calnera.interfaces.Interface;

import java.util.HashMap;

/**
 * Stand-in for a device on the bus, which is not part of this kit: once connected it answers each
 * request with the request's own bytes and has nothing to send unasked.
 */
public class BusDevice extends Interface {

    public BusDevice(HashMap<Integer, String> _params) {
        super(EInterfaceType.BUS5277, _params);
    }

    @Override
    public EProcResult connect(HashMap<Integer, String> _params) {
        connected.set(true);
        return EProcResult.OK;
    }

    @Override
    public Packet communicate(Packet _packet, int _expectedSize, long _timeout, boolean _silentMode) {
        if (!connected.get())
            return new Packet(EProcResult.BAD_CONNECTION);
        if (null == _packet)
            return new Packet(EProcResult.TIMEOUT);
        return new Packet(EProcResult.OK, _packet.getData(), _packet.getLength());
    }

    @Override
    public EProcResult disconnect() {
        connected.set(false);
        return EProcResult.OK;
    }
}
