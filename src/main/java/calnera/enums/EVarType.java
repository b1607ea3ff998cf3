/*
 * Gives each value type a fixed numeric id, maps stored ids back to their constants, and formats
 * raw string values for display by type.
 */
package calnera.enums;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public enum EVarType {
	UNSUPPORTED(0), INTEGER(1), LONG(2), FLOAT(3), DOUBLE(4), STRING(5), BOOLEAN(6),
	HEXBYTES(7), TIMESTAMP(8), DATE(9), TIME(10), PERCENTAGE(11);

	/**
	 * The static block fills this once from every constant; the ids are distinct, so each id maps
	 * to one constant.
	 */
	private static final Map<Integer, EVarType> ids = new HashMap<Integer, EVarType>();

	private int id;

	static {
		for (EVarType type : values()) {
			ids.put(type.getId(), type);
		}
	}

	EVarType(int _id) {
		id = _id;
	}

	public int getId() {
		return id;
	}
	
	/**
	 * For BOOLEAN, null or empty gives "---", and y, 1, true or yes in any case give the Russian
	 * "yes"; anything else gives "no". For TIMESTAMP, a value of "0" is read as epoch milliseconds
	 * and shows as 01.01.1970 00:00:00 in a UTC zone; text that cannot be parsed prints a stack
	 * trace and is returned unchanged.
	 */
	public String toHuman(String _value) {
		String result = _value;
		switch (this) {
		case BOOLEAN:
			result = null == _value || _value.isEmpty() ? "---"
					: _value.equalsIgnoreCase("y") || _value.equalsIgnoreCase("1")
							|| _value.equalsIgnoreCase("true") || _value.equalsIgnoreCase("yes")
									? "да"
									: "нет";
			break;
		case TIMESTAMP:
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			try {
				result = sdf.format(new Date(Long.parseLong(_value)));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case HEXBYTES:
			// Needs a non-null value: "ab01" becomes "0xAB01".
			result = "0x" + result.toUpperCase();
			break;
		default: break;
		}

		return result;
	}

	/**
	 * Unknown ids, such as 12 or -1, return UNSUPPORTED rather than null.
	 */
	public static EVarType fromInt(int _id) {
		EVarType result = ids.get(_id);
		if (null == result) {
			result = UNSUPPORTED;
		}
		return result;
	}
}
