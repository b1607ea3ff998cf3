/*
 * Base for devices attached to a parent instance through an interface. init stores the parent,
 * interface and parameters and reads the UID and polling period from them. connect then delegates
 * to that interface.
 */
package calnera.instances;

import calnera.DeviceStorage;
import calnera.LogHandler;
import calnera.enums.EInterrogatePeriod;
import calnera.enums.ELogType;
import calnera.enums.EParamType;
import calnera.enums.EProcResult;
import calnera.interfaces.Interface;

import java.util.HashMap;

public abstract class DeviceInstance extends Instance {
	protected Instance parent;
	protected EInterrogatePeriod period;
	protected DeviceStorage storage;

	public DeviceInstance(LogHandler _log, DeviceStorage _storage, long _timeDelta) {
		super(_log, _timeDelta);

		this.storage = _storage;
	}

	public void shutdown() {
	}

	public EProcResult connect(HashMap<Integer, String> _ifaceParams) {
		if (null != this.iface) {
			// The interface given to init; without one, connecting is SENSELESS.
			return this.iface.connect(_ifaceParams);
		}
		return EProcResult.SENSELESS;
	}

	public EProcResult disconnect() {
		return EProcResult.SENSELESS;
	}

	public EProcResult init(Instance _parent, Interface _iface, HashMap<Integer, String> _params) {
		this.parent = _parent;
		this.iface = _iface;
		// A null _params replaces the default empty map with null.
		this.params = _params;

		if (null != _params) {
			String value = _params.get(EParamType.UID.getId());
			if (null != value) {
				this.uid = value;
			}

			value = _params.get(EParamType.PERIOD.getId());
			if (null != value) {
				try {
					// The value must be the exact name of a constant; otherwise a warning is
					// logged and period keeps its previous value.
					this.period = EInterrogatePeriod.valueOf(value);
				} catch (Exception ex) {
					this.lh.log(ELogType.WRN, this.toString(), ex);
				}
			}
		}

		// Returns OK even when parsing the period failed.
		return EProcResult.OK;
	}
}
