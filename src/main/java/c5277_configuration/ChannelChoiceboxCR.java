package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

import java.util.HashMap;

/**
 * combo-box - could be connected with device channel (editable from UI)
 */
 public class ChannelChoiceboxCR extends ConfigurationRecord {
  
  public ChannelChoiceboxCR(int _id, String _name, String _value, HashMap<Integer, String> _items){
   super(EConfigurationRecordType.CHOICE_BOX,_id);
   name = _name;
   value = _value;
   list = _items;
   
   // The DEVICE_CHANNEL keyword is what ties this choice box to a device channel, unlike
   // ChoiceboxCR.
   keyword = EKeyword.DEVICE_CHANNEL;
  }
 }
