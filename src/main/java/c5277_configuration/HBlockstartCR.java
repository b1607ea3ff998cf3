/*
 * Block opening marker of HBLOCK_START type with a fixed value of "0"; no constructor takes an
 * expanded flag.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * UI block markup (not editable)
 */
 public class HBlockstartCR extends ConfigurationRecord {
  
  public HBlockstartCR(int _id, String _name){
   super(EConfigurationRecordType.HBLOCK_START,_id);
   name = _name;
   value = "0";
  }
 }
