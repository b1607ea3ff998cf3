package calnera.scenarios.info.messages;

import calnera.enums.EInformType;

/**
 * Информационоое сообщение, тип: PUSH
 */
public class PushMessage extends Message {

        /** Заголовок сообщения */
        private String title;

        /**
         * Конструктор
         * @param _title заголовок сообщения
         * @param _text содержимое сообщения
         */
        public PushMessage(String _title, String _text) {
            // The type is IM, not a separate push type, so consumers that switch on type handle
            // this as an IM.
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
