/*
 * Loads two drivers by class name through Controller and connects them to a BusDevice that echoes
 * each request. It then checks what inquire, exec, info and touch return. start() is the shared
 * setup: it calls init with a null first argument, the bus and an empty parameter map, and calls
 * connect only when asked. A driver that was never connected therefore sees the bus answer
 * BAD_CONNECTION.
 */
package callabex;

import calnera.enums.ECommandType;
import calnera.enums.EMeasureType;
import calnera.enums.EProcResult;
import calnera.events.ArchEvent;
import calnera.events.Event;
import calnera.instances.DeviceESInstance;
import calnera.instances.DeviceInstance;
import controller.BusDevice;
import controller.Controller;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DriversTest {
    /**
     * Measure keys put the channel number in the top byte and OR in the measure type, so 0x1000000
     * | TEMPERATURE is temperature on channel 1.
     */
    private static final int TEMPERATURE = EMeasureType.TEMPERATURE.getId();

    /**
     * The same parameter map goes to both init and connect.
     */
    private static DeviceInstance start(String _className, boolean _connect) throws Exception {
        DeviceInstance device = Controller.loadDevice(_className);
        HashMap<Integer, String> params = new HashMap<>();
        device.init(null, new BusDevice(new HashMap<>()), params);
        if (_connect)
            assertEquals(EProcResult.OK, device.connect(params));
        return device;
    }

    @Test
    public void device1InquiresAndExecutesOverTheBus() throws Exception {
        DeviceInstance device = start("callabex.x0000x0000_5277_device1", true);
        HashMap<Integer, Object> measures = new HashMap<>();
        HashMap<Integer, Event> events = new HashMap<>();
        assertEquals(EProcResult.OK, device.inquire(measures, events));
        // assertEquals(Object, Object) compares boxed values, so these readings must be Double.
        // The archived event's reading below must be Float, and it is keyed by measure type alone
        // with no channel bits.
        assertEquals(15.6, measures.get(0x1000000 | TEMPERATURE));
        assertEquals(17.198, measures.get(0x2000000 | TEMPERATURE));
        assertEquals(2, measures.size());
        assertEquals(1, events.size());
        assertEquals(-10.5F, ((ArchEvent) events.get(1)).getMeasures().get(TEMPERATURE));

        // TURN_ON is expected to work on channel 1 only. SET_POWER is not supported on any channel
        // that is tried, and info is not supported at all.
        assertEquals(EProcResult.OK, device.exec(ECommandType.TURN_ON, 1, null));
        assertEquals(EProcResult.UNSUPPORTED, device.exec(ECommandType.TURN_ON, 3, null));
        assertEquals(EProcResult.UNSUPPORTED, device.exec(ECommandType.SET_POWER, 1, null));
        assertEquals(EProcResult.UNSUPPORTED, device.info(null, false));
    }

    @Test
    public void device1OnADisconnectedBusReportsBadConnection() throws Exception {
        DeviceInstance device = start("callabex.x0000x0000_5277_device1", false);
        HashMap<Integer, Object> measures = new HashMap<>();
        HashMap<Integer, Event> events = new HashMap<>();
        // A failed inquire is expected to leave both output maps empty.
        assertEquals(EProcResult.BAD_CONNECTION, device.inquire(measures, events));
        assertTrue(measures.isEmpty());
        assertTrue(events.isEmpty());
        // refused before anything is sent, or the bus would answer BAD_CONNECTION
        assertEquals(EProcResult.UNSUPPORTED, device.exec(ECommandType.SWITCH, 0, null));
    }

    @Test
    public void device2IsAnEventSourceThatExecutes() throws Exception {
        DeviceInstance device = start("callabex.x0000x0000_5277_device2", true);
        // Only device2 is a DeviceESInstance, and its touch is expected to return false.
        assertFalse(((DeviceESInstance) device).touch());
        assertEquals(EProcResult.OK, device.exec(ECommandType.SET_TIMER, 2, null));
        assertEquals(EProcResult.OK, device.inquire(new HashMap<>(), new HashMap<>()));
    }
}
