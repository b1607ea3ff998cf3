package calnera.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration record kinds. A START id opens a group of related records and BLOCK_END closes it,
 * so BLOCK_END must follow its START.
 */
public enum EConfigurationRecordType {

    /**
     * <P>Лигические модули, хранящие в себе логические группы параметров настройки</P>
     * START/END используются для группировки логически связанных данных
     */
    DEFAULT         (0),
    BLOCK_START     (1),
    BLOCK_END       (2),
    HBLOCK_START    (3),
    CBLOCK_START    (4),

    /**
     * <P>Параметры типа Boolean для тумблеров, чекбоксов</P>
     * Возвращаемое значение - "0" или "1"
     */
    CHECK_BOX       (10),

    /**
     * <P>Выпадающий список с выбором одного варианта из заданных</P>
     */
    CHOICE_BOX      (11),

    /**
     * <P>Кейворды для авто-подстановки возможных ключей</P>
     */
    KEYWORD         (12),

    /**
     * <P>Поле для ввода данных</P>
     */
    TEXTFIELD       (13),

    /**
     * <P>Кнопка</P>
     */
    BUTTON          (14),


    /**
     * <P>Разделитель</P>
     */
    SEPARATOR       (50);


    private int id;

    private static final Map<Integer, EConfigurationRecordType> ids = new HashMap<>();

    static {
        for (EConfigurationRecordType type : values()) {
            ids.put (type.getId (), type);
        }
    }// static

    EConfigurationRecordType(int id) {
        this.id = id;
    }

    public int getId () {
        return id;
    }

    /**
     * An unknown id falls back to DEFAULT (0), which lets an unknown record read as a plain
     * record. There is no separate unsupported value.
     */
    public static EConfigurationRecordType fromInt(int id) {
        EConfigurationRecordType result = ids.get(id);
        if (null == result) {
            return DEFAULT;
        }
        return result;
    }
}
