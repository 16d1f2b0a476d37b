/*
 * Opens the recruit page, by creating and refreshing it, when the button of the
 * no-inheritable-hero dialog is pressed.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class InheritConfirmListener implements ActionCallback {
    final GeneralInheritPage owner;

    InheritConfirmListener(GeneralInheritPage owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        new GeneralRecruitPage().refresh();
    }
}
