/*
 * Text field record holding a value plus a regex string supplied by the caller; here the regex is
 * only stored and returned, never applied.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * textfield item (available from UI - editable)
 */
 public class TextfieldCR extends ConfigurationRecord {
  
  /**
   * This form leaves readOnly at its default of false, so setValue accepts changes.
   */
  public TextfieldCR(int _id, String _name, String _value, String _regex){
   super(EConfigurationRecordType.TEXTFIELD,_id);
   name = _name;
   value = _value;
   regex = _regex;
  }
  
  public TextfieldCR(int _id, String _name, String _value, String _regex, boolean _readOnly){
   super(EConfigurationRecordType.TEXTFIELD,_id);
   name = _name;
   value = _value;
   regex = _regex;
   readOnly = _readOnly;
  }
 }
