/*
 * Sends the data for a new role (a nickname, a country id and a figure id) in a CreateRoleReq
 * under the create-role message type. The body is built once and then written by writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.CreateRoleReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Creates the player's role: its name, country and figure.
 */
public final class CreateRoleRequest extends BaseRequest {
    private CreateRoleReq body;

    public CreateRoleRequest(String nickName, int cId, int figureId) {
        // The two ids are boxed into Integer before they are set; the nickname is passed
        // unchanged.
        this.body = new CreateRoleReq().setNickName(nickName).setCountryId(Integer.valueOf(cId)).setFigureId(Integer.valueOf(figureId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CREATE_ROLE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
