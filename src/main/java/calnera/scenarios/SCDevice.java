package calnera.scenarios;

import calnera.enums.EParamType;

import java.util.Collections;
import java.util.Map;

/**
 * Непеременяющаяся информация по устройству
 */
public class SCDevice {

    /** id устройства */
    private final long id;
    /** Уникальный идентификатор */
    private final String uid;
    /** id типа */
    private final long typeId;
    /** id местонахождения */
    private final Long placeId;
    /** Наименование */
    private final String name;
    /** Дополнительные параметры */
    private final Map<EParamType, String> params;

    /**
     * Конструктор
     * @param _id id устройства
     * @param _UId Уникальный идентификатор
     * @param _typeId id типа
     * @param _placeId id местонахождения
     * @param _name наименование
     * @param _params дополнительные параметры
     */
    public SCDevice(long _id, String _UId, long _typeId, Long _placeId, String _name, Map<EParamType, String> _params) {
        id = _id;
        uid = _UId;
        typeId = _typeId;
        placeId = _placeId;
        name = _name;
        // The map is wrapped, not copied, so changes made later to the caller's map still show
        // through; a null map throws here.
        params = Collections.unmodifiableMap(_params);
    }

    /**
     * Получение id устройства
     * @return id
     */
    public long getId() {
        return id;
    }

    /**
     * Получение УИД устройства
     * @return id
     */
    public String getUId() {
        return uid;
    }

    /**
     * Получение id типа
     * @return id типа
     */
    public long getTypeId() {
        return typeId;
    }

    /**
     * Получение id  места нахождения
     * @return id  места нахождения
     */
    public Long getPlaceId() {
        // Unlike the other ids this one is boxed and may be null.
        return placeId;
    }

    /**
     * Получение имени устройства
     * @return имя устройства
     */
    public String getName() {
        return name;
    }

    /**
     * Получение дополнительных параметров устройства
     * @return дополнительные параметры устройства
     */
    public Map<EParamType, String> getParams() {
        return params;
    }
}
