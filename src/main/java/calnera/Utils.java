/*
 * Static helpers used across the program: random passwords, numeric name suffixes, hex and Base64
 * encoding and decoding, three CRC checksums, numeric ids derived from class names, and text
 * formatting for uptimes, timestamps, phone numbers and file names. They share only the constant
 * tables and one SecureRandom. The Base64 decoder reads the toInt lookup table, which the static
 * block fills from ALPHABET when the class is initialised, so it is ready before any method runs.
 * No other method keeps state between calls, so they can be called in any order.
 */
package calnera;

import calnera.instances.Instance;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils
{
  /**
   * Chooses the character pool that passwordGen draws from; only HUMANS_READABLE uses the reduced
   * PASSWORD_DICT_HR set.
   */
  public enum PasswordType
  {
    DIGITS, LETTERS_LC, LETTERS, ALL, HUMANS_READABLE
  }
  private static final String PASSWORD_DICT_LETTERS     = "qwertyuiopasdfghjklzxcvbnm";
  private static final String PASSWORD_DICT_DIGITS      = "1234567890";
  private static final String PASSWORD_DICT_HR          = "qwertyupadfghkzxcvbnm" + "QWERTYUPADFGHKZXCVNM" + "234679";
  /**
   * Zero runs used as left padding, 16, 8, 6, 4 and 2 characters long; the hex formatters pad each
   * result to its run's length.
   */
  private static final String B8                        = "0000000000000000";
  private static final String B4                        = "00000000";
  private static final String B3                        = "000000";
  private static final String B2                        = "0000";
  private static final String B1                        = "00";
  /**
   * Milliseconds per unit; MONTH is 28 days (2419200000 / 86400000) and YEAR is twelve such
   * months, 336 days.
   */
  private static final long YEAR                        = 29030400000L;
  private static final long MONTH                       = 2419200000L;
  private static final long WEEK                        = 604800000L;
  private static final long DAY                         = 86400000L;
  private static final long HOUR                        = 3600000L;
  private static final long MINUTE                      = 60000L;
  private static final long SECOND                      = 1000L;
  private static final SecureRandom RANDOM              = new SecureRandom();

  /**
   * Builds the string one character at a time from the chosen pool, each index drawn uniformly by
   * SecureRandom; a zero or negative length returns an empty string.
   */
  public static String passwordGen(int _length, PasswordType _passwordType)
  {
    String result = "";

    String dict = "";
      switch (_passwordType) {
          case ALL: {
              dict = Utils.PASSWORD_DICT_DIGITS + Utils.PASSWORD_DICT_LETTERS + Utils.PASSWORD_DICT_LETTERS.toUpperCase();
              break;
          }
          case DIGITS: {
              dict = Utils.PASSWORD_DICT_DIGITS;
              break;
          }
          case LETTERS: {
              dict = Utils.PASSWORD_DICT_LETTERS + Utils.PASSWORD_DICT_LETTERS.toUpperCase();
              break;
          }
          case LETTERS_LC: {
              dict = Utils.PASSWORD_DICT_LETTERS;
              break;
          }
          case HUMANS_READABLE: {
              dict = Utils.PASSWORD_DICT_HR + Utils.PASSWORD_DICT_DIGITS;
              break;
          }
          default: {
              dict = Utils.PASSWORD_DICT_DIGITS + Utils.PASSWORD_DICT_LETTERS + Utils.PASSWORD_DICT_LETTERS.toUpperCase();
              break;
          }
      }
    
    for(int f=0;f<_length;f++)
    {
      int pos = RANDOM.nextInt(dict.length());
      result += dict.charAt(pos);
    }
    
    return result;
  }
  
  /**
   * Finds the trailing run of digits and increments it, putting an underscore before it if none is
   * there, so "abc12" becomes "abc_13".
   */
  public static String IncNum(String _str) // aaa -> aaa_1    aaa_1 => aaa_2    aaa_9 => aaa_10
  {
    String result = _str;
    int pos = -1;
    
    // Scans right to left while characters are digits; pos ends at the first digit of the trailing
    // run, or stays -1 if the last character is not a digit.
    for(int f=_str.length()-1;(0<=f)&&('0'<=_str.charAt(f))&&('9'>=_str.charAt(f));f--)
      pos = f;
    
    if(-1!=pos)
    {
      // A digit run too large for an int makes parseInt throw NumberFormatException.
      int num = Integer.parseInt(_str.substring(pos));
      // An all-digit string has no prefix and no underscore is added: "42" gives "43".
      if(0==pos)
        result = Integer.toString(num+1);
      else
      {
        String substr = _str.substring(0, pos);
        if(!substr.endsWith("_"))
          substr = substr + "_";
        result = substr + Integer.toString(num+1);
      }
    }
    else
      result = _str + "_1";
    
    return result;
  }
  
  /**
   * Writes the value big-endian, the ByteBuffer default, so 1L gives seven zero bytes and then
   * 0x01.
   */
  public static byte[] Long2Bytes(long _val)
  {
    ByteBuffer bb = ByteBuffer.allocate(8);
    bb.putLong(_val);
    return bb.array();
  }
  
  /**
   * Expects exactly 8 big-endian bytes: more overflow put(), and fewer leave getLong() short after
   * flip(), so it throws BufferUnderflowException.
   */
  public static long Bytes2long(byte[] _data)
  {
    ByteBuffer bb = ByteBuffer.allocate(8);
    bb.put(_data);
    bb.flip();
    return bb.getLong();
  }

  public static String Long2Hex(long _val)
  {
    String result = Long.toHexString(_val);
    
    // Pads to 16 digits, so 255 gives "00000000000000ff"; a negative long already has 16 digits
    // and gets no padding.
    return Utils.B8.substring(0, Utils.B8.length()-result.length()) + result;
  }
  
  public static String Int2Hex(int _val)
  {
    String result = Integer.toHexString(_val);
    return Utils.B4.substring(0, Utils.B4.length()-result.length()) + result;
  }
  
  /**
   * Masking to 16 bits keeps negative inputs to four digits: -1 gives "ffff", 10 gives "000a".
   */
  public static String Short2Hex(int _val)
  {
    String result = Integer.toHexString((_val & 0xFFFF));
    return Utils.B2.substring(0, Utils.B2.length()-result.length()) + result;
  }

  public static String Byte2Hex(int _val)
  {
    String result = Integer.toHexString((_val & 0xFF));
    return Utils.B1.substring(0, Utils.B1.length()-result.length()) + result;
  }
  
  /**
   * Reads two characters per byte; an odd trailing character is ignored, and a non-hex pair makes
   * parseInt throw NumberFormatException.
   */
  public static byte[] parseHexBinary(String _hexString)
  {
    if((null==_hexString)||(_hexString.isEmpty()))
      return new byte[0];
    
    byte[] result = new byte[_hexString.length()/2];
    
    for(int pos=0;pos<result.length;pos++)
    {
      String substr = _hexString.substring(pos*2, pos*2+2).toLowerCase();
      result[pos] = (byte)Integer.parseInt(substr, 16);
    }

   return result;
  }
  
  public static String printHexBinary(byte[] _bytes)
  {
    return printHexBinary(_bytes, 0, (null==_bytes) ? 0 : _bytes.length);
  }
  
  public static String printHexBinary(byte[] _bytes, int _offset, int _len)
  {
    if(null==_bytes)
      return "";
    
    StringBuilder result = new StringBuilder();
    
    // Stops at the array end even when _len asks for more, so an offset or length past the end
    // yields a shorter string, not an exception.
    for(int pos=0;(pos<_len)&&((pos+_offset)<_bytes.length);pos++)
    {
      String num = Integer.toHexString(_bytes[pos+_offset] & 0xFF).toLowerCase();
      if(num.length()<2)
        result.append("0");
      result.append(num);
    }

    return result.toString();
  }

  public static byte[] parseBase64Binary(String _base64String)
  {
    // Output size is length*3/4 minus the padding count; "TWE=" gives 4*3/4 - 1 = 2 bytes. Input
    // is expected padded to a multiple of four characters.
    int delta = _base64String.endsWith( "==" ) ? 2 : _base64String.endsWith( "=" ) ? 1 : 0 ;
    byte[] result = new byte[_base64String.length()*3/4 - delta];
    int mask = 0xFF;
    int index = 0;
    for (int pos=0; pos<_base64String.length(); pos+=4)
    {
      int c0 = Utils.toInt[_base64String.charAt(pos)];
      int c1 = Utils.toInt[_base64String.charAt(pos+1)];
      result[index++] = (byte) (((c0 << 2) | (c1 >> 4)) & mask);
      // Stopping once the array is full keeps padding characters from being decoded into bytes
      // that have no slot.
      if(index>=result.length)
        break;
      int c2 = Utils.toInt[_base64String.charAt(pos+2)];
      result[index++] = (byte) (((c1 << 4) | (c2 >> 2)) & mask);
      if(index>=result.length)
        break;
      int c3 = Utils.toInt[_base64String.charAt(pos+3)];
      result[index++] = (byte) (((c2 << 6) | c3) & mask);
    }
    return result;
  }

  private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray() ; 
  /**
   * Maps each ASCII code to its 6-bit value; entries not in ALPHABET, '=' among them, stay 0. A
   * character code of 128 or more is past the table's end.
   */
  private static int[] toInt = new int[128] ;
  static
  {
    for ( int i=0 ; i<ALPHABET.length ; i++ )
        toInt[ ALPHABET[i] ] = i ;
  }

  public static String printBase64Binary(byte[] _bytes)
  {
    int size = _bytes.length;
    // Every started 3-byte group becomes 4 characters, so 1 byte takes 4 and 4 bytes take 8.
    char[] buffer = new char[ (size + 2) / 3 * 4 ] ;
    int index = 0;
    
    int pos = 0;
    while (pos < size)
    {
        byte b0 = _bytes[pos++];
        // Missing bytes of the last group count as zero, and their characters are then overwritten
        // with '='.
        byte b1 = (pos < size) ? _bytes[pos++] : 0;
        byte b2 = (pos < size) ? _bytes[pos++] : 0;

        int mask = 0x3F;
        buffer[index++] = ALPHABET[(b0 >> 2) & mask];
        // b1 and b2 are masked before the right shift because bytes sign-extend; b0's extra bits
        // are removed by the 0x3F mask.
        buffer[index++] = ALPHABET[((b0 << 4) | ((b1 & 0xFF) >> 4)) & mask];
        buffer[index++] = ALPHABET[((b1 << 2) | ((b2 & 0xFF) >> 6)) & mask];
        buffer[index++] = ALPHABET[b2 & mask];
    }

    // Case 1 falls through on purpose so one leftover byte gets two '=': the single byte 0x4D
    // encodes as "TQ==".
    switch (size % 3)
    {
    case 1: 
        buffer[--index] = '=';
    case 2:
        buffer[--index] = '=';
    }

   return new String(buffer);
  }
  
  /**
   * Reflected CRC-16 with start value 0xFFFF and polynomial 0xA001, no final XOR; the result holds
   * the high byte first.
   */
  public static byte[] CRC16(byte[] _data, int _pos, int _length)
  {
    byte[] result = new byte[2];
    int sum = 0xFFFF;
    
    for(int f=0;f<_length;f++)
    {
      // Keeps the high byte of sum and XORs the data byte into the low byte, then shifts eight
      // times, least significant bit first.
      sum = (sum/256)*256 + ((sum & 0xFF) ^ (_data[_pos+f] & 0xFF));
      for(int g=0;g<8;g++)
        if(1==(sum & 1))
        {
          sum >>>= 1;
          sum ^= 0xA001;
        }
        else
          sum >>>= 1;
    }
    
    result[0] = (byte)(sum/256);
    result[1] = (byte)(sum & 0xFF);
    
    return result;
  }
  
  /**
   * MSB-first CRC-16 with polynomial 0x1021 and start value 0; the result holds the high byte
   * first.
   */
  public static byte[] CRC16_XMODEM(byte[] _data, int _pos, int _length)
  {
    byte[] result = new byte[2];
    int sum = 0;
    
    for (int f=0;f<_length ;f++)
    {
      // Bits pushed above bit 15 never shift back down or reach the 0x8000 test, so masking once
      // after the loop is enough.
      sum ^= ((_data[_pos + f] & 0xFF) << 8);
        for (int i = 0; i < 8; i++)
        {
            if (0 != (sum & 0x8000))
            {
              sum <<= 1;
              sum ^= 0x1021;
            }
            else
                sum <<= 1;
        }
    }
    sum &= 0xFFFF;
    
    result[0] = (byte)(sum/256);
    result[1] = (byte)(sum & 0xFF);
    
    return result;
  }
  
  /**
   * Reflected CRC-8 with start value 0, processing each byte least significant bit first.
   */
  public static byte CRC81w(byte[] _data, int _pos, int _length)
  {
    int sum = 0;
    
    for(int f=0;f<_length;f++)
    {
      int octet = _data[_pos+f] & 0xFF;
      for(int g=0;g<8;g++)
      {
        // XORing 0x18, shifting, then setting bit 7 equals shifting then XORing 0x8C, because the
        // shifted value's bit 7 is always 0.
        if(1==((octet ^ sum) & 1))
          sum = ((sum ^ 0x18)>>>1) | 0x80;
        else
          sum >>>= 1;
        octet >>>= 1;
      }
    }

    return (byte)sum;
  }

  /**
   * Inverse of deviceLibId2String(long): a class whose simple name is "x00A1xB2C3" yields the id
   * that formats back to that name.
   */
  public static long getInstanceTypeId(Instance _inst)
  {
    String name = _inst.getClass().getSimpleName();
    // Reads the class name as Instance.getVendorId and getTypeId do, xVVVVxTTTT:
    // "x00A1xB2C3" gives 0x00A1 * 65536 + 0xB2C3.
    return (Long.parseLong(name.substring(1,5), 16)*65536L + Long.parseLong(name.substring(6,10), 16));
  }
  
  /**
   * %04X pads each part to at least four uppercase hex digits; larger values widen the string.
   */
  public static String deviceLibId2String(int _vendorId, int _deviceId)
  {
    return String.format("x%04Xx%04X", _vendorId, _deviceId);
  }

  public static String deviceLibId2String(long _id)
  {
    // The upper part is _id shifted right 16 bits and the lower part its low 16 bits, so
    // 0x00A1B2C3 gives "x00A1xB2C3".
    return String.format("x%04Xx%04X", _id>>16L, _id&0xFFFFL);
  }

  public static String Bytes2Hex(byte[] _data)
  {
    return Bytes2Hex(_data, 0, _data.length);
  }
  
  /**
   * Each byte becomes two hex digits; "0x" is added only when at least one byte was written, so an
   * empty range returns "".
   */
  public static String Bytes2Hex(byte[] _data, int _offset, int _length)
  {
    StringBuilder result = new StringBuilder();

    for(int pos=0;pos<_length;pos++)
      result.append(Utils.Byte2Hex(_data[pos+_offset] & 0xFF));

    if(0!=result.length())
      return "0x" + result.toString();
    else
      return result.toString();
  }

  public static int GetHBitQuantity(long _num) // H-bit quantity in _num
  {
    int result = 0;
    
    // Unsigned shift, so a negative number reaches 0 too: -1L gives 64.
    for(;0L!=_num;_num=_num>>>1L)
      if(0L!=(_num & 0x01L))
        result++;
    
    return result;
  }

  /**
   * Shows the largest unit exceeded and the next smaller one; _ymwdhms needs seven unit letters.
   * With "ymwdhms", 90061000 gives "1d 1h". The comparisons are strict, so exactly one day gives
   * "24h 0m".
   */
  public static String Uptime2Str(long _uptime, String _ymwdhms)
  {
    if(_uptime>Utils.YEAR)
      return Integer.toString((int)(_uptime/Utils.YEAR)) + _ymwdhms.charAt(0) + " " + 
          Integer.toString((int)((_uptime%Utils.YEAR)/Utils.MONTH)) + _ymwdhms.charAt(1);
    else if(_uptime>Utils.MONTH)
      return Integer.toString((int)(_uptime/Utils.MONTH)) + _ymwdhms.charAt(1) + " " + 
          Integer.toString((int)((_uptime%Utils.MONTH)/Utils.WEEK)) + _ymwdhms.charAt(2);
    else if(_uptime>Utils.WEEK)
      return Integer.toString((int)(_uptime/Utils.WEEK)) + _ymwdhms.charAt(2) + " " + 
          Integer.toString((int)((_uptime%Utils.WEEK)/Utils.DAY)) + _ymwdhms.charAt(3);
    else if(_uptime>Utils.DAY)
      return Integer.toString((int)(_uptime/Utils.DAY)) + _ymwdhms.charAt(3) + " " + 
          Integer.toString((int)((_uptime%Utils.DAY)/Utils.HOUR)) + _ymwdhms.charAt(4);
    else if(_uptime>Utils.HOUR)
      return Integer.toString((int)(_uptime/Utils.HOUR)) + _ymwdhms.charAt(4) + " " + 
          Integer.toString((int)((_uptime%Utils.HOUR)/Utils.MINUTE)) + _ymwdhms.charAt(5);
    
    return Integer.toString((int)(_uptime/Utils.MINUTE)) + _ymwdhms.charAt(5) + " " + 
          Integer.toString((int)((_uptime%Utils.MINUTE)/Utils.SECOND)) + _ymwdhms.charAt(6);
  }
  
  /**
   * Formats in the JVM's default time zone and locale as hours, minutes, seconds, then day, month,
   * year.
   */
  public static synchronized String Timestamp2Str(long _timestamp)
  {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
    return sdf.format(new Date(_timestamp));
  }

  /**
   * Formats only 11-character input, e.g. "12345678901" becomes "1 (234) 567-89-01"; any other
   * non-empty length is wrapped in '?' marks.
   */
  public static String Num2Mobile(String _mobileNum)
  {
    String mobileNum = _mobileNum.trim();
    String result = "";
    
    if(mobileNum.isEmpty())
      result = mobileNum;
    else if(11!=mobileNum.length())
      result = "?" + mobileNum + "?";
    else
      result = mobileNum.substring(0,1) + " (" + mobileNum.substring(1,4) + ") " +
          mobileNum.substring(4,7) + "-" + mobileNum.substring(7,9) + "-" + mobileNum.substring(9,11);
    
    return result;
  }

  /**
   * Keeps digits only, so it reverses Num2Mobile's formatting for 11-digit input.
   */
  public static String Mobile2Num(String _mobile)
  {
    return _mobile.replaceAll("[^0-9]", "");
  }
  
  /**
   * Pads to six hex digits; _val must be between 0 and 0xFFFFFF, or the padding substring gets a
   * negative end and throws.
   */
  public static String RGB2Hex(int _val)
  {
    String result = Integer.toHexString(_val);
    
    return Utils.B3.substring(0, Utils.B3.length()-result.length()) + result;
  }

  /**
   * Puts each stack frame on its own line after an "ERR:" prefix; causes and suppressed exceptions
   * are not included.
   */
  public static String exceptionStacktrace(Exception _ex)
  {
    StringBuilder sb = new StringBuilder();

    sb.append("ERR:");
    sb.append(_ex.toString());

    for(StackTraceElement st : _ex.getStackTrace())
    {
      sb.append("\r\n");
      sb.append(st.toString());
    }

    return sb.toString();
  }

  /**
   * Replaces each listed character, any whitespace included, with one underscore: "a b.txt"
   * becomes "a_b_txt".
   */
  public static String String2Filename(String _text)
  {
    // "*+,/:;<=>?\[]| .
    return _text.replaceAll("[\"*\\+,\\/:;?<=>\\\\\\[\\]\\|\\s\\.]", "_");
  }

  /**
   * Matches "win" anywhere in the lower-cased os.name; a missing property counts as not Windows.
   */
  public static boolean isWindows()
  {
    String prop = System.getProperty ("os.name");
    if(null==prop)
      return false;
    return prop.toLowerCase().contains("win");
  }

}
