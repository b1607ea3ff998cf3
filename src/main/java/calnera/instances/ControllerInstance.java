/*
 * Base for controllers that list the service instances matching a vendor id and a type id.
 */
package calnera.instances;

import calnera.LogHandler;

import java.util.LinkedList;

public abstract class ControllerInstance extends Instance {
	public ControllerInstance(LogHandler _log, long _timeDelta) {
		super(_log, _timeDelta);
	}

	public abstract LinkedList<ServiceInstance> getServiceInstances(Integer _vendorId, Integer _typeId);
}
