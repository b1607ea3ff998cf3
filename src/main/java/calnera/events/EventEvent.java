package calnera.events;

import java.util.HashMap;

public class EventEvent extends Event{
	HashMap<Integer,Object>measures=new HashMap<Integer,Object>();

	public EventEvent(int _recordId,long _timestamp,boolean _isOverflow){
		super(_recordId,_timestamp,_isOverflow);
	}

	/**
	 * Same key scheme as ArchEvent: channel shifted into the upper byte above the type.
	 */
	public void add(int _type,int _channelNum,Object _value){
		// key: channel number in the upper byte, measure type id below
		this.measures.put(_type+(_channelNum<<24),_value);
	}

	public HashMap<Integer,Object>getMeasures(){
		return this.measures;
	}
}
