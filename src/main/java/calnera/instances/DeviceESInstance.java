/*
 * Base for devices of this kind; subclasses define touch.
 */
package calnera.instances;

import calnera.DeviceStorage;
import calnera.LogHandler;

public abstract class DeviceESInstance extends DeviceInstance {
	public DeviceESInstance(LogHandler _log, DeviceStorage _storage, long _timeDelta) {
		super(_log, _storage, _timeDelta);
	}

	public abstract boolean touch();
}
