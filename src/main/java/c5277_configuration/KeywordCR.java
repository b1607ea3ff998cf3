/*
 * Keyword record linking a named entry to an EKeyword. The constructors differ only in whether
 * they set value and the extra parameter.
 */
package c5277_configuration;

import calnera.enums.EConfigurationRecordType;

/**
 * keyword item - available from devices connection details and properties
 */
 public class KeywordCR extends ConfigurationRecord {
  
  public KeywordCR(int _id, String _name, EKeyword _keyword){
   super(EConfigurationRecordType.KEYWORD,_id);
   name = _name;
   // Value defaults to an empty string when none is given.
   value = "";
   keyword = _keyword;
  }
  
  public KeywordCR(int _id, String _name, String _value, EKeyword _keyword){
   super(EConfigurationRecordType.KEYWORD,_id);
   name = _name;
   value = _value;
   keyword = _keyword;
  }
  
  public KeywordCR(int _id, String _name, String _value, String _param, EKeyword _keyword){
   super(EConfigurationRecordType.KEYWORD,_id);
   name = _name;
   value = _value;
   // The extra parameter is kept in the regex field, so callers read it back through getRegex.
   regex = _param;
   keyword = _keyword;
  }

 }
