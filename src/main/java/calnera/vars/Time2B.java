/*
 * Packs an hour and a minute into one short, with the hour in the high byte, and formats it back
 * as zero-padded HH:MM text.
 */
package calnera.vars;

public class Time2B {
    // hour in the high byte, minute in the low byte
    private short time;

    public Time2B(int _time) { time = (short)_time; }
    public Time2B(short _hour, short _minute) { time = (short)((_hour << 8) + _minute); }
    public Time2B(String _time) { 
        String[] parts = _time.split(":");
        // Shifting the hour left by 8 places it above the minute, so "13:05" gives 13*256+5 =
        // 3333.
        time = (short)((Integer.parseInt(parts[0]) << 8) + Integer.parseInt(parts[1]));
    }

   public int getHour() { return time >> 8; }
   public int getMinute() { return time & 0xff; }

   @Override
   public String toString() { return String.format("%02d:%02d" ,getHour(), getMinute()); }
}
