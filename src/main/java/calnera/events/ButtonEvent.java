/*
 * Holds a button record: the button number and a code, on top of the base event fields.
 */
package calnera.events;

public class ButtonEvent extends Event{
	private int buttonNum,code;

	public ButtonEvent(
			int _recordId,
			long _timestamp,
			int _buttonNum,
			int _code,
			boolean _isOverflow){
		super(
				_recordId,
				_timestamp,
				_isOverflow);
		this.buttonNum=_buttonNum;
		this.code=_code;
	}

	public int getButtonNum(){
		return this.buttonNum;
	}

	public int getCode(){
		return this.code;
	}

	@Override
	public String toString(){
		// Prints the code as at least two uppercase hex digits, so a code of 10 shows as 0x0A.
		return super.toString()+", bnum:"+Integer.toString(this.buttonNum)+", code:0x"+String.format("%02X",this.code);
	}
}
