/*
 * Root of every instance kind: it holds logging, identity, version strings, parameters, an
 * interface, an enabled flag and a clock offset. Subclasses must implement inquiry, command
 * execution and info; configuration, firmware update and reset calls return UNSUPPORTED unless
 * overridden. The vendor and type ids come from the class name itself.
 */
package calnera.instances;

import c5277_configuration.ConfigurationRecord;

import calnera.DeviceInfo;
import calnera.LogHandler;
import calnera.enums.ECommandType;
import calnera.enums.ELang;
import calnera.enums.ELogType;
import calnera.enums.EProcResult;
import calnera.events.Event;
import calnera.interfaces.Interface;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Instance{
	/**
	 * Receives progress of long operations as a result plus a percentage; percents starts null.
	 */
	public static abstract class ProgressHandler{
		protected Integer percents=null;

		public abstract void update(EProcResult _result,int _percents);
	}

	public static final String SCRIPTS_DIR="scripts";
	protected final LogHandler lh;
	protected String uid="";
	protected final String name;
	protected String version="";
	protected String fwVersion="";
	protected HashMap<Integer,String>params=new HashMap<Integer,String>();
	protected Interface iface=null;
	/**
	 * Starts true; disable clears it and wakes threads waiting on this object.
	 */
	protected final AtomicBoolean enabled=new AtomicBoolean(true);
	/**
	 * Refers to this same object, so inner and anonymous classes can use it directly.
	 */
	protected final Instance inst=this;
	/**
	 * Milliseconds added to the system clock; getCurrentTimeMillis returns system time plus this,
	 * and updateTimeDelta may change it at any time.
	 */
	protected long timeDelta=0;

	public Instance(LogHandler _lh,long _timeDelta){
		this(_lh,_timeDelta,null);
	}

	public Instance(LogHandler _lh,long _timeDelta,String _name){
		this.lh=_lh;
		this.timeDelta=_timeDelta;
		this.name=_name;
	}

	public abstract EProcResult inquire(HashMap<Integer,Object>_measures,HashMap<Integer,Event>_events);
	public abstract EProcResult exec(ECommandType _commandType,int _channelNum,byte[]_param);
	public abstract EProcResult info(DeviceInfo _info,boolean _UIdAddressing);

	public void updateTimeDelta(long _timeDelta){
		this.timeDelta=_timeDelta;
	}

	public long getCurrentTimeMillis(){
		return System.currentTimeMillis()+this.timeDelta;
	}

	public EProcResult getConfiguration(HashMap<Integer,ConfigurationRecord>_records,boolean _UIdAddressing,ELang _lang){
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult setConfiguration(HashMap<Integer,ConfigurationRecord>_records,boolean _UIdAddressing,ELang _lang){
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult discovery(HashMap<Integer,ConfigurationRecord>_records,boolean _UIdAddressing,ELang _lang){
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult fwUpdate(byte[]_data,byte[]_CRC,ProgressHandler _ph){
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult restart(boolean _UIdAddressing){
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult reset(boolean _UIdAddressing){
		return EProcResult.UNSUPPORTED;
	}

	public EProcResult fullReset(boolean _UIdAddressing){
		return EProcResult.UNSUPPORTED;
	}

	public void disable(){
		// The flag is set and notifyAll called while holding its monitor, as wait/notify requires.
		synchronized(this.enabled){
			this.enabled.set(false);
			this.enabled.notifyAll();
		}
	}

	public String getUId(){
		return this.uid;
	}

	public String getVersion(){
		return this.version;
	}

	public HashMap<Integer,String>getParams(){
		return this.params;
	}

	public Interface getIface(){
		return this.iface;
	}

	public void log(Object _record){
		this.lh.log(ELogType.INF,this.toString(),_record);
	}

	public void log(ELogType _elt,Object _record){
		this.lh.log(_elt,this.toString(),_record);
	}

	public void log(ELogType _elt,String _tag,Object _record){
		this.lh.log(_elt,this.toString()+" ("+_tag+")",_record);
	}

	public String getName(){
		// Without a given name, the class name minus its first 11 characters is used, or the full
		// name if it has 11 or fewer.
		return null!=this.name?this.name:this.toString().length()>11?this.toString().substring(11):this.toString();
	}

	// vendor and type ids are hex parts of the class name
	public int getVendorId(){
		// The class name must be at least 10 characters with hex digits at positions 1–4 and 6–9;
		// otherwise these calls throw. For "X1A2B_00C3", the vendor is 0x1A2B = 6699 and the type
		// is 0x00C3 = 195.
		return Integer.parseInt(this.getClass().getSimpleName().substring(1,5),16);
	}

	public int getTypeId(){
		return Integer.parseInt(this.getClass().getSimpleName().substring(6,10),16);
	}

	@Override
	public String toString(){
		return this.getClass().getSimpleName();
	}
}
