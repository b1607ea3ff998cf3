/*
 * Closing block marker record that carries only its type and id; name and value keep the base
 * class's empty defaults.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * block markup (not editable)
 */
 public class BlockendCR extends ConfigurationRecord {
  
  public BlockendCR(int _id){
   super(EConfigurationRecordType.BLOCK_END,_id);
  }
 }
