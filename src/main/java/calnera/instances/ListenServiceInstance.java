/*
 * Base for listening services that keep receivers by UID. A timer thread started in the
 * constructor echoes every 5 s on each receiver whose UID was marked keep-connection. disable
 * stops the timer, disables each receiver and forgets them. receiversByUId and lastArrival are
 * filled elsewhere, for example through getReceiversByUId.
 */
package calnera.instances;

import calnera.LogHandler;
import calnera.enums.ELogType;
import calnera.listeners.InterfaceReceiver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public abstract class ListenServiceInstance extends ServiceInstance {
	/**
	 * Milliseconds for both the first delay and the repeat interval of the echo timer.
	 */
	private static final int PERIOD = 5000;
	protected HashMap<String, Long> lastArrival = new HashMap<String, Long>();
	protected HashMap<String, InterfaceReceiver> receiversByUId = new HashMap<String, InterfaceReceiver>();
	/**
	 * Maps a UID to the instance that asked to keep it connected; access it only under its own
	 * lock.
	 */
	protected HashMap<String, Instance> keepConnectionByUId = new HashMap<String, Instance>();
	/**
	 * Its thread is not a daemon, so disable must be called to stop it.
	 */
	private Timer timer = new Timer();

	public ListenServiceInstance(LogHandler _log, long _timeDelta) {
		super(_log, _timeDelta);

		this.timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// Iterates a copy of the keys, taken under the map's lock, so setKeepConnection may
				// change the map during a run.
				LinkedList<String> uids;
				synchronized (ListenServiceInstance.this.keepConnectionByUId) {
					uids = new LinkedList<String>(ListenServiceInstance.this.keepConnectionByUId.keySet());
				}
				for (String uid : uids) {
					InterfaceReceiver il = ListenServiceInstance.this.receiversByUId.get(uid);
					// UIDs without a receiver, or whose interface is disconnected or locked, are
					// skipped; a failing echo is logged and the loop goes on.
					if (null != il && il.getIface().getConnected().get()) {
						try {
							if(! il.getIface().isLocked())
							il.echo();
						} catch (Exception ex) {
							ListenServiceInstance.this.log(ELogType.ERR, ex);
						}
					}
				}
			}
		}, PERIOD, PERIOD);
	}

	public HashMap<String, InterfaceReceiver> getReceiversByUId() {
		return this.receiversByUId;
	}

	@Override
	public void disable() {
		super.disable();

		this.timer.cancel();
		// Each failure is ignored, so one faulty receiver does not stop the others from being
		// disabled.
		for (InterfaceReceiver receiver : this.receiversByUId.values()) {
			try {
				receiver.disable();
			} catch (Exception ex) {
			}
		}
		this.receiversByUId.clear();
	}

	public void setKeepConnection(Instance _requester, String _UId, boolean _keep) {
		synchronized (this.keepConnectionByUId) {
			if (_keep) {
				// A later request for the same UID replaces the earlier requester.
				this.keepConnectionByUId.put(_UId, _requester);
			} else {
				this.keepConnectionByUId.remove(_UId);
			}
		}
	}

	public Instance getKeepConnection(String _UId) {
		synchronized (this.keepConnectionByUId) {
			return this.keepConnectionByUId.get(_UId);
		}
	}

	/**
	 * Null when no arrival was recorded for that UID.
	 */
	public Long getLastArrival(String _UId) {
		return this.lastArrival.get(_UId);
	}
}
