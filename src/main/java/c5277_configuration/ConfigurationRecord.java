package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Base record for the UI configuration; subclasses set only the fields their type needs.
 */
public class ConfigurationRecord {

 public ConfigurationRecord(EConfigurationRecordType _type,
                            int _id,
                            String _name, 
                            String _value,
                            HashMap<Integer, String> _list,
                            String _regex,
                            boolean _readOnly,
                            boolean _updated,
                            EKeyword _usage){
  type = _type;
  id = _id;
  name = _name;
  value = _value;
  list = _list;
  regex = _regex;
  readOnly = _readOnly;
  updated = _updated;
  keyword = _usage;
 }
 
 public ConfigurationRecord(EConfigurationRecordType _type, int _id){
  type = _type;
  // A null type is replaced by DEFAULT, so getType never returns null for records built this way.
  if(null == type){
   type = EConfigurationRecordType.DEFAULT;
  }

  id = _id;
 }
 
 protected ConfigurationRecord(){}
 
 protected EConfigurationRecordType type;
 protected int id = 0;
 protected String name = "";
 protected String value = "";
 protected HashMap<Integer, String> list = null;
 protected String regex = null; 
 protected boolean readOnly = false;
 protected boolean updated = false;
 protected EKeyword keyword = null; 
 protected String extdata = null;
 
 /**
  * get list of CBLOCKs in list by specified block id (if exists) - then get list of sub-items by hoctet/name/value and checked 
  * @param _hoctet - hoctet
  * @param _name - name
  * @param _value - value 
  * @param _cbSelected - selection state of cblock
  * @param _crs - list of ConfigurationRecords
  * @return
  */
 public static LinkedList<HashMap<String, ConfigurationRecord>> getCblocks(Integer _hoctet,
                                                                           String _name,
                                                                           String _value,
                                                                           Boolean _cbSelected,
                                                                           List<ConfigurationRecord> _crs){
  // This sorts the caller's list in place; block start, members and block end must end up in id
  // order for the scan to work.
  _crs.sort(new Comparator<ConfigurationRecord>(){
   @Override
   public int compare(ConfigurationRecord o1, ConfigurationRecord o2) {
    return Integer.compare(o1.getId(), o2.getId());
   }});
  
  LinkedList<HashMap<String, ConfigurationRecord>> result = new LinkedList<>(); 
  
  boolean into = false;
  boolean equals = false;
  Boolean selected = null;
  HashMap<String, ConfigurationRecord> newCrs = new HashMap<String, ConfigurationRecord>();
  for(ConfigurationRecord cr : _crs){
   
   // Only records whose top octet equals _hoctet are kept; for example, _hoctet 2 keeps ids
   // 0x02000000 to 0x02FFFFFF.
   if(null != _hoctet && _hoctet * (1<<24) != (cr.getId() & 0xFF000000)){
    continue; // if specified and if DCR id not in needed octet - skip it - we need only given hoctet
   }
   
   // configuration block start   
   if(EConfigurationRecordType.CBLOCK_START == cr.getType()){
    into = true;
    newCrs = new HashMap<String, ConfigurationRecord>(); // only this block's records
    // This throws if a CBLOCK_START has a null value.
    selected = cr.getValue().equals("1"); // need for checkbox flag
   }
   // configuration block end   
   else if(EConfigurationRecordType.BLOCK_END == cr.getType()){
    // A block is added only when one of its records matched the name and value and, if _cbSelected
    // is given, the checkbox state is equal.
    if(into && equals && (null == _cbSelected || (null != selected && selected == _cbSelected))){ // add only if equals, checked (if specified)
     if(!newCrs.isEmpty()){ // cr list not empty
      result.add(newCrs); // add result (if condition not OK - result list will have less items as expected)
      newCrs = new HashMap<String, ConfigurationRecord>();
     }
    }
    // Closing any block resets the match flags, whether or not the block was added.
    into = equals = false;
   }
   // CR in CBLOCK
   else if(null != cr.getName() && cr.getName().equalsIgnoreCase(_name) && (null == _value || (null != cr.getValue() && cr.getValue().equalsIgnoreCase(_value)))){
     newCrs.put(cr.getName(),cr);
     equals = true;
    }
   // get all CRs in block
   else {
    // Records are keyed by name, so a later record with the same name replaces an earlier one.
    newCrs.put(cr.getName(), cr);
   }
  }
  
  return result;
 }
 

 public EConfigurationRecordType getType() {
  return type;
 }
 
 public int getId(){
  return id;
 }
 
 public String getName(){
  return name;
 }
 
 public String getValue() {
  return value;
 }
 
 public void setValue(String value) {
  // A read-only record ignores new values without signalling it.
  if(!readOnly){
   this.value = value;
  }
 }
 
 public HashMap<Integer, String> getList(){
  return list;
 }
 
 public String getRegex(){
  return regex;
 }
 
 public boolean isReadonly(){
  return readOnly;
 }
 
 public void setReadonly(boolean _isReadonly){
  readOnly = _isReadonly;
 }
 
 public void setUpdated(boolean _isUpdated){
  updated = _isUpdated;
 }
 
 public boolean isUpdated(){
  return updated;
 }
 
 public EKeyword getKeyword(){
  return keyword;
 }

 public void setExtdata(String _extdata){
  extdata = _extdata;
 }

 public String getExtdata(){
  return extdata;
 }
}
