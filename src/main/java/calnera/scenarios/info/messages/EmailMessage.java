package calnera.scenarios.info.messages;

import calnera.enums.EInformType;

import java.util.HashMap;

/**
 * Информационоое сообщение, тип: e-mail
 */
public class EmailMessage extends Message {

        /** Заголовок сообщения */
        private String title;
        /** поля + файлы образы для отправки в сообщении*/
        private HashMap<String, String> attach = new HashMap<String, String>();

        /**
         * Конструктор
         * @param _title заголовок сообщения
         * @param _text содержимое сообщения
         */
        public EmailMessage(String _title, String _text) {
            // The message type is IM, the same as IMMessage, so type alone does not mark this as
            // e-mail.
            super(EInformType.IM, _text);
            title = _title;
        }

        /**
         * Добавление файла образа в сообщение
         * @param _name наименование вложения
         * @param _attach путь к файлу непосредственно
         */
        public void addAttach(String _name, String _attach) {
            // A name that is already present has its path replaced.
            attach.put(_name, _attach);
        }

        /**
         * Получение файлов образов в сообщении
         * @return файлы образы в сообщении
         */
        public HashMap<String,String> getAttach() {
            // Returns the live map of attachment name to file path.
            return attach;
        }

        /**
         * Получение заголовока сообщения
         * @return заголовок сообщения
         */
        public String getTitle() {
            return title;
        }
}
