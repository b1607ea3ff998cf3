package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * UI divider item (not editable)
 */
 public class SeparatorCR extends ConfigurationRecord {
  
  public SeparatorCR(int _id){
   // The separator carries only a type and an id.
   super(EConfigurationRecordType.SEPARATOR,_id);
  }
 }
