package calnera.scenarios;

/**
 * Непеременяющаяся информация по местоположению
 */
public class SCPlace {

    /**
     * Fields are final, so a place does not change after construction.
     */
    private final long id;
    private final String name;

    /**
     * Конструктор
     * @param _id id местоположения
     * @param _name наименование
     */
    public SCPlace(long _id, String _name) {
        id = _id;
        name = _name;
    }

    /**
     * Получение id
     * @return id
     */
    public long getId() {
        return id;
    }

    /**
     * Получение имени
     * @return имя
     */
    public String getName() {
        return name;
    }
}
