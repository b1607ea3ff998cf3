/*
 * Buffers bytes between a device side and a bridge side. txAdd and rx_add write into byte buffers
 * under monitor, and rxPull drains the receive buffer. Every call does nothing while isUp is
 * false. When data does not fit, the oldest buffered bytes are dropped and counted in the lost
 * counters. The buffers start null and must be allocated elsewhere before use.
 */
package calnera.instances;

import calnera.DeviceStorage;
import calnera.LogHandler;
import calnera.enums.ELogType;

import java.nio.ByteBuffer;

public abstract class BridgeInstance extends DeviceInstance {
	/**
	 * These cap how much of a single write is kept; they are separate from the buffer capacities.
	 */
	protected int txBufferSize = 8192, rxBufferSize = 8192;
	protected ByteBuffer txBuffer = null, rxBuffer = null;
	/**
	 * txBytes counts every byte offered to txAdd, including dropped ones; rxBytes counts only
	 * bytes that rxPull hands out.
	 */
	protected long txBytes = 0, rxBytes = 0, lostTxBytes = 0, lostRxBytes = 0;
	/**
	 * Guards both buffers and the counters; txAdd notifies on it so a thread waiting for outgoing
	 * data can wake.
	 */
	protected final Object monitor = new Object();
	protected boolean isUp = false;

	public BridgeInstance(LogHandler _log, DeviceStorage _storage, long _timeDelta) {
		super(_log, _storage, _timeDelta);
	}

	public BridgeInstance(LogHandler _log, DeviceStorage _storage, long _timeDelta, int _rxBufferSize,
			int _txBufferSize) {
		super(_log, _storage, _timeDelta);

		this.txBufferSize = _txBufferSize;
		this.rxBufferSize = _rxBufferSize;
	}

	public abstract boolean touch();

	/**
	 * Writes nothing if the buffer is null. If the buffer is completely full, the whole write is
	 * counted as lost.
	 */
	public void txAdd(byte[] _data) {
		if (this.isUp) {
			synchronized (this.monitor) {
				if (null != this.txBuffer) {
					if (0 != this.txBuffer.remaining()) {
						int length = _data.length;
						this.txBytes += length;
						// Only the last txBufferSize bytes of an oversized write are kept; the
						// skipped leading bytes are counted as lost.
						if (length > this.txBufferSize) {
							this.lostTxBytes += length - this.txBufferSize;
							length = this.txBufferSize;
							this.log(ELogType.ERR,
									this.toString() + " huge tx data, skipped bytes:"
											+ Integer.toString(_data.length - length));
						}

						// Makes room by discarding the oldest bytes. With 3 bytes remaining and a
						// 5-byte write, lost is 2: flip, skip 2, then compact, which frees 5
						// bytes.
						if (this.txBuffer.remaining() < _data.length) {
							int lost = length - this.txBuffer.remaining();
							this.lostTxBytes += lost;
							this.txBuffer.flip();
							this.txBuffer.position(lost);
							this.txBuffer.compact();
						}

						// The source offset selects the tail of _data, which matches the
						// truncation above.
						this.txBuffer.put(_data, _data.length - length, length);

						this.monitor.notify();
					} else
						this.lostTxBytes += _data.length;
				}
			}
		}
	}

	/**
	 * Returns everything buffered since the last pull, or null when down, unallocated or empty;
	 * clear then makes the whole buffer writable again.
	 */
	public byte[] rxPull() {
		byte[] result = null;
		if (this.isUp) {
			synchronized (this.monitor) {
				if (null != this.rxBuffer && 0 != this.rxBuffer.position()) {
					this.rxBuffer.flip();
					result = new byte[this.rxBuffer.limit()];
					this.rxBuffer.get(result);
					this.rxBuffer.clear();
					this.rxBytes += result.length;
				}
			}
		}

		return result;
	}

	/**
	 * Keeps the same truncation and oldest-first dropping as txAdd, but notifies no one.
	 */
	public void rx_add(byte[] _data, int _lostBytes) {
		if (this.isUp) {
			synchronized (this.monitor) {
				if (0 != this.rxBuffer.remaining()) {
					int length = _data.length;
					if (length > this.rxBufferSize) {
						this.lostRxBytes += length - this.rxBufferSize;
						length = this.rxBufferSize;
						this.log(ELogType.ERR,
								this.toString() + " huge rx data, skipped bytes:"
										+ Integer.toString(_data.length - length));
					}

					if (this.rxBuffer.remaining() < _data.length) {
						int lost = length - this.rxBuffer.remaining();
						this.lostRxBytes += lost;
						this.rxBuffer.flip();
						this.rxBuffer.position(lost);
						this.rxBuffer.compact();
					}

					this.rxBuffer.put(_data, _data.length - length, length);
				} else {
					this.lostRxBytes += _data.length;
				}

				// The caller reports bytes it already lost upstream; they are added even when the
				// buffer had no room.
				this.lostRxBytes += _lostBytes;
			}
		}
	}

	public void setIsUp(boolean _isUp) {
		this.isUp = _isUp;
	}

	public boolean getIsUp() {
		return this.isUp;
	}
}
