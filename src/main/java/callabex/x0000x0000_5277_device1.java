/*
 * Sample device driver built on DeviceInstance. init stores the interface and parameters, then
 * inquire and exec each send one fixed request packet through that interface and return its
 * result. init must run first, because both other methods use the stored interface. inquire adds
 * fixed sample temperatures and one archive event only on an OK reply, while exec checks the
 * channel and command before sending. info is unsupported.
 */
package callabex;

import calnera.DeviceInfo;
import calnera.DeviceStorage;
import calnera.LogHandler;
import calnera.Packet;
import calnera.enums.ECommandType;
import calnera.enums.ELogType;
import calnera.enums.EMeasureType;
import calnera.enums.EProcResult;
import calnera.events.ArchEvent;
import calnera.events.Event;
import calnera.instances.DeviceInstance;
import calnera.instances.Instance;
import calnera.interfaces.Interface;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Example of device class
 */
public class x0000x0000_5277_device1 extends DeviceInstance {
 
 /**
  * exec accepts only these commands, and only for channels 1 and 2.
  */
 private static final ECommandType[] SUPPORTED_CMDS = {ECommandType.TURN_OFF, 
                                                       ECommandType.TURN_ON,
                                                       ECommandType.SWITCH,
                                                       ECommandType.SET_TIMER
                                                      };

 
 private Integer addr = null;
 
 /**
  * constructor
  * @param _log
  * @param _vs
  * @param _timeDelta
  */
 public x0000x0000_5277_device1(LogHandler _log, DeviceStorage _vs, long _timeDelta){
  super(_log,_vs,_timeDelta);
  version = "0.1";
 }
 
 /**
  * init instance
  */
 @Override
 public EProcResult init(Instance _parentInstance, 
                         Interface _iface, 
                         HashMap<Integer, String> _params){
  // The parent instance is not kept; only the interface and the parameter map are stored for later
  // calls.
  iface = _iface;
  params = _params;  
  return EProcResult.OK;
 }
 
 
 /**
  * ask measures of device
  * @return EProcResult
  */
 @Override
 public EProcResult inquire(HashMap<Integer, Object> _measures, HashMap<Integer, Event> _events){
  
  Packet reqvPacket = new Packet(new byte[]{49,50,51,0});
  Packet respPacket = iface.communicate(reqvPacket, 2, false);
  
  // On any other result the maps are left untouched, but that result is still returned to the
  // caller.
  if(EProcResult.OK == respPacket.getResult()){
   
   // channel number in the high octet, measure type in the low bits
   _measures.put(0x1000000 | EMeasureType.TEMPERATURE.getId(), Double.valueOf(15.6));
   // Key example: 0x2000000 is 1<<24, so channel 2 sits in the high octet and the temperature id
   // in the low bits; a type id of 5 would give 0x2000005.
   _measures.put(0x2000000 | EMeasureType.TEMPERATURE.getId(), Double.valueOf(17.198));
   
   int recordId = 1;
   // The event is stored in the map under the same record id it was built with.
   ArchEvent ae = new ArchEvent(recordId, getCurrentTimeMillis(), false);
   ae.add(EMeasureType.TEMPERATURE.getId(), 0, -10.5F);
   _events.put(recordId, ae); 
 
   log(ELogType.DBG,"got measures");
  }  
  return  respPacket.getResult();
 } 
 
 /**
  * execute commands
  * @param _command is ECommandType
  * @param _channelNum channel number (1 or 2)
  * @param _param arbitrary byte parameter
  * @return EProcResult
  */
 @Override
 public EProcResult exec(ECommandType _command, int _channelNum, byte[] _param){
   
  // A channel of 0 or 3 returns UNSUPPORTED before anything is sent; inside the range, the command
  // must also be listed.
  if(1 <= _channelNum &&  2 >= _channelNum){
   // A null command is not in the list, so it also ends as UNSUPPORTED.
   if(!Arrays.asList(SUPPORTED_CMDS).contains(_command)){
    return EProcResult.UNSUPPORTED;
   }
  }
  else{
   return EProcResult.UNSUPPORTED;
  }
  
  Packet reqvPacket = new Packet(new byte[]{49,49,49,0});
  // The reply's result is passed on directly, and the packet content is not examined.
  return iface.communicate(reqvPacket, 1, false).getResult();
 }


 @Override
 public EProcResult info(DeviceInfo info, boolean uidAddressing){
  // This driver does not provide device info.
  return EProcResult.UNSUPPORTED; 
 }

}
