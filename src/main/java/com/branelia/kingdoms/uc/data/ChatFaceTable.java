package com.branelia.kingdoms.uc.data;

/** The chat face table (chat_face.csv), loaded with the other tables. */
public final class ChatFaceTable extends RowTable {
    @Override
    public String fileName() {
        return "chat_face.csv";
    }
}
