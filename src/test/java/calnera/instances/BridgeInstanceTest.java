/*
 * Tests the byte queues of BridgeInstance and the receive path of BridgeServiceInstance, using
 * anonymous subclasses whose abstract methods do nothing. bridge() gives the tx and rx buffers the
 * same capacity and marks the bridge up. The expected behaviour is this: when a buffer is full the
 * oldest bytes are dropped and counted, adds are ignored while the bridge is down, and rxPull
 * hands out the queued bytes once and then returns null.
 */
package calnera.instances;

import calnera.DeviceInfo;
import calnera.Packet;
import calnera.ServiceHandler;
import calnera.enums.ECommandType;
import calnera.enums.EProcResult;
import calnera.events.Event;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class BridgeInstanceTest {

    private static BridgeInstance bridge(int _size) {
        // The size goes to the constructor for both directions, and the buffers are then replaced
        // with new ones of the same size, so each test starts from empty buffers.
        BridgeInstance bridge = new BridgeInstance((_type, _tag, _record) -> {}, null, 0, _size, _size) {
            public boolean touch() { return false; }
            public EProcResult inquire(HashMap<Integer, Object> _measures, HashMap<Integer, Event> _events) { return EProcResult.UNSUPPORTED; }
            public EProcResult exec(ECommandType _commandType, int _channelNum, byte[] _param) { return EProcResult.UNSUPPORTED; }
            public EProcResult info(DeviceInfo _info, boolean _UIdAddressing) { return EProcResult.UNSUPPORTED; }
        };
        bridge.txBuffer = ByteBuffer.allocate(_size);
        bridge.rxBuffer = ByteBuffer.allocate(_size);
        bridge.setIsUp(true);
        return bridge;
    }

    /**
     * duplicate() shares the bytes but has its own position and limit. Flipping the copy reads the
     * queued bytes without switching the bridge's buffer out of write mode.
     */
    private static byte[] queued(ByteBuffer _buffer) {
        ByteBuffer view = _buffer.duplicate();
        view.flip();
        byte[] result = new byte[view.remaining()];
        view.get(result);
        return result;
    }

    @Test
    public void overflowDropsTheOldestBytes() {
        BridgeInstance bridge = bridge(8);
        // 6 + 4 = 10 bytes into 8 places drops the two oldest (1 and 2), and lostTxBytes is
        // expected to be 2.
        bridge.txAdd(new byte[]{1, 2, 3, 4, 5, 6});
        bridge.txAdd(new byte[]{7, 8, 9, 10});
        assertArrayEquals(new byte[]{3, 4, 5, 6, 7, 8, 9, 10}, queued(bridge.txBuffer));
        assertEquals(2, bridge.lostTxBytes);

        // The same overflow on the rx side is expected to give lostRxBytes = 3: the 2 dropped
        // bytes plus the 1 passed as rx_add's second argument.
        bridge.rx_add(new byte[]{1, 2, 3, 4, 5, 6}, 0);
        bridge.rx_add(new byte[]{7, 8, 9, 10}, 1);
        assertArrayEquals(new byte[]{3, 4, 5, 6, 7, 8, 9, 10}, bridge.rxPull());
        assertEquals(3, bridge.lostRxBytes);
    }

    @Test
    public void queuesInOrderOnlyWhileUp() {
        BridgeInstance bridge = bridge(8);
        bridge.txAdd(new byte[]{1, 2});
        bridge.txAdd(new byte[]{3});
        assertArrayEquals(new byte[]{1, 2, 3}, queued(bridge.txBuffer));
        // txBytes counts every byte accepted: 2 + 1.
        assertEquals(3, bridge.txBytes);
        bridge.rx_add(new byte[]{4, 5}, 0);
        bridge.rx_add(new byte[]{6}, 0);
        assertArrayEquals(new byte[]{4, 5, 6}, bridge.rxPull());
        // The first pull empties the rx queue, so the second finds nothing.
        assertNull(bridge.rxPull());

        // While the bridge is down, neither add changes a queue. After it comes up again, rxPull
        // still finds nothing, so the 8 was not kept.
        bridge.setIsUp(false);
        bridge.txAdd(new byte[]{7});
        bridge.rx_add(new byte[]{8}, 0);
        assertArrayEquals(new byte[]{1, 2, 3}, queued(bridge.txBuffer));
        bridge.setIsUp(true);
        assertNull(bridge.rxPull());
    }

    @Test
    public void receiveHandsThePacketToTheServiceHandler() {
        Packet[] got = new Packet[1];
        ServiceHandler handler = new ServiceHandler() {
            @Override
            public EProcResult event(Instance _instance, Packet _packet) {
                got[0] = _packet;
                return EProcResult.OK;
            }
        };
        BridgeServiceInstance service = new BridgeServiceInstance((_type, _tag, _record) -> {}, 0) {
            // init only stores the handler in serviceHandler, which receive must use to pass the
            // packet on.
            public EProcResult init(HashMap<Integer, String> _params, ServiceHandler _handler) { serviceHandler = _handler; return EProcResult.OK; }
            public EProcResult up(String _masterId) { return EProcResult.OK; }
            public EProcResult down(String _masterId) { return EProcResult.OK; }
            public EProcResult send(String _masterId, byte[] _value) { return EProcResult.OK; }
            public EProcResult inquire(HashMap<Integer, Object> _measures, HashMap<Integer, Event> _events) { return EProcResult.UNSUPPORTED; }
            public EProcResult exec(ECommandType _commandType, int _channelNum, byte[] _param) { return EProcResult.UNSUPPORTED; }
            public EProcResult info(DeviceInfo _info, boolean _UIdAddressing) { return EProcResult.UNSUPPORTED; }
        };
        service.init(null, handler);
        byte[] data = {1, 2, 3};
        // The packet's sequence number is expected to be the master id, a comma and the number in
        // lowercase hex (255 gives "ff"). assertSame requires the data array itself, not a copy.
        assertEquals(EProcResult.OK, service.receive("m", 255, data));
        assertEquals("m,ff", got[0].getSeqNum());
        assertSame(data, got[0].getData());
    }
}
