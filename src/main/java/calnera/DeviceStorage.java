package calnera;

/**
 * Variables are kept per storage folder; fork gives a storage for a named subfolder.
 */
public interface DeviceStorage{
    public static final String VARS_PATH = "vars";
    public static final String VARS_EXT = ".var";

    /**
     * Формирует новую папку в системе и возвращает хранилище, соответствующее ей
     * @param _forkName
     * @return 
     */
    public DeviceStorage fork(String _forkName);
    
    /**
     * записать переменную инстанса
     * @param _varName
     * @param _value строка-значение которое хотим записать
     */
    public void writeVar(String _varName, String _value);
    
    /**
     * записать строку в конец переменной
     * @param _varName
     * @param _value строка-значение которое хотим записать
     */
    public void appendVar(String _varName, String _value);

    /**
     * Читаем из файла. Функция *не* вернет null (если файла нет возвращаем пустую строку)
     * @param _varName
     * @return строка-значение переменной (сам парси)
     * */
    public String readVar(String _varName);
    
    /**
     * Вытаскиваем файл из архива для локального использования
     * @param _fileName таков какой должен быть получен
     * @return имя файла (ссылку, путь), куда положили
     */
    public String extract(String _fileName);    
}
