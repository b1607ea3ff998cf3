/*
 * Button record whose value carries the action id instead of user data.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * simple button (available from UI - editable)
 */
 public class ButtonCR extends ConfigurationRecord {
  
  public ButtonCR(int _id, String _name, String _actionId){
   super(EConfigurationRecordType.BUTTON,_id);
   name = _name;
   value = _actionId;
   readOnly = false;
  }
  
  public ButtonCR(int _id, String _name, String _actionId, boolean _disabled){
   super(EConfigurationRecordType.BUTTON,_id);
   name = _name;
   value = _actionId;
   // A disabled button is read-only, so the base setValue quietly ignores any later write to its
   // action id.
   readOnly = _disabled;
  }

 }
