/*
 * Carries a list of card ids and one shared state in a CardStateReq, written under the card-state
 * message type through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.CardStateReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Sets the state of the given cards (Long ids).
 */
public final class CardStateRequest extends BaseRequest {
    private CardStateReq body;

    public CardStateRequest(List cardKids, int state) {
        // The raw List goes into the body as given, so its elements must be the Long ids the body
        // expects; one state applies to every listed card.
        this.body = new CardStateReq().setCardKids(cardKids).setState(state);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CARD_STATE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
