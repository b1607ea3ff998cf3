package calnera.scenarios.info.messages;

import calnera.enums.EInformType;

import java.util.HashSet;

/**
 * Информационоое сообщение
 */
public class Message {

    /** ids пользователей в базе для рассылки информации */
    protected HashSet<Long> userIds = new HashSet<Long>();
    /** Сообщение */
    protected String text;
    /** Тип сообщения */
    protected EInformType type;

    /**
     * Конструктор
     * @param _type тип сообщения
     * @param _text содержимое сообщения
     */
    public Message(EInformType _type, String _text) {
        type = _type;
        text = _text;
    }

    /**
     * Добавление id пользователя в базе, для рассылки 
     * @param _id id пользователя
     */
    public void addUser(long _id) {
        // A set is used, so adding the same user twice sends to them once.
        userIds.add(_id);
    }

    /**
     * Получение ids пользователей в базе для рассылки информации
     * @return  ids пользователей в базе для рассылки информации
     */
    public HashSet<Long> getUsers() {
        // Returns the live set, so callers can change the recipients.
        return userIds;
    }

    /**
     * Получение текста сообщения
     * @return текст сообщения
     */
    public String getText() {
        return text;
    }

    /**
     * Получение типа сообющения
     * @return тип сообющения
     */
    public EInformType getType() {
        return type;
    }
}
