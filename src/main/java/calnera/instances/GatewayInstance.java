/*
 * Base for gateways that connect devices under a parent instance. init stores the parent, handler,
 * interface and parameters, and takes the UID from them. Subclasses supply init data, receivers
 * and the next interface for a device, and may override event handling and bus scanning, which
 * default to UNSUPPORTED.
 */
package calnera.instances;

import calnera.DeviceInfo;
import calnera.GatewayHandler;
import calnera.LogHandler;
import calnera.Packet;
import calnera.enums.EInterfaceType;
import calnera.enums.EParamType;
import calnera.enums.EProcResult;
import calnera.interfaces.Interface;

import java.util.HashMap;
import java.util.LinkedList;

public abstract class GatewayInstance extends Instance {
	protected Instance parent;
	protected GatewayHandler handler;

	public GatewayInstance(LogHandler _log, long _timeDelta) {
		super(_log, _timeDelta);
	}

	public abstract byte[] getInitData();

	public abstract boolean touch();

	/**
	 * Selects an interface for a device of the given vendor, interface type and type id, using its
	 * parameters.
	 */
	public abstract Interface getNextIface(Integer _vendorId, EInterfaceType _ifaceType, Integer _typeId,
			HashMap<Integer, String> _params);

	public abstract void receiverInit();

	public EProcResult event(GatewayHandler _handler, Packet _bp) {
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult scanBus(LinkedList<DeviceInfo> _sbris, Instance.ProgressHandler _ph) {
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult init(Instance _parent, GatewayHandler _handler, Interface _iface,
			HashMap<Integer, String> _params) {
		this.parent = _parent;
		this.handler = _handler;
		this.iface = _iface;
		// As in devices, a null _params replaces the default empty map with null; only the UID is
		// read here.
		this.params = _params;

		if (null != _params) {
			String value = _params.get(EParamType.UID.getId());
			if (null != value) {
				this.uid = value;
			}
		}

		return EProcResult.OK;
	}

	public GatewayHandler getHandler() {
		return this.handler;
	}
}
