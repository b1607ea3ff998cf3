/*
 * Base for services that run a one-off operation for a UID and channel, using configuration
 * records and reporting progress.
 */
package calnera.instances;

import c5277_configuration.ConfigurationRecord;

import calnera.LogHandler;
import calnera.enums.ELang;
import calnera.enums.EProcResult;

import java.util.HashMap;

public abstract class ServiceExecInstance extends ServiceInstance {
	public ServiceExecInstance(LogHandler _log, long _timeDelta) {
		super(_log, _timeDelta);
	}

	/**
	 * The channel number is boxed, so callers may pass null.
	 */
	public abstract EProcResult exec(
			String _uid,
			HashMap<Integer, ConfigurationRecord> _records,
			Integer _channelNum,
			ELang _lang,
			ProgressHandler _ph);
}
