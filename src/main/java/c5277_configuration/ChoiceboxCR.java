/*
 * Choice box record: value holds the current choice and list holds the selectable items keyed by
 * integer.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

import java.util.HashMap;

/**
 * combo-box item (available from UI - updated field can't be connected with channel)
 */
 public class ChoiceboxCR extends ConfigurationRecord {
  
  public ChoiceboxCR(int _id, String _name, String _value, HashMap<Integer, String> _items){
   super(EConfigurationRecordType.CHOICE_BOX,_id);
   name = _name;
   value = _value;
   // The map is stored by reference, so later changes the caller makes to it show through getList.
   list = _items;
   readOnly = false;
  }
  
  public ChoiceboxCR(int _id, String _name, String _value, HashMap<Integer, String> _items, boolean _readonly){
   super(EConfigurationRecordType.CHOICE_BOX,_id);
   name = _name;
   value = _value;
   list = _items;
   // With read-only set, setValue leaves the current choice unchanged.
   readOnly = _readonly;
  }
 }
