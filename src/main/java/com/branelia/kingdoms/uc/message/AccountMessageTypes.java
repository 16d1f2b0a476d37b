/*
 * Collects, once at class load, the numbers of six account-related MessageType requests into one
 * shared set that other code can test for membership.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

import java.util.HashSet;

// Message types that belong to account handling.
public final class AccountMessageTypes {
    /**
     * Elements are boxed Short values, so contains() matches only a short argument; an Integer of
     * equal value is not equal to a Short and never matches.
     */
    public static HashSet accountMessageIds = new HashSet();

    static {
        accountMessageIds.add((short) MessageType.MSG_REQ_LOGIN.getNumber());
        accountMessageIds.add((short) MessageType.MSG_REQ_ACCOUNT_QUERY.getNumber());
        accountMessageIds.add((short) MessageType.MSG_REQ_REGISTER.getNumber());
        accountMessageIds.add((short) MessageType.MSG_REQ_ACCOUNT_QUERY_PARTNER.getNumber());
        accountMessageIds.add((short) MessageType.MSG_REQ_ACCOUNT_RESTORE.getNumber());
        accountMessageIds.add((short) MessageType.MSG_REQ_ACCOUNT_RESTORE2.getNumber());
    }
}
