/*
 * Base for all events: a record id, a timestamp and an overflow flag, none of which change after
 * construction.
 */
package calnera.events;

public class Event{
	protected int recordId;
	protected long timestamp;
	protected boolean isOvwerflow;

	public Event(int _recordId,long _timestamp,boolean _isOverflow){
		this.recordId=_recordId;
		this.timestamp=_timestamp;
		this.isOvwerflow=_isOverflow;
	}

	public int getRecordId(){
		return this.recordId;
	}

	public long getTimestamp(){
		return this.timestamp;
	}

	public boolean isOverflow(){
		return this.isOvwerflow;
	}

	@Override
	public String toString(){
		// For example, a StartEvent with record 5, timestamp 1000 and overflow set prints
		// "StartEvent, rec_id:5, timestamp:1000[OVF]".
		return this.getClass().getSimpleName()+", rec_id:"+Integer.toString(this.recordId)+", timestamp:"+Long.toString(this.timestamp)+(this.isOvwerflow?"[OVF]":"");
	}


}
