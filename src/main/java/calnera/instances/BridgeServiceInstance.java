/*
 * Base for bridge services: subclasses bring a link up, take it down and send on it per master id.
 * Incoming data is wrapped as a packet and passed to the service handler.
 */
package calnera.instances;

import calnera.LogHandler;
import calnera.Packet;
import calnera.enums.EProcResult;

public abstract class BridgeServiceInstance extends ServiceInstance {
	public BridgeServiceInstance(LogHandler _log, long _timeDelta) {
		super(_log, _timeDelta);
	}

	public abstract EProcResult up(String _masterId);

	public abstract EProcResult down(String _masterId);

	public abstract EProcResult send(String _masterId, byte[] value);

	public EProcResult receive(String _masterId, long _sn, byte[] _data) {
		Packet packet = new Packet(_data);
		// The sequence tag is the master id plus the serial in hex, e.g. "m1,ff" for serial 255.
		// serviceHandler must be set before this runs.
		packet.setSeqNum(_masterId + "," + Long.toHexString(_sn));
		return this.serviceHandler.event(this.inst, packet);
	}
}
