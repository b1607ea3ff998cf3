/*
 * Holds a command record: its source, type, channel number and an optional raw parameter block, on
 * top of the base event fields.
 */
package calnera.events;

import calnera.Utils;
import calnera.enums.ECommandSource;
import calnera.enums.ECommandType;

public class CommandEvent extends Event{
	private ECommandSource commandSource;
	private ECommandType commandType;
	private int channelNum;
	private byte[]param;

	public CommandEvent(
			int _recordId,
			long _timestamp,
			ECommandType _commandType,
			ECommandSource _commandSource,
			int _channelNum,
			byte[]_param,
			boolean _isOverflow){
		super(
				_recordId,
				_timestamp,
				_isOverflow);
		this.commandType=_commandType;
		this.commandSource=_commandSource;
		this.channelNum=_channelNum;
		// Stores the caller's array, so later changes to that array show through getParam.
		this.param=_param;
	}

	public ECommandType getCommandType(){
		return this.commandType;
	}

	public ECommandSource getSource(){
		return this.commandSource;
	}

	public int getChannelNum(){
		return this.channelNum;
	}

	public byte[] getParam(){
		return this.param;
	}

	@Override
	public String toString(){
		// The source and type must be non-null for this call. A null param drops the param part;
		// otherwise it is printed as hex.
		return super.toString()
				+", src:"+this.commandSource.toString()
				+", type:"+this.commandType.toString()
				+", ch_num:"+Integer.toString(this.channelNum)
				+(null==this.param?"":", param:"+Utils.printHexBinary(this.param));
	}
}
