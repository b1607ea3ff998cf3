/*
 * A start record; it carries only the base event fields.
 */
package calnera.events;

public class StartEvent extends Event{
	public StartEvent(int _recordId,long _timestamp,boolean _isOverflow){
		super(_recordId,_timestamp,_isOverflow);
	}
}
