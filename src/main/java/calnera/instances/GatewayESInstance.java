/*
 * Base for gateways of this kind; subclasses tell whether an extra scan is enabled per interface
 * type.
 */
package calnera.instances;

import calnera.LogHandler;
import calnera.enums.EInterfaceType;

public abstract class GatewayESInstance extends GatewayInstance {
	public GatewayESInstance(LogHandler _log, long _timeDelta) {
		super(_log, _timeDelta);
	}

	public abstract boolean getExstrascanEnabled(EInterfaceType _ifaceType);
}
