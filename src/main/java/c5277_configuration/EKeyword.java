/*
 * Keywords with fixed numeric ids. fromInt maps a stored id back to its constant through a lookup
 * table filled once when the class loads.
 */
package c5277_configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * keyword enumeration
 */
public enum EKeyword {
   
 DEVICE_UID(1),
 DEVICE_BUS_ADDR(2),
 DEVICE_MEASURE(3),
 DEVICE_COMMAND(4),
 DEVICE_CHANNEL(5),
 DEVICE_TYPE(6),  
 LOCATIONS(16),
 PLACES(17),
 /**
  * fromInt returns _UNSUPPORTED for any id not listed, for example 7 or 0.
  */
 _UNSUPPORTED(255);
 
 private int id;
 EKeyword(int _id){
  id  = _id; 
 }
 
 
 public int getId(){
  return id;
 }
 
 private static final Map<Integer, EKeyword> ids = new HashMap<>();
 static {
  for (EKeyword ek : values()) {
   // Ids must stay distinct, because a repeated id would overwrite the earlier entry in this map.
   ids.put(ek.getId(), ek);
  }
 }
 
 public static EKeyword fromInt(int _id){
  EKeyword result = ids.get(_id);

  if(null == result){
   result = _UNSUPPORTED;
  }
   
  return result; 
 } 
}
