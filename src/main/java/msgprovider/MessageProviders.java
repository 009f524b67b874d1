package msgprovider;

import app.im.message.MessageHandler;
import imconfig.ImConfig;

/**
 * Message providers for the IM layer.
 */
public final class MessageProviders {
    /** Reads the message database of the current user. */
    public static final ImConfig.MessageProvider imMessageProvider = MessageHandler::loadMessage;
}
