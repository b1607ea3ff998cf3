/*
 * Runs an InterfaceReceiver thread over QueueInterface, which hands out the test's queued packets
 * when polled and returns `answer` for any packet sent. The receiver subclass answers each
 * incoming packet with a copy whose sequence number is the packet's first data byte. getPacket
 * then finds these answers by number. The expected behaviour is that the thread ends on
 * BAD_CONNECTION or after disable(), that only the last 64 answers are kept, and that
 * Interface.lock waits up to its timeout for unlock.
 */
package calnera.listeners;

import calnera.Packet;
import calnera.enums.EInterfaceType;
import calnera.enums.EProcResult;
import calnera.interfaces.Interface;
import calnera.x12ABx00C3_probe;
import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class InterfaceReceiverTest {

    /** Delivers the queued packets to a poll, TIMEOUT when there are none; answers a request with {@code answer}. */
    private static class QueueInterface extends Interface {
        /**
         * A blocking queue lets the test thread add packets while the receiver thread polls them.
         */
        final LinkedBlockingQueue<Packet> incoming = new LinkedBlockingQueue<>();
        /**
         * While this is null, a send gets null back, which the test expects send to report as
         * INVALID_DATA.
         */
        Packet answer;

        QueueInterface() {
            super(EInterfaceType.RS485, new HashMap<>());
        }

        public EProcResult connect(HashMap<Integer, String> _params) { return EProcResult.OK; }
        public EProcResult disconnect() { return EProcResult.OK; }

        public Packet communicate(Packet _packet, int _expectedSize, long _timeout, boolean _silentMode) {
            if (null != _packet)
                return answer;
            Packet packet = incoming.poll();
            // An empty queue gives a TIMEOUT packet, after which the receiver is expected to keep
            // listening.
            return null != packet ? packet : new Packet(EProcResult.TIMEOUT);
        }
    }

    /** Answers each packet with one that carries its first byte as sequence number. */
    private static InterfaceReceiver receiver(Interface _iface) {
        // Building the receiver is expected to register it as the interface's handler.
        return new InterfaceReceiver(new x12ABx00C3_probe(), _iface) {
            public Packet gotPacket(Packet _packet) {
                Packet answer = new Packet(_packet);
                // A data byte of 5 gives an answer with sequence number 5, which is what
                // getPacket(5, ...) looks for.
                answer.setSeqNum((int) _packet.getData()[0]);
                return answer;
            }
        };
    }

    @Test
    public void listensUntilBadConnection() throws Exception {
        QueueInterface iface = new QueueInterface();
        InterfaceReceiver receiver = receiver(iface);
        assertSame(receiver, iface.getHandler());
        receiver.start();
        // A PARTIAL packet is expected to be answered too; it gives sequence number 6.
        iface.incoming.add(new Packet(EProcResult.OK, new byte[]{5, 1}, 2));
        iface.incoming.add(new Packet(EProcResult.PARTIAL, new byte[]{6}, 1));
        // Waits up to 2000 ms for the answer to number 5. The answer is a copy of the request, so
        // its length stays 2.
        Packet answer = receiver.getPacket(5, 2000);
        assertNotNull(answer);
        assertEquals(2, answer.getLength());
        assertNotNull(receiver.getPacket(6, 2000));
        // The answer to number 5 was already taken, so a second lookup is expected to find
        // nothing.
        assertNull(receiver.getPacket(5, 200));

        assertEquals(EProcResult.INVALID_DATA, receiver.send(new Packet(new byte[]{1})));
        iface.answer = new Packet(EProcResult.BUSY);
        // send is expected to return the result carried by the interface's answer.
        assertEquals(EProcResult.BUSY, receiver.send(new Packet(new byte[]{1})));

        // A BAD_CONNECTION packet from a poll is expected to end the thread within the 2000 ms
        // join.
        iface.incoming.add(new Packet(EProcResult.BAD_CONNECTION));
        receiver.join(2000);
        assertFalse(receiver.isAlive());
    }

    @Test
    public void stopsOnDisable() throws Exception {
        InterfaceReceiver receiver = receiver(new QueueInterface());
        receiver.start();
        receiver.disable();
        receiver.join(2000);
        assertFalse(receiver.isAlive());
    }

    @Test
    public void keepsTheLast64Answers() {
        InterfaceReceiver receiver = receiver(new QueueInterface());
        // Numbers 0 to 64 make 65 answers. Only 64 are kept, so number 0 is expected to be gone
        // while 1 and 64 remain.
        for (int sn = 0; sn <= 64; sn++) {
            Packet packet = new Packet(new byte[]{1});
            packet.setSeqNum(sn);
            receiver.addReceivedPacket(packet);
        }
        assertNull(receiver.getPacket(0));
        assertNotNull(receiver.getPacket(1));
        assertNotNull(receiver.getPacket(64));
    }

    @Test
    public void lockWaitsForUnlockOrGivesUp() throws Exception {
        QueueInterface iface = new QueueInterface();
        // The first lock is free and succeeds. Another thread asking for it with a 150 ms limit is
        // expected to fail, and only after at least 150 ms.
        assertTrue(iface.lock(100));
        AtomicBoolean other = new AtomicBoolean(true);
        Thread late = new Thread(() -> other.set(iface.lock(150)));
        long start = System.currentTimeMillis();
        late.start();
        late.join();
        assertFalse(other.get());
        assertTrue(System.currentTimeMillis() - start >= 150);

        // This thread is still waiting after 100 ms. It gets the lock once unlock is called, and
        // the lock then shows as held.
        Thread waiting = new Thread(() -> other.set(iface.lock(5000)));
        waiting.start();
        Thread.sleep(100);
        assertTrue(waiting.isAlive());
        iface.unlock();
        waiting.join(2000);
        assertTrue(other.get());
        assertTrue(iface.isLocked());
    }
}
