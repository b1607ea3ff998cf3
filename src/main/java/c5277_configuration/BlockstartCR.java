/*
 * Opening block marker whose value holds the expanded flag as text: "1" when expanded and "0"
 * otherwise.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * UI block markup (not editable)
 */
 public class BlockstartCR extends ConfigurationRecord {

  public BlockstartCR(int _id, String _name){
   // Without the flag, the block starts collapsed with value "0".
   super(EConfigurationRecordType.BLOCK_START,_id);
   name = _name;
   value = "0";
  }
  
  public BlockstartCR(int _id, String _name, boolean _expanded){
   super(EConfigurationRecordType.BLOCK_START,_id);
   name = _name;
   value = _expanded ? "1" : "0";
  }

 }
