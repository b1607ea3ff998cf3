/*
 * Checks the static helpers in Utils and a few small value types against fixed inputs. The areas
 * covered are a driver's identity taken from its class name, checksums, Base64 and hex conversion,
 * long and byte conversion, bit counting, text formatting, Percentage parsing, Time2B, and
 * EVarType.toHuman.
 */
package calnera;

import calnera.enums.EVarType;
import calnera.vars.Time2B;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class UtilsTest {

    @Test
    public void driverIdentityComesFromTheClassName() {
        x12ABx00C3_probe probe = new x12ABx00C3_probe();
        assertEquals(0x12AB, probe.getVendorId());
        assertEquals(0xC3, probe.getTypeId());
        assertEquals("probe", probe.getName());
        // The type id is vendor × 65536 + type, so 0x12AB and 0xC3 give 0x12AB00C3.
        // deviceLibId2String writes the type as four hex digits, "x00C3", which gives back the
        // class name prefix.
        assertEquals(0x12ABL * 65536 + 0xC3, Utils.getInstanceTypeId(probe));
        assertEquals("x12ABx00C3", Utils.deviceLibId2String(Utils.getInstanceTypeId(probe)));
        assertEquals("x12ABx00C3", Utils.deviceLibId2String(probe.getVendorId(), probe.getTypeId()));
    }

    @Test
    public void checksumsOfTheStandardCheckString() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        // The checksums of the ASCII digits 1 to 9 are checked against fixed values.
        assertEquals("4b37", Utils.printHexBinary(Utils.CRC16(data, 0, data.length)));
        assertEquals("31c3", Utils.printHexBinary(Utils.CRC16_XMODEM(data, 0, data.length)));
        assertEquals((byte) 0xA1, Utils.CRC81w(data, 0, data.length));
        // a part of the array, from its offset
        assertEquals("4b37", Utils.printHexBinary(Utils.CRC16(("xx" + "123456789").getBytes(StandardCharsets.US_ASCII), 2, 9)));
    }

    @Test
    public void base64AndHexBothWays() {
        // Three bytes make four characters with no padding, two bytes get one '=', one byte gets
        // two, and an empty array gives an empty string.
        String[][] cases = {{"Man", "TWFu"}, {"Ma", "TWE="}, {"M", "TQ=="}, {"", ""}};
        for (String[] c : cases) {
            byte[] bytes = c[0].getBytes(StandardCharsets.US_ASCII);
            assertEquals(c[1], Utils.printBase64Binary(bytes));
            assertArrayEquals(bytes, Utils.parseBase64Binary(c[1]));
        }
        // Bytes of 0x80 and above check that the conversion handles negative Java bytes in both
        // directions.
        byte[] high = {(byte) 0xFF, (byte) 0xFE, (byte) 0x80};
        assertArrayEquals(high, Utils.parseBase64Binary(Utils.printBase64Binary(high)));

        byte[] hex = {0x00, (byte) 0xAB, (byte) 0xFF, 0x10};
        assertEquals("00abff10", Utils.printHexBinary(hex));
        // Parsing accepts mixed-case digits, while printing always uses lowercase.
        assertArrayEquals(hex, Utils.parseHexBinary("00ABff10"));
        // Asking from index 1 for 9 bytes of a 4-byte array is expected to stop at the array's end
        // and give the last three bytes.
        assertEquals("abff10", Utils.printHexBinary(hex, 1, 9));
        // Bytes2Hex adds a 0x prefix, but an empty array gives "" with no prefix.
        assertEquals("0x00abff10", Utils.Bytes2Hex(hex));
        assertEquals("", Utils.Bytes2Hex(new byte[0]));
    }

    /**
     * The timeout fails the test if any of these calls does not return within 2 s.
     */
    @Test(timeout = 2000)
    public void numbersAndBits() {
        // Bytes come out most significant first, and Bytes2long reverses this exactly, even for a
        // negative value.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, Utils.Long2Bytes(0x0102030405060708L));
        assertEquals(-2L, Utils.Bytes2long(Utils.Long2Bytes(-2L)));
        assertEquals("00000000000000ff", Utils.Long2Hex(255));
        assertEquals("ffff", Utils.Short2Hex(-1));

        // The expected counts equal the number of set bits: 0b1011 has 3, -1 has all 64, and
        // Long.MIN_VALUE has only the sign bit.
        assertEquals(3, Utils.GetHBitQuantity(0b1011L));
        assertEquals(64, Utils.GetHBitQuantity(-1L));
        assertEquals(1, Utils.GetHBitQuantity(Long.MIN_VALUE));
    }

    @Test
    public void textHelpers() {
        // IncNum adds "_1" when there is no trailing number and increments an existing one. Digits
        // that follow letters directly get an underscore ("ab12" gives "ab_13"), while a string
        // made only of digits is just incremented.
        assertEquals("aaa_1", Utils.IncNum("aaa"));
        assertEquals("aaa_10", Utils.IncNum("aaa_9"));
        assertEquals("ab_13", Utils.IncNum("ab12"));
        assertEquals("42", Utils.IncNum("41"));

        // 90061000 ms is 1 day + 1 h + 1 min + 1 s, and only the two largest units are shown. One
        // hour (3600000 ms) is expected as "60m 0s". A year here is 29030400000 ms (336 days) and
        // a month is 2419200000 ms (28 days), so the extra 1 ms is not shown.
        assertEquals("1d 1h", Utils.Uptime2Str(90061000L, "ymwdhms"));
        assertEquals("60m 0s", Utils.Uptime2Str(3600000L, "ymwdhms"));
        assertEquals("1y 1m", Utils.Uptime2Str(29030400000L + 2419200000L + 1, "ymwdhms"));

        // The input is trimmed and an 11-digit number is grouped. Any other length comes back
        // wrapped in '?'. Mobile2Num drops everything but the digits.
        assertEquals("7 (916) 123-45-67", Utils.Num2Mobile(" 79161234567 "));
        assertEquals("?12345?", Utils.Num2Mobile("12345"));
        assertEquals("79161234567", Utils.Mobile2Num("7 (916) 123-45-67"));

        // Spaces, slashes and dots all become underscores.
        assertEquals("a_b_c_txt", Utils.String2Filename("a b/c.txt"));
        // The regex checks both the length and the character set of the generated password.
        assertTrue(Utils.passwordGen(12, Utils.PasswordType.DIGITS).matches("[0-9]{12}"));
        assertTrue(Utils.passwordGen(20, Utils.PasswordType.LETTERS_LC).matches("[a-z]{20}"));
    }

    @Test
    public void percentageTimeAndVarTypes() {
        // A comma is accepted as the decimal mark: 7.5 of 10 is 75 percent. A zero divisor gives 0
        // instead of throwing.
        assertEquals(75f, Percentage.parsePercentage("7,5/10").floatValue(), 0.001f);
        assertEquals(0, new Percentage(3, 0).intValue());
        // A missing divisor, a blank dividend and a missing slash must each throw
        // NumberFormatException. Reaching fail means no exception was thrown.
        for (String bad : new String[]{"7/", " /10", "7"}) {
            try {
                Percentage.parsePercentage(bad);
                fail(bad);
            } catch (NumberFormatException ex) {
            }
        }

        Time2B time = new Time2B("07:45");
        assertEquals(7, time.getHour());
        assertEquals(45, time.getMinute());
        // The int form holds the hour in the high byte: (7 << 8) + 45 = 1837 gives "07:45", with
        // both parts padded to two digits.
        assertEquals("07:45", new Time2B((7 << 8) + 45).toString());
        assertEquals("23:05", new Time2B((short) 23, (short) 5).toString());

        // BOOLEAN accepts "Yes" and "0" and shows "---" for an empty string. HEXBYTES prints
        // uppercase digits after 0x.
        assertEquals("да", EVarType.BOOLEAN.toHuman("Yes"));
        assertEquals("нет", EVarType.BOOLEAN.toHuman("0"));
        assertEquals("---", EVarType.BOOLEAN.toHuman(""));
        assertEquals("0x0A1B", EVarType.HEXBYTES.toHuman("0a1b"));
        assertEquals("12", EVarType.INTEGER.toHuman("12"));
    }
}
