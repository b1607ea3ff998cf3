/*
 * A concrete Instance for the tests. It logs nothing, passes 0 as the constructor's second
 * argument, and answers inquire, exec and info with UNSUPPORTED. UtilsTest expects vendor 0x12AB,
 * type 0xC3 and the name "probe" to come from the class name, and InterfaceReceiverTest builds its
 * receivers on it.
 */
package calnera;

import calnera.enums.ECommandType;
import calnera.enums.EProcResult;
import calnera.events.Event;
import calnera.instances.Instance;

import java.util.HashMap;

/**
 * Minimal instance for the tests: vendor 0x12AB, type 0x00C3, a log that keeps nothing.
 */
public class x12ABx00C3_probe extends Instance {
    public x12ABx00C3_probe() {
        super((_type, _tag, _record) -> {}, 0);
    }

    @Override
    public EProcResult inquire(HashMap<Integer, Object> _measures, HashMap<Integer, Event> _events) {
        return EProcResult.UNSUPPORTED;
    }

    @Override
    public EProcResult exec(ECommandType _commandType, int _channelNum, byte[] _param) {
        return EProcResult.UNSUPPORTED;
    }

    @Override
    public EProcResult info(DeviceInfo _info, boolean _UIdAddressing) {
        return EProcResult.UNSUPPORTED;
    }
}
