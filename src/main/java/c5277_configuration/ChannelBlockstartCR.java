/*
 * Block opening marker tied to a device channel. It has the same BLOCK_START type and expanded
 * flag as BlockstartCR but is tagged with the DEVICE_CHANNEL keyword.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * UI block markup (not editable)
 */
 public class ChannelBlockstartCR extends ConfigurationRecord {

  public ChannelBlockstartCR(int _id, String _name){
   super(EConfigurationRecordType.BLOCK_START,_id);
   name = _name;
   value = "0";
   // The keyword is the only thing that tells this block apart from a plain BlockstartCR, since
   // both use BLOCK_START.
   keyword = EKeyword.DEVICE_CHANNEL;
  }
  
  public ChannelBlockstartCR(int _id, String _name, boolean _expanded){
   super(EConfigurationRecordType.BLOCK_START,_id);
   name = _name;
   value = _expanded ? "1" : "0";
   keyword = EKeyword.DEVICE_CHANNEL;
  }

 }
