package calnera.interfaces;

import calnera.Packet;
import calnera.enums.EGPIOMode;
import calnera.enums.EInterfaceType;
import calnera.enums.EProcResult;
import calnera.listeners.InterfaceReceiveHandler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Интерфейс связи
 */
public abstract class Interface {

    /** Тип */
    protected EInterfaceType type;
    /** Параметры подключения */
    protected HashMap<Integer, String> params = new HashMap<Integer, String>();
    /** Флаг подключения */
    protected AtomicBoolean connected = new AtomicBoolean(false);
    /** Обработчик принимаемых данных */
    protected InterfaceReceiveHandler handler = null;
    /** Монитор блокировки */
    private final AtomicBoolean monitor = new AtomicBoolean(false);
    /** Таймаут на выполнение посылки пакета (в мсекунадах) */
    protected long timeout = TIMEOUT;
    /** Дополнительный таймаут (в мсекундах) */
    public final static long EXTRA_TIMEOUT = 20;
    /** Таймаут на выполнение посылки пакета (в мсекунадах) */
    public final static long TIMEOUT = 300;

    /**
     * Конструктор
     * @param _type тип интерфейса
     * @param _params параметры подключения
     */
    public Interface(EInterfaceType _type, HashMap<Integer, String> _params) {
        // The map is kept by reference rather than copied, so the caller and getParams see the
        // same instance as this interface.
        this.type = _type;
        params = _params;
    }

    /**
     * Конструктор
     * @param _type тип интерфейса
     * @param _params параметры подключения
     * @param _timeout таймаут взаимодействия
     */
    public Interface(EInterfaceType _type, HashMap<Integer, String> _params, Long _timeout) {
        this.type = _type;
        params = _params;
        // A null timeout keeps the default of 300 ms, so callers can pass null to mean "use the
        // default".
        if (null != _timeout)
            timeout = _timeout;
    }

    /**
     * Обмен данными с прибором
     * @param _packet пакет данных для отправи
     * @param _expectedSize размер принимаемого пакета ответа (учитывается только при _packet == null)
     * @param _silentMode признак автоматической отправки в ответ на пакет
     * @return пакет ответа
     */
    public Packet communicate(Packet _packet, int _expectedSize, boolean _silentMode) {
        // Uses the per-instance timeout, which may differ from the static TIMEOUT when the
        // three-argument constructor was given a value.
        return communicate(_packet, _expectedSize, timeout, _silentMode);
    }

    /**
     * Подключение к прибору
     * @param _params параметры подключения
     * @return результат подключения
     */
    public abstract EProcResult connect(HashMap<Integer, String> _params);

    /**
     * Обмен данными с прибором
     * @param _packet пакет данных для отправи
     * @param _expectedSize размер принимаемого пакета ответа (учитывается только при _packet == null)
     * @param _timeout таймаут ожидания ответа прибора (в мсекунах)
     * @param _silentMode признак что ожидаемый пакет посылается автоматически, без ответа на запрос
     * @return пакет ответа
     */
    public abstract Packet communicate(Packet _packet, int _expectedSize, long _timeout, boolean _silentMode);

    /**
     * Отключение от прибора
     * @return результат выполнения отключения
     */
    public abstract EProcResult disconnect();

    /**
     * Сброс интерфейса
     * @return результат сброса
     */
    public EProcResult flush() {
        // The base class reports UNSUPPORTED; subclasses that can flush override this.
        return EProcResult.UNSUPPORTED;
    }
    
    /**
     * Открытие выхода общего назначения GPIO
     * @param _num номер выхода
     * @param _mode режим работы выхода
     * @return результат выполнения операции
     */
    public EProcResult gpioOpen(int _num, EGPIOMode _mode) {
        // GPIO methods are no-ops here: open and close report UNSUPPORTED and get returns false
        // until a subclass overrides them.
        return EProcResult.UNSUPPORTED;
    }

    /**
     * Установи состояние выхода общего назначения GPIO
     * @param _num номер выхода
     * @param _state устанавливаемое состояние
     */
    public void gpioSet(int _num, boolean _state) {
    }

    /**
     * Получение состояния выхода общего назначения GPIO
     * @param _num номер выхода
     * @return состояние выхода
     */
    public boolean gpioGet(int _num) {
        return false;
    }

    /**
     * Закрытие выхода общего назначения GPIO
     * @param _num номер выхода
     * @return результат выполнения операции
     */
    public EProcResult gpioClose(int _num) {
        return EProcResult.UNSUPPORTED;
    }

    /**
     * Установка обработчика принимаемых данных
     * @param _handler устанавливаемый обработчик
     */
    public void setHandler(InterfaceReceiveHandler _handler) {
        handler = _handler;
    }

    /**
     * Получения обработчика принимаемых данных
     * @return обработчик
     */
    public InterfaceReceiveHandler getHandler() {
        return handler;
    }

    /**
     * Получение параметров подключения
     * @return параметры подключения
     */
    public HashMap<Integer, String> getParams() {
        // Returns the live map, so changes by the caller affect this interface.
        return params;
    }

    /**
     * Получение флага подключения
     * @return флаг подключения
     */
    public AtomicBoolean getConnected() {
        // Returns the shared flag itself, so a caller can read it atomically or change it
        // directly.
        return connected;
    }

    /**
     * Установка флага подключения
     * @param _connected флаг подключения
     */
    public void setConnected(boolean _connected) {
        connected.set(_connected);
    }

    /**
     * Блокировка интерфейса
     * @param _timeout таймаут ожидания освобождения блокировки
     * @return сотояние результата
     */
    public boolean lock(int _timeout) {
        // Spins on compareAndSet; only the thread that flips false to true owns the lock, and
        // unlock releases it for everyone.
        boolean result = true;
        long timestamp = System.currentTimeMillis();        
        while (!monitor.compareAndSet(false, true)) {
          synchronized (monitor) {
              // A timeout of 0 means wait forever, checking every 100 ms; otherwise the loop gives
              // up once more than _timeout ms have passed since entry.
              if ((0 == _timeout) || (System.currentTimeMillis()-timestamp <= _timeout)) {
                  try {
                      // The wait can end early on notifyAll from unlock; the loop then retries the
                      // compareAndSet, so a spurious wakeup does no harm.
                      monitor.wait(0 == _timeout ? 100 : _timeout);
                  } catch (InterruptedException ex) {
                      // An interrupt cancels the wait: the lock is not taken and the flag is kept.
                      Thread.currentThread().interrupt();
                      return false;
                  } catch (Exception ex) {
                  }
                  continue;
              }
          }
          // Reached only when the timeout has run out without the lock being taken, so the result
          // is false and the monitor is left as it was.
          result = false;
          break;
        }
        return result;
    }

    /**
     * Проверка блокировки интерфейса
     * @return true - если заблокирован, false - иначе
     */
    public boolean isLocked() {
        return monitor.get();
    }

    /**
     * Снятие блокировки интерфейса
     */
    public void unlock() {
        // Clearing the flag inside the monitor before notifyAll lets waiters in lock see it free
        // once they wake.
        synchronized(monitor) {
            monitor.set(false);
            monitor.notifyAll();
        }
    }

    /**
     * Возвращает тип интерфейса
     * @return тип интерфейса
     */
    public EInterfaceType getType() {
        return type;
    }

    /**
     * Возвращает таймаут ожидания ответа по умолчанию (в мсекундах)
     * @return тайаут ожидания ответа
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * Создание нового экземпляра интерфейса
     * @return экземпляр интерфейса
     * @throws Exception в случае ошибки при создании экземпляра интерфейса
     */
    public Interface createInstance() throws Exception {
        // The base class cannot create copies of itself; subclasses that support it override this.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        // Throws if type is null, which happens when a constructor was given a null type.
        return type.toString();
    }
}
