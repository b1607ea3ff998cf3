/*
 * Holds an action record: the base event fields, an action type, and measures keyed by integer.
 */
package calnera.events;

import calnera.enums.EActionEventType;

import java.util.HashMap;

public class ActionEvent extends Event{
	private EActionEventType type;
	private HashMap<Integer,Object>measures;

	public ActionEvent(
			int _recordId,
			long _timestamp,
			EActionEventType _type,
			boolean _isOverflow){
		super(
				_recordId,
				_timestamp,
				_isOverflow);
		this.type = _type;
		// Starts empty; callers fill it through getMeasures, which returns this same map.
		this.measures = new HashMap<Integer,Object>();
	}

	public EActionEventType getType(){
		return this.type;
	}

	public HashMap<Integer, Object> getMeasures(){
		return this.measures;
	}

	@Override
	public String toString(){
		return super.toString()+", type:"+this.type.toString();
	}
}
