/*
 * Adds nothing to ResultResponse; every field and all decoding are inherited.
 */
package com.branelia.kingdoms.uc.message;

public final class BuildingRepairResponse extends ResultResponse {
}
