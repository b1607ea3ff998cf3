/*
 * Checkbox record that stores a three-state selection as text in value: "1" checked, "0"
 * unchecked, "" unset.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * checkbox (available from UI - updated field can't be connected with channel)
 */
 public class CheckBoxCR extends ConfigurationRecord {
  
  public CheckBoxCR(int _id, String _name, Boolean _selected){
   super(EConfigurationRecordType.CHECK_BOX,_id);
   name = _name;
   // Null maps to "", which isSelected reports as false, the same as "0".
   value = null == _selected ? "" : (_selected ? "1" : "0");
   readOnly = false;
  }
  
  public CheckBoxCR(int _id, String _name, Boolean _selected, boolean _readonly){
   super(EConfigurationRecordType.CHECK_BOX,_id);
   name = _name;
   value = null == _selected ? "" : (_selected ? "1" : "0");
   // When read-only, setValue ignores writes, so the stored selection cannot be changed through
   // it.
   readOnly = _readonly;
  }
  
  public boolean isSelected(){
   // This check is null-safe, so a value set to null through setValue yields false instead of
   // throwing.
   return null != value && value.equals("1");
  }
 }
