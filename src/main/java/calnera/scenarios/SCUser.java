package calnera.scenarios;

/**
 * Непеременяющаяся информация по пользователю
 */
public class SCUser {

    /**
     * Fields are final, so a user does not change after construction.
     */
    private final long id;
    private final String login;

    /**
     * Конструктор
     * @param _id id пользователя
     * @param _login логин
     */
    public SCUser(long _id, String _login) {
        id = _id;
        login = _login;
    }

    /**
     * Получение id
     * @return id
     */
    public long getId() {
        return id;
    }

    /**
     * Получение логина
     * @return логин
     */
    public String getLogin() {
        return login;
    }
}
