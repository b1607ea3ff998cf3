package calnera.events;

import java.util.HashMap;

public class ArchEvent extends Event{
	HashMap<Integer,Object>measures=new HashMap<Integer,Object>();

	public ArchEvent(int _recordId,long _timestamp,boolean _isOverflow){
		super(_recordId,_timestamp,_isOverflow);
	}

	/**
	 * Example: measure type 5 on channel 2 gives key 0x02000005; type ids must stay below 2^24 or
	 * they spill into the channel byte.
	 */
	public void add(int _measureTypeId,int _channelNum,Object _value){
		// key: channel number in the upper byte, measure type id below
		this.measures.put(_measureTypeId+(_channelNum<<24),_value);
	}

	public HashMap<Integer,Object>getMeasures(){
		return this.measures;
	}
}
