package calnera.scenarios.info.messages;

import calnera.enums.EInformType;

import java.util.LinkedList;

/**
 * Информационое сообщение в виде голосового (wave) сообщения
 */
public class AudioMessage extends Message {

    /** Список наименований файлов с голосовыми сообщениями */
    private LinkedList<String> filenames = new LinkedList<String>();
    /** Признак возможности останова оповещения */
    private boolean stopable = false;
    /** Признак зацикления оповещения */
    private boolean repeate = false;
    /** Уровень громкости в процентах */
    private int volPercents = 100;

    /**
     * Конструктор
     * @param _stopable признак возможности останова оповещения
     * @param _repeate признак зацикления оповещения
     * @param _volPercents уровень громкости в процентах
     */
    public AudioMessage(boolean _stopable, boolean _repeate, int _volPercents) {
        // Audio messages carry no text; the content is the list of files.
        super(EInformType.AUDIO, null);
        stopable = _stopable;
        repeate = _repeate;
        // The value is stored as given, with no check that it lies in 0..100.
        volPercents = _volPercents;
    }

    /**
     * Добавление файла со звучанием
     * @param _filename файл со звучанием
     */
    public void addFilename(String _filename) {
        filenames.add(_filename);
    }

    /**
     * Получение признака возможности останова оповещения
     * @return признак возможности останова оповещения
     */
    public boolean isStopable() {
        return stopable;
    }

    /**
     * Получение признака зацикления оповещения
     * @return признак зацикления оповещения
     */
    public boolean getRepeate() {
        return repeate;
    }

    /**
     * Получение уровеня громкости в процентах
     * @return уровеня громкости в процентах
     */
    public int getVolPercents() {
        return volPercents;
    }

    /**
     * Получение списка файлов со звучанием
     * @return список файлов со звучанием
     */
    public LinkedList<String> getFilenames() {
        // Returns the live list, so a caller can change the files in it.
        return filenames;
    }

}
