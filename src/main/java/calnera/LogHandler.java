package calnera;

import calnera.enums.ELogType;

/**
 * Receiver of the instances' log records; the controller hands one in.
 */
public interface LogHandler {

    /**
     * записать запись в журнал
     * @param _type уровень записи
     * @param _tag источник записи
     * @param _record запись (текст или исключение)
     */
    public void log(ELogType _type, String _tag, Object _record);
}
