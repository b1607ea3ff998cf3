/*
 * Base for event-driven devices: a receiver is set up with a device handler, then each packet is
 * turned into measures.
 */
package calnera.instances;

import calnera.DeviceHandler;
import calnera.DeviceStorage;
import calnera.LogHandler;
import calnera.Packet;
import calnera.enums.EProcResult;

import java.util.HashMap;

public abstract class DeviceEvInstance extends DeviceInstance {
	public DeviceEvInstance(LogHandler _log, DeviceStorage _storage, long _timeDelta) {
		super(_log, _storage, _timeDelta);
	}

	public abstract void receiverInit(DeviceHandler _handler);

	public abstract EProcResult event(Packet _packet, HashMap<Integer, Object> _measures);
}
