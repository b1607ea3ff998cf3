package calnera.scenarios;

import calnera.LogHandler;
import calnera.scenarios.info.messages.Message;

import java.util.Collection;
import java.util.Map;

/**
 * Сценарий выполнения. Предназначен только для наследования и переопределения методов.
 */
public abstract class ScenarioInstance {

    /** обработчик событий */
    protected LogHandler lh;
    /** дельта времени, реального, измеряемого в ms */
    private long timeDelta = 0;

    /**
     * Конструктор
     * @param _log обработчик событий
     *  @param _timeDelta дельта времени, реального, измеряемого в ms
     */
    public ScenarioInstance(LogHandler _log, long _timeDelta) {
        lh = _log;
        // The delta is added to system time, so a delta of -3600000 puts getTime one hour behind
        // the clock.
        timeDelta = _timeDelta;
    }

    /**
     * Инициализация исходных данных
     * @param _users информация по пользователям
     * @param _places информация по местоположениям
     * @param _devices информация по устройствам
     * @return признак успешности инициализации
     */
    public abstract boolean init(Map<String, SCUser> _users, Map<String, SCPlace> _places, Map<Long, SCDevice> _devices);

    /**
     * Выполнение работы сценария
     * @param _measures измеренные значения по устройствам
     * @param _messages сообщения к отправки
     * @return признак постановки сообщений к отправке
     */
    public abstract boolean exec(Map<Long, SCMeasures> _measures, Collection<Message> _messages);


    /**
     * Получение фиксированного реального времени 
     * @return реальное  время
     */
    public long getTime() {
        // The result is epoch milliseconds shifted by the delta fixed at construction.
        return System.currentTimeMillis() + timeDelta;
    }
}
