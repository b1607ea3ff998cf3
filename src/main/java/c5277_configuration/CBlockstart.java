/*
 * Opening block marker with a checkbox. Its value stores the selection as "1", "0", or "" when
 * unset, and getCblocks reads that value to filter blocks.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * UI block markup with checkbox (not editable)
 */
 public class CBlockstart extends ConfigurationRecord {
  
  public CBlockstart(int _id, String _name, Boolean _selected){
   super(EConfigurationRecordType.CBLOCK_START,_id);
   name = _name;
   // A null selection stores "", so isSelected and getCblocks both treat the block as not
   // selected.
   value = null == _selected ? "" : (_selected ? "1" : "0");
   readOnly = false;
  }
  
  public CBlockstart(int _id, String _name, Boolean _selected, boolean _readonly){
   super(EConfigurationRecordType.CBLOCK_START,_id);
   name = _name;
   value = null == _selected ? "" : (_selected ? "1" : "0");
   readOnly = _readonly;
  }
  
  public boolean isSelected(){
   return null != value && value.equals("1");
  }
 }
