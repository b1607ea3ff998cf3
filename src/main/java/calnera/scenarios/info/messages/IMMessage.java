package calnera.scenarios.info.messages;

import calnera.enums.EInformType;

/**
 * Информационоое сообщение, тип: IM
 */
public class IMMessage extends Message {

        /** Заголовок сообщения */
        private String title;

        /**
         * Конструктор
         * @param _title заголовок сообщения
         * @param _text содержимое сообщения
         */
        public IMMessage(String _title, String _text) {
            // Sets type IM; only the title sets this apart from a bare Message.
            super(EInformType.IM, _text);
            title = _title;
        }

        /**
         * Получение заголовока сообщения
         * @return заголовок сообщения
         */
        public String getTitle() {
            return title;
        }
}
