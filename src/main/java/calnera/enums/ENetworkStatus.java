package calnera.enums;

/**
 * Статусы WiFi/GPRS подключения отправляемые контроллером
 */
public enum ENetworkStatus {
    READY         (1), //Нет проблем
    INIT_FAULT    (2), //Ошибка при инициализации
    UNREACHABLE   (3), //Невозможно установить соединение с точкой доступа
    INVALID_DATA  (4), //Невалидные данные
    UNSTABLE      (5), //Нестабильное соединение, возможны переподключения
    COMM_FAULT    (6), //Нет связи
    OK            (7), //Работает нормально
    FAULT         (8), //Ошибка
    LIMIT         (9); //Превышена граница использования

    private int id;

    ENetworkStatus(int _id) {
        id = _id;
    }

    public int getId() {
        return id;
    }

}
