/*
 * Base for services that are started with parameters and a service handler. get and set are a
 * key-value hook that by default stores nothing.
 */
package calnera.instances;

import calnera.LogHandler;
import calnera.ServiceHandler;
import calnera.enums.EProcResult;

import java.util.HashMap;

public abstract class ServiceInstance extends Instance {
	/**
	 * Null until a subclass sets it, normally in init.
	 */
	protected ServiceHandler serviceHandler = null;

	public ServiceInstance(LogHandler _log, long _timeDelta) {
		super(_log, _timeDelta);
	}

	public abstract EProcResult init(HashMap<Integer, String> _params, ServiceHandler _handler);

	public ServiceHandler getServiceHandler() {
		return this.serviceHandler;
	}

	public Object get(Object _key) {
		// Returns null for every key, and set below rejects every write, unless overridden.
		return null;
	}

	public boolean set(Object _key, Object _value) {
		return false;
	}
}
